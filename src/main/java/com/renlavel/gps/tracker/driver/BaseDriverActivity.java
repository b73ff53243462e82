/*
 * Shared base for driver screens that add or update a driver and pick a date. onCreate reads a
 * DriverData from the launching intent and obtains a DriverViewModel. It sets the calendar to now,
 * builds one DatePickerDialog opened on that date, and then subscribes to the view model's update
 * and add results. Both observers show the loading animation while loading. On success they hide
 * it, show a toast and finish the activity; on error they hide it and call handleApiError. A
 * picked date is written into the calendar before the subclass's updateDateLabel is called.
 */
package com.renlavel.gps.tracker.driver;

import android.app.DatePickerDialog;
import android.os.Build;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.renlavel.gps.tracker.com.renlavel.gps.tracker.driver.DriverViewModel;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiErrorModel;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.DriverData;
import com.renlavel.gps.tracker.model.ViewModelsResponse;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

import app.report.AppConstants;

public abstract class BaseDriverActivity extends BaseActivity {
    /**
     * Null until onCreate sets it; getViewModel throws while it is unset.
     */
    public DriverViewModel viewModel;
    private DatePickerDialog datePickerDialog;
    private DatePickerDialog.OnDateSetListener dateSetListener;
    /**
     * Set to the current time in onCreate; a picked date changes its year, month and day but
     * leaves the time of day as it was.
     */
    public Calendar calendar;
    /**
     * Null when the launching intent carries no DriverData under the model key.
     */
    private DriverData driver;

    /**
     * Runs after the picked date is stored, so implementations can read the new value through
     * getCalendar.
     */
    public abstract void updateDateLabel();


    public final DatePickerDialog getDatePickerDialog() {
        return this.datePickerDialog;
    }

    public final void setDatePickerDialog(DatePickerDialog dialog) {
        this.datePickerDialog = dialog;
    }

    public final DatePickerDialog.OnDateSetListener getDateSetListener() {
        return this.dateSetListener;
    }


    public final DriverData getDriver() {
        return this.driver;
    }

    public final void setDriver(DriverData driver) {
        this.driver = driver;
    }

    /**
     * If read before onCreate sets it, this goes to Intrinsics.throwUninitializedPropertyAccessException under the name "mCalendar".
     */
    public final Calendar getCalendar() {
        Calendar current = this.calendar;
        if (current != null) {
            return current;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mCalendar");
        return null;
    }

    public final void setCalendar(Calendar value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.calendar = value;
    }

    public final DriverViewModel getViewModel() {
        DriverViewModel current = this.viewModel;
        if (current != null) {
            return current;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        return null;
    }

    public final void setViewModel(DriverViewModel value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.viewModel = value;
    }

    /**
     * Must run after setViewModel, because getViewModel throws on an unset view model. The
     * observers are bound to this activity's lifecycle, so they receive results only while it is
     * active.
     */
    private void observeViewModel() {
        LiveData updateData = this.getViewModel().getUpdateDriverData();
        kotlin.jvm.functions.Function1 updateObserver = new kotlin.jvm.functions.Function1() {
            public final void handleResponse(ViewModelsResponse<ApiResponseModel<DriverData>> response) {
                switch (response.getState()) {
                    case LOADING:
                        getLoadingAnimation().show();
                        break;
                    case SUCCESS:
                        getLoadingAnimation().hide();
                        Toast.makeText(BaseDriverActivity.this, "updated successfully", 0).show();
                        finish();
                        break;
                    case ERROR: {
                        getLoadingAnimation().hide();
                        ApiErrorModel apiErrorModel = response.getApiErrorModel();
                        // A missing error model passes null to handleApiError.
                        handleApiError(apiErrorModel != null ? apiErrorModel.getException() : null);
                        break;
                    }
                    default:
                        break;
                }

            }

            @Override
            public Object invoke(Object response) {
                this.handleResponse((ViewModelsResponse) response);
                return kotlin.Unit.INSTANCE;
            }
        };
        // The lambda forwards each value to the Function1, whose invoke casts it and returns Unit.
        updateData.observe(this, response -> updateObserver.invoke(response));

        LiveData addData = this.getViewModel().getAddDriverData();
        kotlin.jvm.functions.Function1 addObserver = new kotlin.jvm.functions.Function1() {
            public final void handleResponse(ViewModelsResponse<ApiResponseModel<DriverData>> response) {
                switch (response.getState()) {
                    case LOADING:
                        getLoadingAnimation().show();
                        break;
                    case SUCCESS:
                        getLoadingAnimation().hide();
                        Toast.makeText(BaseDriverActivity.this, "added successfully", 0).show();
                        finish();
                        break;
                    case ERROR: {
                        getLoadingAnimation().hide();
                        ApiErrorModel apiErrorModel = response.getApiErrorModel();
                        handleApiError(apiErrorModel != null ? apiErrorModel.getException() : null);
                        break;
                    }
                    default:
                        break;
                }

            }

            @Override
            public Object invoke(Object response) {
                this.handleResponse((ViewModelsResponse) response);
                return kotlin.Unit.INSTANCE;
            }
        };
        addData.observe(this, response -> addObserver.invoke(response));
    }

    /**
     * Sets the same three calendar fields that onCreate reads to open the dialog, then refreshes
     * the label.
     */
    private static final void onDateSet(BaseDriverActivity this$0, DatePicker view, int year, int month, int dayOfMonth) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getCalendar().set(1, year);
        this$0.getCalendar().set(2, month);
        this$0.getCalendar().set(5, dayOfMonth);
        this$0.updateDateLabel();
    }

    private String statusMessage;

    public final String getStatusMessage() {
        return this.statusMessage;
    }

    public final void setStatusMessage(String message) {
        this.statusMessage = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // API 33 and up use the typed getParcelableExtra overload; older versions use the untyped
        // one and a cast.
        this.driver = Build.VERSION.SDK_INT >= 33 ? (DriverData)this.getIntent().getParcelableExtra(AppConstants.transferableModelKey, DriverData.class) : (DriverData)this.getIntent().getParcelableExtra(AppConstants.transferableModelKey);
        // A ViewModelProvider keyed on this activity returns the same DriverViewModel across
        // configuration changes.
        this.setViewModel((DriverViewModel)(new ViewModelProvider(this)).get(DriverViewModel.class));
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        this.setCalendar(instance);
        BaseDriverActivity activity = this;
        this.dateSetListener = (DatePickerDialog.OnDateSetListener)(new DatePickerDialog.OnDateSetListener() {
            public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                activity.onDateSet(activity, view, year, month, dayOfMonth);
            }
        });
        // Built once, opened on the calendar's date at creation; it needs setCalendar above, since
        // getCalendar throws while the calendar is unset.
        this.datePickerDialog = new DatePickerDialog(this, this.dateSetListener, this.getCalendar().get(1), this.getCalendar().get(2), this.getCalendar().get(5));
        this.observeViewModel();
    }
}
