/*
 * Screen for registering a phone SIM as a tracked vehicle. onCreate inflates the layout and
 * appends a coloured asterisk to the SIM number, operator and vehicle number labels. It then gets
 * the activity-scoped SimTrackViewModel, sets up the toolbar and operator list, and starts
 * observing the add result. Pressing save checks the SIM and vehicle numbers, builds a SimDetail
 * with a nested device record and sends it through the view model. The observer then hides the
 * loading animation and passes any error to handleApiError. Any menu item opens the schedule
 * screen and closes this one.
 */
package com.renlavel.gps.tracker.simtrack;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.report.PrefStore;

import app.ui.binding.SimDetailAddBinding;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.enums.SimOperatorTypes;
import com.renlavel.gps.tracker.model.ApiErrorModel;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.SimDetail;
import com.renlavel.gps.tracker.model.ViewModelsResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SimDetailAddActivity extends SimDetailAddBaseActivity implements View.OnClickListener {

    /**
     * Assigned in onCreate. Read it through getBinding, which throws if it is still unset.
     */
    public SimDetailAddBinding binding;
    /**
     * Obtained through ViewModelProvider with this activity as owner, so the same instance is
     * returned across configuration changes.
     */
    public SimTrackViewModel viewModel;

    public final SimDetailAddBinding getBinding() {
        SimDetailAddBinding simDetailAddBinding = binding;
        if (simDetailAddBinding != null) {
            return simDetailAddBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        // Not reached, because the call above always throws UninitializedPropertyAccessException.
        return null;
    }

    public final SimTrackViewModel getViewModel() {
        SimTrackViewModel simTrackViewModel = viewModel;
        if (simTrackViewModel != null) {
            return simTrackViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        return null;
    }

    public final void setBinding(SimDetailAddBinding simDetailAddBinding) {
        Intrinsics.checkNotNullParameter(simDetailAddBinding, "<set-?>");
        binding = simDetailAddBinding;
    }

    public final void setViewModel(SimTrackViewModel simTrackViewModel) {
        Intrinsics.checkNotNullParameter(simTrackViewModel, "<set-?>");
        viewModel = simTrackViewModel;
    }

    @Override
    public void onClick(View view) {
        // A null view gives a null id, so such a click does nothing.
        Integer id = view != null ? view.getId() : null;
        if (id != null && id.intValue() == R.id.btn_save) {
            submitSimDetail();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SimDetailAddBinding simDetailAddBinding = SimDetailAddBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(simDetailAddBinding, "inflate(layoutInflater)");
        setBinding(simDetailAddBinding);
        setContentView(getBinding().getRoot());
        Spannable spannableNewString = new SpannableString(" *");
        // The span covers both characters of the suffix. Flag 33 is
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not coloured.
        spannableNewString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)), 0, spannableNewString.length(), 33);
        getBinding().tvSimNumber.append(spannableNewString);
        getBinding().tvSimOperator.append(spannableNewString);
        getBinding().tvVehicleNumber.append(spannableNewString);
        getBinding().btnSave.setOnClickListener(this);
        // Must come before observeResponse, which reads the view model through getViewModel and
        // would throw if it were unset.
        setViewModel(new ViewModelProvider(this).get(SimTrackViewModel.class));
        setupToolbar();
        setupOperatorSpinner();
        observeResponse();
    }

    private final class ResponseHandler extends Lambda implements Function1 {
        ResponseHandler() {
            super(1);
        }

        public final void handleState(ViewModelsResponse<ApiResponseModel<Object>> response) {
            switch (response.getState()) {
                case LOADING:
                    SimDetailAddActivity.this.getLoadingAnimation().show();
                    break;
                case SUCCESS:
                    // On success the animation is hidden and nothing else happens: the screen
                    // stays open and no message is shown.
                    SimDetailAddActivity.this.getLoadingAnimation().hide();
                    break;
                case ERROR: {
                    SimDetailAddActivity.this.getLoadingAnimation().hide();
                    ApiErrorModel apiErrorModel = response.getApiErrorModel();
                    // A response with no error model passes null to handleApiError.
                    SimDetailAddActivity.this.handleApiError(apiErrorModel != null ? apiErrorModel.getException() : null);
                    break;
                }
                default:
                    break;
            }
        }

        @Override
        public Object invoke(Object viewModelsResponse) {
            // Only the raw ViewModelsResponse type is checked here, because the type arguments are
            // erased.
            handleState((ViewModelsResponse<ApiResponseModel<Object>>) viewModelsResponse);
            return Unit.INSTANCE;
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sim_detail_activity_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // openSchedule runs for every menu item and finishes this screen, then the superclass
        // still handles the item.
        openSchedule();
        return super.onOptionsItemSelected(item);
    }

    private final void setupOperatorSpinner() {
        // The spinner lists SimOperatorTypes' UI values in the order given. The selected text is
        // what submitSimDetail sends as the operator.
        ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, SimOperatorTypes.Companion.getAllUiValues());
        getBinding().spinnerSimOperators.setAdapter(spinnerArrayAdapter);
    }

    private final void observeResponse() {
        LiveData observer = getViewModel().getAddSimDetailResult();
        Function1 handler = new ResponseHandler();
        // Observed with this activity as owner, so results are delivered only while it is at least
        // started and stop when it is destroyed.
        observer.observe(this, data -> handler.invoke(data));
    }

    private final void submitSimDetail() {
        SimDetail model = new SimDetail();
        String simNumber = getBinding().etSimNumber.getText().toString();
        String vehcileNo = getBinding().etVehicleNumber.getText().toString();
        // Checks stop at the first empty field. The SIM number is checked first, so with both
        // fields empty only the SIM message shows and nothing is sent.
        if (TextUtils.isEmpty(simNumber)) {
            Toast.makeText(this, getResources().getString(R.string.enter_sim_no), Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(vehcileNo)) {
            Toast.makeText(this, getResources().getString(R.string.vehicle_number), Toast.LENGTH_SHORT).show();
        } else {
            model.setVehicleNo(vehcileNo);
            // These are fixed values for a phone-based entry: type Mobile, mileage 10.0 and
            // overspeed 80 are set on every submission whatever the user entered.
            model.setType("Mobile");
            model.setTransporterUsername(PrefStore.accessor.getUserName());
            model.setMileage(10.0);
            model.setOverspeed(80);
            SimDetail.Device device = new SimDetail.Device();
            device.setDeviceType("MOBILE");
            device.setSimNo(simNumber);
            device.setOperator(getBinding().spinnerSimOperators.getSelectedItem().toString());
            // The SIM number is also used as the device IMEI.
            device.setImei(simNumber);
            model.setDeviceDTO(device);
            // Shown before the request goes out; the observer hides it on success or error.
            getLoadingAnimation().show();
            getViewModel().addSimDetail(model);
        }
    }

    private final void setupToolbar() {
        setSupportActionBar(getBinding().toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getResources().getString(R.string.sim_detail));
        }
        ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setDisplayHomeAsUpEnabled(true);
        }
        getBinding().toolbar.setNavigationIcon(R.drawable.back_action);
        // The captured reference lets the static handler finish this screen when the back arrow is
        // pressed, without saving.
        final SimDetailAddActivity this$0 = this;
        getBinding().toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimDetailAddActivity.onToolbarNavigationClick(this$0, v);
            }
        });
    }

    private static final void onToolbarNavigationClick(SimDetailAddActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

    private final void openSchedule() {
        // Finishing after starting the schedule screen takes this screen off the back stack, so
        // Back from the schedule does not come back here.
        startActivity(new Intent(this, SimTrackScheduleActivity.class));
        finish();
    }

}
