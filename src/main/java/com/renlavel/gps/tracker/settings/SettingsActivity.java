/*
 * Runs the app's settings screen. onCreate fills each switch, spinner and radio group from
 * PrefStore.accessor, then wires listeners; simple toggles write straight back to preferences.
 * Notification register and unregister, password change and unit updates go through
 * SettingsViewModel, and observeViewModel reacts to its four LiveData results: it shows the loader
 * on LOADING and updates preferences or the UI on SUCCESS or ERROR. The language and unit spinners
 * act only after a touch, so setSelection calls made during setup never trigger saves. getBinding
 * and getViewModel throw until onCreate has set them, so every helper depends on that setup
 * running first.
 */
package com.renlavel.gps.tracker.settings;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.renlavel.gps.tracker.enums.Authorities;
import com.renlavel.gps.tracker.enums.SelectDefaultActivity;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.home.LocaleHelper;
import com.renlavel.gps.tracker.model.ApiErrorModel;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.LoginData;
import com.renlavel.gps.tracker.model.PasswordData;
import com.renlavel.gps.tracker.model.UserProfileSettingDTO;
import com.renlavel.gps.tracker.model.ViewModelsResponse;
import com.renlavel.gps.tracker.profile.ProfileActivity;
import com.renlavel.gps.tracker.profile.VehicleProfileActivity;
import com.renlavel.gps.tracker.view.PasswordChangeDialogFragment;

import com.tracklinepro1.gps.R;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.report.DistanceUnit;
import app.report.Logger;
import app.report.PrefStore;
import app.report.ProgressLoader;
import app.report.VolumeUnit;

import app.access.AccessChecker;
import app.access.AccessRequired;

import app.ui.binding.SettingsBinding;

import locale.Language;

import java.util.Set;

/**
 * Acts as the click listener for every view wired in setClickListeners and as the password
 * dialog's callback target, so both kinds of event are handled by this one instance.
 */
public final class SettingsActivity extends HiltSettingsActivity implements PasswordChangeDialogFragment.PasswordChangeListener, View.OnClickListener {
    public SettingsBinding binding;
    public SettingsViewModel viewModel;
    /**
     * Pairs the client authority with the profile view id; the AccessChecker call in onCreate
     * receives this activity together with the root view.
     */
    @AccessRequired(authorities = { Authorities.ROLE_CLIENT }, id = R.id.tv_profile)
    private MenuItem btnUserProfile;
    /**
     * Pairs the transporter authority with the vehicle profile view id, in the same way as the
     * field above.
     */
    @AccessRequired(authorities = { Authorities.ROLE_TRANSPORTER }, id = R.id.tv_vehicle_profile)
    private MenuItem btnUpdate;

    /**
     * Turns the stored default-activity string into a radio selection. valueOf needs the string to
     * match one of the enum constant names exactly; String.valueOf turns a null preference into
     * the text "null" before that lookup.
     */
    private final void checkDefaultActivityRadio() {
        int radioButtonId;
        switch (SelectDefaultActivity.valueOf(String.valueOf(PrefStore.accessor.getDefaultActivity()))) {
            case dashboard:
                radioButtonId = R.id.dashboard_activity;
                break;
            case vehicleList:
                radioButtonId = R.id.vehicle_list_activity;
                break;
            case liveMap:
                radioButtonId = R.id.live_map_activity;
                break;
            // Any constant other than the three handled here leaves the group with nothing
            // checked.
            default:
                return;
        }
        // Checking a button fires the group's change listener if one is set; onCreate attaches
        // that listener only after this call, so restoring the saved choice does not write it
        // back.
        getBinding().defaultActivityGroup.check(radioButtonId);
    }

    /**
     * Every view wired here goes to onClick, which picks the action by view id, so a newly wired
     * view also needs a matching case there.
     */
    private final void setClickListeners() {
        getBinding().liveMapInfoWindowSwitch.setOnClickListener(this);
        getBinding().liveMapAnimationSwitch.setOnClickListener(this);
        getBinding().liveMapZoomInSwitch.setOnClickListener(this);
        getBinding().liveMapDrawRouteSwitch.setOnClickListener(this);
        getBinding().notificationSwitch.setOnClickListener(this);
        getBinding().sortSwitch.setOnClickListener(this);
        getBinding().reportFilterPersistSwitch.setOnClickListener(this);
        getBinding().downloadXlsxSwitch.setOnClickListener(this);
        getBinding().voiceNotificationSwitch.setOnClickListener(this);
        getBinding().vibrateNotificationSwitch.setOnClickListener(this);
        getBinding().soundNotificationSwitch.setOnClickListener(this);
        getBinding().passwordLabel.setOnClickListener(this);
        getBinding().profileText.setOnClickListener(this);
        getBinding().vehicleProfileText.setOnClickListener(this);
        getBinding().timeFormatSwitch.setOnClickListener(this);
    }

    /**
     * Registers four observers with this activity as LifecycleOwner, so LiveData delivers results
     * only while the activity is started and drops the observers on destroy. Each observer shows
     * the shared loader on LOADING and hides it on SUCCESS and ERROR.
     */
    private final void observeViewModel() {
        LiveData<ViewModelsResponse<ApiResponseModel<LoginData>>> notificationRegisterResult = getViewModel().getNotificationRegisterResult();
        // Handles the notification registration result started from handleFcmToken.
        final class VehicleEnableObserver extends Lambda implements Function1 {
            VehicleEnableObserver() {
                super(1);
            }

            public final void handleLoginResponse(ViewModelsResponse<ApiResponseModel<LoginData>> response) {
                switch (response.getState()) {
                    case LOADING:
                        getLoadingAnimation().show();
                        break;
                    case SUCCESS:
                        getLoadingAnimation().hide();
                        // The preference is stored before applyVehicleSwitches runs, and that
                        // method restores the voice, vibrate and sound switches from their saved
                        // values.
                        PrefStore.accessor.setNotificationEnabled(true);
                        applyVehicleSwitches(true);
                        break;
                    case ERROR:
                        getLoadingAnimation().hide();
                        // The click has already flipped the switch, so resetting it from the
                        // unchanged preference undoes the toggle when the request fails.
                        getBinding().notificationSwitch.setChecked(PrefStore.accessor.isNotificationEnabled());
                        BaseActivity home = SettingsActivity.this;
                        ApiErrorModel apiErrorModel = response.getApiErrorModel();
                        // If there is no error model, handleApiError receives a null exception.
                        home.handleApiError(apiErrorModel != null ? apiErrorModel.getException() : null);
                        break;
                }
            }

            @Override
            public Object invoke(Object obj) {
                handleLoginResponse((ViewModelsResponse) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 registerObserver = new VehicleEnableObserver();
        // The lambda adapts LiveData's Observer to the Function1 instance through a static helper.
        notificationRegisterResult.observe(this, (o) -> invokeLoginObserver(registerObserver, o));

        LiveData<ViewModelsResponse<ApiResponseModel<Object>>> notificationUnRegisterResult = getViewModel().getNotificationUnRegisterResult();
        // Handles the notification unregistration result started from updateNotificationSwitch.
        final class VehicleDisableObserver extends Lambda implements Function1 {
            VehicleDisableObserver() {
                super(1);
            }

            public final void handleVehicleResponse(ViewModelsResponse<ApiResponseModel<Object>> response) {
                switch (response.getState()) {
                    case LOADING:
                        getLoadingAnimation().show();
                        break;
                    case SUCCESS:
                        getLoadingAnimation().hide();
                        // Once unregistration succeeds, the flag is cleared and the sub-switches
                        // are unchecked, their preferences reset and the switches disabled.
                        PrefStore.accessor.setNotificationEnabled(false);
                        applyVehicleSwitches(false);
                        break;
                    case ERROR:
                        getLoadingAnimation().hide();
                        // Same rollback as for registration: the switch goes back to the stored
                        // flag, which is still true.
                        getBinding().notificationSwitch.setChecked(PrefStore.accessor.isNotificationEnabled());
                        BaseActivity home = SettingsActivity.this;
                        ApiErrorModel apiErrorModel = response.getApiErrorModel();
                        home.handleApiError(apiErrorModel != null ? apiErrorModel.getException() : null);
                        break;
                }
            }

            @Override
            public Object invoke(Object obj) {
                handleVehicleResponse((ViewModelsResponse) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 unregisterObserver = new VehicleDisableObserver();
        notificationUnRegisterResult.observe(this, (o) -> invokeVehicleObserver(unregisterObserver, o));

        LiveData<ViewModelsResponse<ApiResponseModel<Object>>> changePasswordResult = getViewModel().getChangePasswordResult();
        // Handles the result of the change requested through onPasswordChanged.
        final class PasswordChangeObserver extends Lambda implements Function1 {
            PasswordChangeObserver() {
                super(1);
            }

            /**
             * Runs on the main thread after the delay and calls the activity's logout.
             */
            private static final void logoutAfterPasswordChange(SettingsActivity activity) {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.logout();
            }

            public final void handlePasswordChangeResponse(ViewModelsResponse<ApiResponseModel<Object>> response) {
                switch (response.getState()) {
                    case LOADING:
                        getLoadingAnimation().show();
                        break;
                    case SUCCESS:
                        getLoadingAnimation().hide();
                        Logger.Companion.info("Password changed successfully");
                        Handler mainHandler = new Handler(Looper.getMainLooper());
                        SettingsActivity settingsActivity = SettingsActivity.this;
                        // Posts the logout 2000 ms later on the main looper, so the success state
                        // is reached before the session ends; nothing here cancels the post.
                        mainHandler.postDelayed(() -> logoutAfterPasswordChange(settingsActivity), 2000L);
                        break;
                    case ERROR:
                        getLoadingAnimation().hide();
                        BaseActivity home = SettingsActivity.this;
                        ApiErrorModel apiErrorModel = response.getApiErrorModel();
                        home.handleApiError(apiErrorModel != null ? apiErrorModel.getException() : null);
                        break;
                }
            }

            @Override
            public Object invoke(Object obj) {
                handlePasswordChangeResponse((ViewModelsResponse) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 passwordObserver = new PasswordChangeObserver();
        changePasswordResult.observe(this, (o) -> invokePasswordObserver(passwordObserver, o));

        LiveData<ViewModelsResponse<ApiResponseModel<UserProfileSettingDTO>>> profileUpdateResult = getViewModel().getProfileUpdateResult();
        // Handles the unit update sent by saveDistanceUnits or saveVolumeUnits.
        final class ProfileObserver extends Lambda implements Function1 {
            ProfileObserver() {
                super(1);
            }

            public final void handleProfileResponse(ViewModelsResponse<ApiResponseModel<UserProfileSettingDTO>> response) {
                switch (response.getState()) {
                    case LOADING:
                        getLoadingAnimation().show();
                        break;
                    case SUCCESS:
                        getLoadingAnimation().hide();
                        ApiResponseModel apiResponseModel = response.getApiResponseModel();
                        // Stores the returned settings object, or null if the response has no
                        // model, before restartApp relaunches the task; the relaunched screens
                        // read units from this stored value.
                        PrefStore.accessor.setUserProfileSetting(apiResponseModel != null ? (UserProfileSettingDTO) apiResponseModel.getData() : null);
                        restartApp();
                        break;
                    case ERROR:
                        getLoadingAnimation().hide();
                        BaseActivity home = SettingsActivity.this;
                        ApiErrorModel apiErrorModel = response.getApiErrorModel();
                        home.handleApiError(apiErrorModel != null ? apiErrorModel.getException() : null);
                        break;
                }
            }

            @Override
            public Object invoke(Object obj) {
                handleProfileResponse((ViewModelsResponse) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 profileObserver = new ProfileObserver();
        profileUpdateResult.observe(this, (o) -> invokeProfileObserver(profileObserver, o));
    }

    /**
     * Each of these four helpers forwards one LiveData value to its observer.
     * checkNotNullParameter throws a NullPointerException if the observer is null.
     */
    private static final void invokeLoginObserver(Function1 observer, Object obj) {
        Intrinsics.checkNotNullParameter(observer, "$tmp0");
        observer.invoke(obj);
    }

    private static final void invokeVehicleObserver(Function1 observer, Object obj) {
        Intrinsics.checkNotNullParameter(observer, "$tmp0");
        observer.invoke(obj);
    }

    private static final void invokePasswordObserver(Function1 observer, Object obj) {
        Intrinsics.checkNotNullParameter(observer, "$tmp0");
        observer.invoke(obj);
    }

    private static final void invokeProfileObserver(Function1 observer, Object obj) {
        Intrinsics.checkNotNullParameter(observer, "$tmp0");
        observer.invoke(obj);
    }

    /**
     * Enabling makes the three sub-switches usable and shows their saved states. Disabling
     * unchecks them, stores sound=true, vibrate=true and voice=false, then disables them. Worked
     * case: disable and then enable again, and the switches show sound and vibrate checked and
     * voice unchecked, whatever they showed before.
     */
    private final void applyVehicleSwitches(boolean isEnabled) {
        if (isEnabled) {
            getBinding().voiceNotificationSwitch.setEnabled(true);
            getBinding().vibrateNotificationSwitch.setEnabled(true);
            getBinding().soundNotificationSwitch.setEnabled(true);
            getBinding().voiceNotificationSwitch.setChecked(PrefStore.accessor.isVoiceNotificationEnabled());
            getBinding().vibrateNotificationSwitch.setChecked(PrefStore.accessor.isVibrateNotificationEnabled());
            getBinding().soundNotificationSwitch.setChecked(PrefStore.accessor.isSoundNotificationEnabled());
            return;
        }
        getBinding().voiceNotificationSwitch.setChecked(false);
        getBinding().vibrateNotificationSwitch.setChecked(false);
        getBinding().soundNotificationSwitch.setChecked(false);
        PrefStore.accessor.setSoundNotificationEnabled(true);
        PrefStore.accessor.setVibrateNotificationEnabled(true);
        PrefStore.accessor.setVoiceNotificationEnabled(false);
        getBinding().voiceNotificationSwitch.setEnabled(false);
        getBinding().vibrateNotificationSwitch.setEnabled(false);
        getBinding().soundNotificationSwitch.setEnabled(false);
    }

    /**
     * Chooses the action from the stored flag, not from the switch's new state. The loader stays
     * visible until the matching observer or the token-failure path hides it.
     */
    private final void updateNotificationSwitch() {
        getLoadingAnimation().show();
        if (PrefStore.accessor.isNotificationEnabled()) {
            getViewModel().unregisterNotification(getAndroidId());
        } else {
            // Token retrieval is asynchronous; registration starts only in the completion
            // callback.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener((o) -> handleFcmToken(this, o));
        }
    }

    /**
     * On failure it hides the loader and resets the switch to the stored flag, since no request
     * was sent. On success it passes the token and device id to registerNotification, and the
     * loader stays up until the register observer hides it.
     */
    private static final void handleFcmToken(SettingsActivity activity, Task task) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        if (!task.isSuccessful()) {
            Logger.Companion.info("Fetching FCM registration token failed" + task.getException());
            activity.getLoadingAnimation().hide();
            activity.getBinding().notificationSwitch.setChecked(PrefStore.accessor.isNotificationEnabled());
            return;
        }
        String token = (String) task.getResult();
        activity.getViewModel().registerNotification(token, activity.getAndroidId());
    }

    /**
     * CompoundButton toggles its checked state before the click listener runs, so isChecked
     * already holds the new value here and in the other toggle helpers.
     */
    private final void toggleVibrate() {
        PrefStore.PrefAccessor prefs = PrefStore.accessor;
        prefs.setVibrateNotificationEnabled(this.getBinding().vibrateNotificationSwitch.isChecked());
    }

    private final void toggleVoiceNotification() {
        PrefStore.PrefAccessor prefs = PrefStore.accessor;
        prefs.setVoiceNotificationEnabled(this.getBinding().voiceNotificationSwitch.isChecked());
    }

    private final void toggleSoundNotification() {
        PrefStore.PrefAccessor prefs = PrefStore.accessor;
        prefs.setSoundNotificationEnabled(this.getBinding().soundNotificationSwitch.isChecked());
    }

    /**
     * Reads the group's current checked id rather than the checkedId argument. A cleared group
     * reports -1 and hits the default case, which writes nothing.
     */
    private static final void onDefaultActivityChanged(RadioGroup group, int checkedId) {
        PrefStore.PrefAccessor prefs;
        SelectDefaultActivity.Companion companion;
        SelectDefaultActivity selectedActivity;

        switch (group.getCheckedRadioButtonId()) {
            case R.id.dashboard_activity:
                prefs = PrefStore.accessor;
                companion = SelectDefaultActivity.Companion;
                selectedActivity = SelectDefaultActivity.dashboard;
                break;
            case R.id.vehicle_list_activity:
                prefs = PrefStore.accessor;
                companion = SelectDefaultActivity.Companion;
                selectedActivity = SelectDefaultActivity.vehicleList;
                break;
            case R.id.live_map_activity:
                prefs = PrefStore.accessor;
                companion = SelectDefaultActivity.Companion;
                selectedActivity = SelectDefaultActivity.liveMap;
                break;
            default:
                return;
        }
        // Stores the value the companion produces for the enum; checkDefaultActivityRadio later
        // parses it with valueOf.
        prefs.setDefaultActivity(companion.getValue(selectedActivity));
    }

    private final void toggleDownloadXlsx() {
        PrefStore.PrefAccessor prefs = PrefStore.accessor;
        prefs.setDownloadExcelInXlsx(this.getBinding().downloadXlsxSwitch.isChecked());
    }

    private final void toggleDrawRoute() {
        PrefStore.PrefAccessor prefs = PrefStore.accessor;
        prefs.setLiveMapAddLine(this.getBinding().liveMapDrawRouteSwitch.isChecked());
    }

    private final void toggleLiveMapZoom() {
        PrefStore.PrefAccessor prefs = PrefStore.accessor;
        prefs.setZoomInEnabled(this.getBinding().liveMapZoomInSwitch.isChecked());
    }

    /**
     * Makes this activity the dialog's listener, so the entered data comes back through
     * onPasswordChanged.
     */
    private final void showPasswordDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        PasswordChangeDialogFragment passwordChangeDialogFragment = PasswordChangeDialogFragment.FACTORY.newInstance();
        passwordChangeDialogFragment.setListener(this);
        passwordChangeDialogFragment.show(fragmentManager, "fragment_password");
    }

    /**
     * Switching persistence off also clears the saved selections for the report filter, so a later
     * re-enable starts with no stored filter.
     */
    private final void toggleReportFilterPersist() {
        if (getBinding().reportFilterPersistSwitch.isChecked()) {
            PrefStore.accessor.setReportFilterPersist(true);
        } else {
            PrefStore.PrefAccessor prefs = PrefStore.accessor;
            prefs.setReportFilterPersist(false);
            prefs.removeSelectedOuidsForFilterReport();
        }
    }

    private final void openProfile() {
        startActivity(new Intent(this, ProfileActivity.class));
    }

    private final void toggleSort() {
        PrefStore.PrefAccessor prefs = PrefStore.accessor;
        prefs.setSortEnabled(this.getBinding().sortSwitch.isChecked());
    }

    private final void openVehicleProfile() {
        startActivity(new Intent(this, VehicleProfileActivity.class));
    }

    /**
     * Shows the password label only when the stored authorities contain the change-password
     * authority; a null set counts as missing. INVISIBLE keeps the label's layout space, and an
     * invisible view does not receive taps.
     */
    private final void updatePasswordVisibility() {
        boolean isPasswordChangeEnabled = false;
        Set<String> authorities = PrefStore.accessor.getAuthorities();

        if (authorities != null && authorities.contains("USER_CHANGE_PASSWORD_AUTHORITY")) {
            isPasswordChangeEnabled = true;
        }

        TextView passwordLabel = getBinding().passwordLabel;
        if (isPasswordChangeEnabled) {
            passwordLabel.setVisibility(View.VISIBLE);
        } else {
            passwordLabel.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Relaunches the package's launch activity with flags that clear the current task and start a
     * fresh one, then finishes this activity.
     */
    private final void restartApp() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getApplicationContext().getPackageName());
        if (intent != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }

        startActivity(intent);
        finish();
    }

    /**
     * Maps the spinner position to DistanceUnit by array index, which lines up because the adapter
     * is built from DistanceUnit.values() in the same order; for example, position 1 selects
     * DistanceUnit.values()[1]. If no settings object is stored, nothing is sent and the loader is
     * not shown.
     */
    private final void saveDistanceUnits() {
        UserProfileSettingDTO userSetting = PrefStore.accessor.getUserProfileSetting();
        if (userSetting != null) {
            userSetting.setDistanceUnits(DistanceUnit.values()[getBinding().distanceUnitSpinner.getSelectedItemPosition()]);
        }

        if (userSetting != null) {
            getLoadingAnimation().show();
            getViewModel().updateUserProfile(userSetting);
        }
    }

    /**
     * Same as saveDistanceUnits but for VolumeUnit, which relies on the volume adapter being built
     * from VolumeUnit.values().
     */
    private final void saveVolumeUnits() {
        UserProfileSettingDTO userSetting = PrefStore.accessor.getUserProfileSetting();
        if (userSetting != null) {
            userSetting.setVolumeUnits(VolumeUnit.values()[getBinding().volumeUnitSpinner.getSelectedItemPosition()]);
        }

        if (userSetting != null) {
            getLoadingAnimation().show();
            getViewModel().updateUserProfile(userSetting);
        }
    }

    /**
     * The action bar exists only after setSupportActionBar, so the title and up settings follow
     * that call. The navigation click finishes the activity directly.
     */
    private final void setupToolbar() {
        setSupportActionBar(getBinding().includedLayout.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getResources().getString(R.string.settings));
        }

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        getBinding().includedLayout.toolbar.setNavigationIcon(R.drawable.back_action);
        getBinding().includedLayout.toolbar.setNavigationOnClickListener((view) -> onNavigationClicked(this, view));
    }

    private static final void onNavigationClicked(SettingsActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    private final void toggleTimeFormat() {
        PrefStore.PrefAccessor prefs = PrefStore.accessor;
        prefs.setTwelveHourTimeFormat(this.getBinding().timeFormatSwitch.isChecked());
    }

    /**
     * Throws UninitializedPropertyAccessException when called before setBinding; the null return
     * after it is never reached.
     */
    public final SettingsBinding getBinding() {
        SettingsBinding current = this.binding;
        if (current != null) {
            return current;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }
    }

    /**
     * checkNotNullParameter rejects a null binding with a NullPointerException.
     */
    public final void setBinding(SettingsBinding o) {
        Intrinsics.checkNotNullParameter(o, "<set-?>");
        this.binding = o;
    }

    /**
     * Throws the same way as getBinding if called before setViewModel.
     */
    public final SettingsViewModel getViewModel() {
        SettingsViewModel current = this.viewModel;
        if (current != null) {
            return current;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            return null;
        }
    }

    public final void setViewModel(SettingsViewModel o) {
        Intrinsics.checkNotNullParameter(o, "<set-?>");
        this.viewModel = o;
    }

    /**
     * Called by the password dialog. The result comes back through the change-password observer,
     * which logs out on success.
     */
    @Override
    public void onPasswordChanged(PasswordData passwordData) {
        this.getLoadingAnimation().show();
        this.getViewModel().changePassword(passwordData);
    }

    /**
     * Ids without a case are ignored. The notification case only starts a request, and the
     * switch's final state is settled by the observers.
     */
    @Override
    public void onClick( View v) {
        Intrinsics.checkNotNullParameter(v, "v");

        switch (v.getId()) {
            case R.id.download_xlsx_view:
                this.toggleDownloadXlsx();
                break;
            case R.id.lbl_live_map_info_window:
                // The info-window toggle is written inline, using the same isChecked reading as
                // the helper methods.
                PrefStore.accessor.setLiveMapInfoWindow(this.getBinding().liveMapInfoWindowSwitch.isChecked());
                break;
            case R.id.lbl_password:
                this.showPasswordDialog();
                break;
            case R.id.report_filter_persist_view:
                this.toggleReportFilterPersist();
                break;
            case R.id.sound_notification_view:
                this.toggleSoundNotification();
                break;
            case R.id.switch_live_map_animation:
                this.toggleLiveMapAnimation();
                break;
            case R.id.switch_live_map_draw_route:
                this.toggleDrawRoute();
                break;
            case R.id.switch_live_map_zoom_in:
                this.toggleLiveMapZoom();
                break;
            case R.id.switch_notification:
                this.updateNotificationSwitch();
                break;
            case R.id.switch_sort:
                this.toggleSort();
                break;
            case R.id.tv_profile:
                this.openProfile();
                break;
            case R.id.tv_vehicle_profile:
                this.openVehicleProfile();
                break;
            case R.id.vibrate_notification_view:
                this.toggleVibrate();
                break;
            case R.id.voice_notification_view:
                this.toggleVoiceNotification();
                break;
            case R.id.lbl_timeFormat:
                this.toggleTimeFormat();
                break;
        }

    }

    private final void toggleLiveMapAnimation() {
        PrefStore.PrefAccessor prefs = PrefStore.accessor;
        prefs.setLiveMapAnimation(this.getBinding().liveMapAnimationSwitch.isChecked());
    }

    /**
     * Order matters here: the binding is set before any getBinding call, the loader before any
     * observer can show it, the view model before observeViewModel or any click, and the radio
     * listener after the saved choice is restored.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setBinding(SettingsBinding.inflate(this.getLayoutInflater()));
        this.setContentView(this.getBinding().getRoot());
        this.updatePasswordVisibility();

        SettingsActivity.LanguageSpinnerListener languageOnItemSelectedListener = new LanguageSpinnerListener();
        // The units section is hidden when no settings object is stored, since the unit saves need
        // one.
        this.getBinding().unitsLayout.setVisibility(PrefStore.accessor.getUserProfileSetting() == null ? View.GONE : View.VISIBLE);
        this.getBinding().languageSpinner.setOnTouchListener(languageOnItemSelectedListener);
        this.getBinding().languageSpinner.setOnItemSelectedListener(languageOnItemSelectedListener);
        SettingsActivity.DistanceUnitListener distaceUnitListener = new DistanceUnitListener();
        this.getBinding().distanceUnitSpinner.setOnTouchListener(distaceUnitListener);
        this.getBinding().distanceUnitSpinner.setOnItemSelectedListener(distaceUnitListener);
        SettingsActivity.VolumeUnitListener volumeUnitListener = new VolumeUnitListener();
        this.getBinding().volumeUnitSpinner.setOnTouchListener(volumeUnitListener);
        this.getBinding().volumeUnitSpinner.setOnItemSelectedListener(volumeUnitListener);

        // A null stored language becomes the text "null" before fromCode runs.
        Language language = Language.Companion.fromCode(String.valueOf(PrefStore.accessor.getLanguage()));

        // Keeps the stored index equal to the language's position in the spinner; for example,
        // FRENCH gives 3, and LanguageSpinnerListener maps position 3 back to "fr". A language not
        // listed leaves the previous index unchanged.
        switch (language) {
            case ENGLISH:
                PrefStore.accessor.setIndex(0);
                break;
            case HINDI:
                PrefStore.accessor.setIndex(1);
                break;
            case ARABIC:
                PrefStore.accessor.setIndex(2);
                break;
            case FRENCH:
                PrefStore.accessor.setIndex(3);
                break;
            case SPANISH:
                PrefStore.accessor.setIndex(4);
                break;
            case TAMIL:
                PrefStore.accessor.setIndex(5);
                break;
            case GUJARATI:
                PrefStore.accessor.setIndex(6);
                break;
        }

        this.getBinding().languageSpinner.setAdapter(
                 new ArrayAdapter<>(
                        this,
                        android.R.layout.simple_list_item_1, // Standard list item layout
                        getResources().getStringArray(R.array.languages)
                )
        );

        this.getBinding().distanceUnitSpinner.setAdapter(
                 new ArrayAdapter<>(
                        this,
                        R.layout.custom_spinner_item,
                        DistanceUnit.values()
                )
        );

        this.getBinding().volumeUnitSpinner.setAdapter(
                new ArrayAdapter<>(
                        this,
                        R.layout.custom_spinner_item,
                        VolumeUnit.values()
                )
        );
        // A missing settings object or unit falls back to KILO_METER, and indexOf then finds its
        // position in the same array the adapter uses.
        UserProfileSettingDTO userSetting = PrefStore.accessor.getUserProfileSetting();
        DistanceUnit distanceUnit = userSetting != null ? userSetting.getDistanceUnits() : null;
        if (distanceUnit == null) {
            distanceUnit = DistanceUnit.KILO_METER;
        }
        Logger.Companion.error("=============units=====" + (userSetting != null ? userSetting.getDistanceUnits() : null) + "===" + ArraysKt.indexOf(DistanceUnit.values(), distanceUnit) + "========" + (userSetting != null ? userSetting.getDistanceUnits() : null));
        // setSelection later fires onItemSelected, but userTouched is still false, so no save is
        // sent.
        this.getBinding().distanceUnitSpinner.setSelection(ArraysKt.indexOf(DistanceUnit.values(), distanceUnit));
        VolumeUnit volumeUnit = userSetting != null ? userSetting.getVolumeUnits() : null;
        if (volumeUnit == null) {
            volumeUnit = VolumeUnit.LITER;
        }
        this.getBinding().volumeUnitSpinner.setSelection(ArraysKt.indexOf(VolumeUnit.values(), volumeUnit));
        this.getBinding().languageSpinner.setSelection(PrefStore.accessor.getIndex());
        this.checkDefaultActivityRadio();

        // Runs after setContentView, so the root view passed here already holds the whole layout.
        AccessChecker.Companion.check(this, getBinding().getRoot());
        this.getBinding().reportFilterPersistSwitch.setChecked(PrefStore.accessor.isReportFilterPersist());
        this.getBinding().liveMapInfoWindowSwitch.setChecked(PrefStore.accessor.isLiveMapInfoWindow());
        this.getBinding().downloadXlsxSwitch.setChecked(PrefStore.accessor.isDownloadExcelInXlsx());
        this.getBinding().liveMapDrawRouteSwitch.setChecked(PrefStore.accessor.isLiveMapAddLine());
        this.getBinding().liveMapAnimationSwitch.setChecked(PrefStore.accessor.isLiveMapAnimation());
        this.getBinding().liveMapZoomInSwitch.setChecked(PrefStore.accessor.isZoomInEnabled());
        this.getBinding().timeFormatSwitch.setChecked(PrefStore.accessor.isTwelveHourTimeFormat());
        this.setLoadingAnimation(new ProgressLoader(this));
        this.setupToolbar();
        this.setClickListeners();
        this.setViewModel(new ViewModelProvider(this).get(SettingsViewModel.class));
        // The notification switch and its three sub-switches are set together, so the sub-switches
        // start disabled whenever notifications are off.
        if (PrefStore.accessor.isNotificationEnabled() == true) {
            this.getBinding().notificationSwitch.setChecked(true);
            applyVehicleSwitches(true);
        } else {
            this.getBinding().notificationSwitch.setChecked(false);
            applyVehicleSwitches(false);
        }

        this.getBinding().sortSwitch.setChecked(PrefStore.accessor.isSortEnabled());
        // Attached after checkDefaultActivityRadio, so only user changes reach
        // onDefaultActivityChanged.
        this.getBinding().defaultActivityGroup.setOnCheckedChangeListener((group, checkedId) -> onDefaultActivityChanged(group, checkedId));
        this.observeViewModel();
    }

    /**
     * Passes the code to LocaleHelper.wrapContext, then relaunches the task through restartApp;
     * callers store the spinner index first.
     */
    public final void changeLanguage(String languageCode) {
        LocaleHelper.wrapContext(this,languageCode);
        restartApp();
    }

    /**
     * Acts only on selections that follow a touch: onTouch sets the flag and the next
     * onItemSelected clears it, so programmatic setSelection calls are ignored. onTouch returns
     * false, so the spinner still handles the touch and opens its list.
     */
    public final class LanguageSpinnerListener implements AdapterView.OnItemSelectedListener, View.OnTouchListener {
        private boolean userTouched;

        @Override
        public void onItemSelected( AdapterView<?> parent, View view, int position, long id) {
            Logger.Companion.error("======selectedID=========="+ (parent != null ? parent.getId() : null));
            Logger.Companion.error("======selectedTag=========="+ (view != null ? view.getTag() : null));
                if (this.userTouched) {
                this.userTouched = false;
                Integer viewId = parent != null ? parent.getId() : null;
                // Positions 0 to 6 follow the order onCreate uses for the index; a position
                // outside that range matches no case and does nothing.
                if (viewId != null && viewId == R.id.language_spinner) {
                    switch (position) {
                        case 0:
                            PrefStore.accessor.setIndex(0);
                            changeLanguage("en");
                            break;
                        case 1:
                            PrefStore.accessor.setIndex(1);
                            changeLanguage("hi");
                            break;
                        case 2:
                            PrefStore.accessor.setIndex(2);
                            changeLanguage("ar");
                            break;
                        case 3:
                            PrefStore.accessor.setIndex(3);
                            changeLanguage("fr");
                            break;
                        case 4:
                            PrefStore.accessor.setIndex(4);
                            changeLanguage("es");
                            break;
                        case 5:
                            PrefStore.accessor.setIndex(5);
                            changeLanguage("ta");
                            break;
                        case 6:
                            PrefStore.accessor.setIndex(6);
                            changeLanguage("gu");
                            break;
                    }
                }else if (viewId != null && viewId == R.id.spr_distance_unit){
                    saveDistanceUnits();
                } else if (viewId != null && viewId == R.id.spr_volume_unit){
                    saveVolumeUnits();
                }
            }
        }

        @Override
        public void onNothingSelected( AdapterView<?> adapterView) {
        }

        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch( View v, MotionEvent event) {
            // The flag stays set until the next selection callback; choosing the item that is
            // already selected fires no callback, so the flag carries over.
            this.userTouched = true;
            return false;
        }
    }
    /**
     * Same touch gate as the language listener, but any touched selection saves the distance unit,
     * which sends the profile update.
     */
    public final class DistanceUnitListener implements AdapterView.OnItemSelectedListener, View.OnTouchListener {
        private boolean userTouched;

        @Override
        public void onItemSelected( AdapterView<?> parent, View view, int position, long id) {
            Logger.Companion.error("======selectedID=========="+ (parent != null ? parent.getId() : null));
            Logger.Companion.error("======selectedTag=========="+ (view != null ? view.getTag() : null));
            if (this.userTouched) {
                this.userTouched = false;

                saveDistanceUnits();
            }
        }

        @Override
        public void onNothingSelected( AdapterView<?> adapterView) {
        }

        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch( View v, MotionEvent event) {
            this.userTouched = true;
            return false;
        }
    }
    /**
     * Same touch gate, saving the volume unit on each touched selection; a successful update ends
     * in restartApp through the profile observer.
     */
    public final class VolumeUnitListener implements AdapterView.OnItemSelectedListener, View.OnTouchListener {
        private boolean userTouched;

        @Override
        public void onItemSelected( AdapterView<?> parent, View view, int position, long id) {
            Logger.Companion.error("======selectedID=========="+ (parent != null ? parent.getId() : null));
            Logger.Companion.error("======selectedTag=========="+ (view != null ? view.getTag() : null));
            if (this.userTouched) {
                this.userTouched = false;

                saveVolumeUnits();

            }
        }

        @Override
        public void onNothingSelected( AdapterView<?> adapterView) {
        }

        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch( View v, MotionEvent event) {
            this.userTouched = true;
            return false;
        }
    }
}
