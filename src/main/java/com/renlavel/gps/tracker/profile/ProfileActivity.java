/*
 * Shows an editable profile form. onCreate inflates the layout, sets up the toolbar, shows the
 * loading animation and asks the view model to fetch the profile, then attaches observers to two
 * results. A fetched profile is kept in a field, written to PrefStore as Gson JSON and copied into
 * the form. Pressing submit checks the name, mobile and email fields, builds a new MyProfileData
 * and sends it through the view model. A successful update saves the returned data the same way
 * and closes the screen, while an error from either call hides the loading animation and goes to
 * handleApiError.
 */
package com.renlavel.gps.tracker.profile;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.model.ApiErrorModel;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.MyProfileData;

import app.report.PrefStore;

import app.ui.binding.ProfileBinding;

public final class ProfileActivity extends ProfileActivityBase
        implements View.OnClickListener {

    /**
     * Assigned in onCreate before any other method reads it; the public setter lets outside code
     * replace it.
     */
    public ProfileBinding binding;
    /**
     * Obtained from ViewModelProvider in onCreate, so it is scoped to this activity and is the
     * source of both observed results.
     */
    public ProfileViewModel viewModel;
    /**
     * Holds the last fetched profile, then the object built by submitProfile; each is only passed
     * on and never read back.
     */
    private MyProfileData profileData;

    public ProfileBinding getBinding() {
        return binding;
    }

    public void setBinding(ProfileBinding binding) {
        this.binding = binding;
    }

    public ProfileViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ProfileBinding.inflate(getLayoutInflater());
        // The binding must exist before setupToolbar and the click listener below, since both read
        // its views.
        setContentView(binding.getRoot());

        setupToolbar();
        binding.btnSubmit.setOnClickListener(this);

        viewModel = new ViewModelProvider(this).get(ProfileViewModel.class);

        // The animation is shown before the fetch and is hidden only when the fetch result reaches
        // ERROR or SUCCESS.
        getLoadingAnimation().show();
        viewModel.fetchProfileData();

        observeViewModel();
    }

    private void observeViewModel() {
        // The update result ends the screen on success but leaves it open on error, so the user
        // can correct the form and submit again.
        viewModel.getProfileUpdateResult().observe(this, response -> {
            switch (response.getState()) {
                case ERROR:
                    getLoadingAnimation().hide();
                    ApiErrorModel errorModel = response.getApiErrorModel();
                    // A missing error model still reaches handleApiError, with null in place of
                    // the exception.
                    handleApiError(errorModel != null ? errorModel.getException() : null);
                    break;
                case LOADING:
                    getLoadingAnimation().show();
                    break;
                case SUCCESS:
                    getLoadingAnimation().hide();
                    MyProfileData profileData = null;
                    ApiResponseModel<MyProfileData> responseModel = response.getApiResponseModel();

                    if (responseModel != null) {
                        profileData = responseModel.getData();
                    }
                    // If the response has no body, null is saved, replacing the stored profile.
                    saveProfileData(profileData);
                    Toast.makeText(
                                    ProfileActivity.this,
                                    "user profile updated",
                                    Toast.LENGTH_SHORT)
                            .show();
                    finish();
                    break;
                default:
                    break;
            }
        });
        // The fetch result keeps the activity open and fills the form from the returned data.
        viewModel.getProfileResult().observe(this, response -> {
            switch (response.getState()) {
                case ERROR:
                    getLoadingAnimation().hide();
                    ApiErrorModel errorModel = response.getApiErrorModel();
                    handleApiError(errorModel != null ? errorModel.getException() : null);
                    break;
                case LOADING:
                    getLoadingAnimation().show();
                    break;
                case SUCCESS:
                    getLoadingAnimation().hide();
                    MyProfileData profileData = null;
                    ApiResponseModel<MyProfileData> responseModel = response.getApiResponseModel();
                    if (responseModel != null) {
                        profileData = responseModel.getData();
                    }
                    this.profileData = profileData;
                    saveProfileData(this.profileData);
                    // A null profile leaves the form as it was and only shows the no-data toast.
                    populateFields(this.profileData);
                    break;
                default:
                    break;
            }
        });
    }

    private void saveProfileData(MyProfileData profileData) {
        saveProfileToPrefs(profileData);
    }

    private void saveProfileToPrefs(MyProfileData profileData) {
        Gson gson = new Gson();
        String json = gson.toJson(profileData);
        // Overwrites the stored profile JSON each time; Gson turns a null profile into the text
        // null.
        PrefStore.INSTANCE.setUserProfileData(json);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.myToolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getResources().getString(R.string.profile_title));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The navigation click is handled here by finishing the activity, not by up navigation.
        binding.toolbarLayout.myToolbar.setNavigationIcon(R.drawable.back_action);
        binding.toolbarLayout.myToolbar.setNavigationOnClickListener(ProfileActivity.this::onNavigationClicked);
    }

    private void onNavigationClicked(View view) {
        finish();
    }

    private void populateFields(MyProfileData profileData) {
        if (profileData != null) {
            binding.etName.setText(profileData.getMyProfileName());
            // The name is shown both in the editable field and in the header text.
            binding.tvName.setText(profileData.getMyProfileName());
            binding.etMobile.setText(profileData.getMyProfileMobileNumber());
            binding.etEmail.setText(profileData.getMyProfileEmailId());
            binding.etAddress.setText(profileData.getMyProfileAddress());
        } else {
            Toast.makeText(
                            ProfileActivity.this,
                            getResources().getString(R.string.No_data_found),
                            Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Fields are checked in order name, mobile, email, and the first empty one shows its toast and
     * returns without a request; for example an empty mobile with an empty email shows only the
     * mobile message. Address may be empty.
     */
    public void submitProfile() {
        if (TextUtils.isEmpty(binding.etName.getText())) {
            Toast.makeText(this, getString(R.string.please_enter_name), Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(binding.etMobile.getText())) {
            Toast.makeText(this, getString(R.string.please_enter_mobileno), Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(binding.etEmail.getText())) {
            Toast.makeText(this, getString(R.string.please_enter_emailId), Toast.LENGTH_SHORT).show();
            return;
        } else {
            // A fresh object is built on every submit, so only these four fields are set and any
            // other MyProfileData fields keep their defaults.
            profileData = new MyProfileData();
            profileData.setMyProfileName(binding.etName.getText().toString());

            if (profileData != null) {
                profileData.setMyProfileMobileNumber(binding.etMobile.getText().toString());
            }

            if (profileData != null) {
                profileData.setMyProfileEmailId(binding.etEmail.getText().toString());
            }

            if (profileData != null) {
                profileData.setMyProfileAddress(binding.etAddress.getText().toString());
            }
            // The update observer hides this animation again when the result reaches ERROR or
            // SUCCESS.
            getLoadingAnimation().show();
            viewModel.submitProfileData(profileData);
        }
    }

    @Override
    public void onClick(View v) {
        // Only a view with this id triggers submitProfile; clicks from any other view are ignored.
        if (v.getId() == R.id.btn_profile_sbmt) {
            submitProfile();
        }
    }
}
