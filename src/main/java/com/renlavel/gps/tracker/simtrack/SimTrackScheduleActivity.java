/*
 * Schedule screen for tracking a phone-based vehicle over a time window. onCreate gets the view
 * model and fills the vehicle spinner with MOBILE-type vehicles once the server list arrives. It
 * also wires the two date fields and two time fields to pickers and starts observing the schedule
 * result. One shared Calendar carries values between the picker dialogs and the text fields, and
 * editingStart decides whether the start or the end pair is written. Pressing schedule joins each
 * date and time text into a start or end string and maps the chosen vehicle number to its id. It
 * then sends a SimTrackData whose frequency must be a multiple of 30.
 */
package com.renlavel.gps.tracker.simtrack;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.report.DateHelper;

import app.ui.binding.SimTrackBinding;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.model.ApiErrorModel;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.SimTrackData;
import com.renlavel.gps.tracker.model.VehicleData;
import com.renlavel.gps.tracker.model.ViewModelsResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SimTrackScheduleActivity extends SimTrackScheduleBaseActivity implements View.OnClickListener {

    public SimTrackBinding binding;
    /**
     * Last vehicle list received from the server; null until the first successful load.
     */
    private List<VehicleData> vehicles;
    /**
     * Maps the vehicle number shown in the spinner to the vehicle id sent as ouid. It is created
     * in onCreate before the first populateVehicles. Being a HashMap, spinner order follows hash
     * order, not server order.
     */
    private Map<String, String> vehicleIdsByNo;
    /**
     * Single working calendar shared by both pickers and both field pairs. Each picker first loads
     * the edited field's text into it. When parseTime returns null, the calendar keeps whatever
     * the last picker left there.
     */
    public Calendar myCalendar;
    private DatePickerDialog.OnDateSetListener dateSetListener;
    private TimePickerDialog.OnTimeSetListener timeSetListener;
    /**
     * Created once in setupPickers and reused for both date fields. showDatePicker resets its date
     * and minimum before each show.
     */
    private DatePickerDialog datePickerDialog;
    public SimTrackViewModel viewModel;
    /**
     * True while the start date or time is edited, false for the end. onClick sets it before each
     * picker opens, and the picker callbacks read it to choose the field to write.
     */
    private boolean editingStart;

    private final void populateVehicles() {
        List<VehicleData> iterable = vehicles;
        if (iterable != null) {
            for (VehicleData vehicle : iterable) {
                // Only vehicles whose device type is exactly MOBILE are kept; null entries are
                // skipped the same way.
                if (!Intrinsics.areEqual(vehicle != null ? vehicle.getDeviceType() : null, "MOBILE")) continue;
                if (vehicleIdsByNo != null) {
                    // Entries are only added, never removed, so a later load keeps earlier
                    // vehicles. A repeated vehicle number keeps the last id seen.
                    vehicleIdsByNo.put(vehicle.getVehicleNo(), vehicle.getVehicleId());
                }
            }
        }
        // The first call in onCreate runs before any data exists and sets an empty list. Each
        // successful load then rebuilds the adapter from every key in the map.
        ArrayList<String> models = new ArrayList<String>();
        if (vehicleIdsByNo != null) {
            Set<String> modelSet = vehicleIdsByNo.keySet();
            if (modelSet != null) {
                models.addAll(modelSet);
            }
        }
        ArrayAdapter atad = new ArrayAdapter(this, android.R.layout.simple_list_item_1, models);
        getBinding().sprVehicles.setAdapter(atad);
    }

    private final void setupPickers() {
        getBinding().filterDateFromDate.setOnClickListener(this);
        getBinding().filterDateToDate.setOnClickListener(this);
        getBinding().filterDateFromTime.setOnClickListener(this);
        getBinding().filterDateToTime.setOnClickListener(this);
        getBinding().btnSchedule.setOnClickListener(this);
        final SimTrackScheduleActivity simTrackScheduleActivity = this;
        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            public final void onDateSet(DatePicker datePicker, int y, int m, int d) {
                SimTrackScheduleActivity.onDateSet(simTrackScheduleActivity, datePicker, y, m, d);
            }
        };
        timeSetListener = new TimePickerDialog.OnTimeSetListener() {
            public final void onTimeSet(TimePicker timePicker, int hour, int minute) {
                SimTrackScheduleActivity.onTimeSet(simTrackScheduleActivity, timePicker, hour, minute);
            }
        };
        // The dialog opens at the calendar's YEAR, MONTH and DAY_OF_MONTH (Calendar fields 1, 2
        // and 5). The calendar must already be set, which onCreate does before calling this.
        datePickerDialog = new DatePickerDialog(this, dateSetListener,
                getCalendar().get(1),
                getCalendar().get(2),
                getCalendar().get(5));
    }

    private static final void onDateSet(SimTrackScheduleActivity this$0, DatePicker datePicker, int y, int m, int d) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Fields 1, 2 and 5 are YEAR, MONTH (zero-based, so 0 is January) and DAY_OF_MONTH. The
        // time of day in the calendar is left as it was.
        this$0.getCalendar().set(1, y);
        this$0.getCalendar().set(2, m);
        this$0.getCalendar().set(5, d);
        // Passing false writes only the start or end date field, chosen by editingStart.
        this$0.updateDateField(false);
    }

    private static final void onTimeSet(SimTrackScheduleActivity this$0, TimePicker timePicker, int hour, int minute) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Fields 11 and 12 are HOUR_OF_DAY (0 to 23) and MINUTE. The date part of the calendar is
        // left unchanged.
        this$0.getCalendar().set(11, hour);
        this$0.getCalendar().set(12, minute);
        this$0.updateTimeField();
    }

    private final void observeSchedule() {
        LiveData observer = getViewModel().getScheduleSimTrackResult();
        Function1 handler = new ResponseHandler();
        // Tied to this activity's lifecycle, so schedule results reach the handler only while the
        // screen is at least started.
        observer.observe(this, data -> handler.invoke(data));
    }

    private final class ResponseHandler extends Lambda implements Function1 {
        ResponseHandler() {
            super(1);
        }

        public final void handleStateDefault(ViewModelsResponse<ApiResponseModel<Object>> response) {
            switch (response.getState()) {
                case LOADING:
                    SimTrackScheduleActivity.this.getLoadingAnimation().show();
                    break;
                case SUCCESS:
                    SimTrackScheduleActivity.this.getLoadingAnimation().hide();
                    // On success the schedule string is shown as a toast and the screen stays open
                    // for another request.
                    Toast.makeText(SimTrackScheduleActivity.this,
                            SimTrackScheduleActivity.this.getResources().getString(R.string.schedule),
                            Toast.LENGTH_SHORT).show();
                    break;
                case ERROR: {
                    SimTrackScheduleActivity.this.getLoadingAnimation().hide();
                    ApiErrorModel apiErrorModel = response.getApiErrorModel();
                    // A response without an error model passes null to handleApiError.
                    SimTrackScheduleActivity.this.handleApiError(apiErrorModel != null ? apiErrorModel.getException() : null);
                    break;
                }
                default:
                    break;
            }
        }

        @Override
        public Object invoke(Object viewModelsResponse) {
            handleStateDefault((ViewModelsResponse<ApiResponseModel<Object>>) viewModelsResponse);
            return Unit.INSTANCE;
        }
    }

    private final void submitSchedule() {
        int frequency;
        // Start and end are each built from a date field's text and a time field's text joined by
        // one space, in whatever form the fields currently hold.
        String startDate = getBinding().filterDateFromDate.getText() + " " + getBinding().filterDateFromTime.getText();
        String endDate = getBinding().filterDateToDate.getText() + " " + getBinding().filterDateToTime.getText();
        Object selectedVehicle = getBinding().sprVehicles.getSelectedItem();
        // The spinner shows vehicle numbers, and the map turns the selected one into its id, which
        // is sent as ouid. With no vehicle selected, ouid is null.
        String vNo = vehicleIdsByNo != null && selectedVehicle != null ? vehicleIdsByNo.get(selectedVehicle.toString()) : null;
        SimTrackData model = new SimTrackData();
        model.setOuid(vNo);
        model.setStart(startDate);
        model.setEnd(endDate);
        try {
            // Any parse failure, such as an empty field, non-digits or a value beyond int range,
            // shows the number-format message and sends nothing.
            frequency = Integer.parseInt(getBinding().etFrequency.getText().toString());
        } catch (Exception e) {
            Toast.makeText(this, getResources().getString(R.string.enter_in_number_format), Toast.LENGTH_SHORT).show();
            return;
        }
        // Only multiples of 30 are accepted: 60 and 0 pass, while 45 shows the multiple message. A
        // negative multiple such as -30 also passes, since its remainder is 0.
        if (frequency % 30 == 0) {
            model.setFrequency(frequency);
            getLoadingAnimation().show();
            getViewModel().scheduleSimTrack(model);
        } else {
            Toast.makeText(this, getResources().getString(R.string.frequency_in_multiple), Toast.LENGTH_SHORT).show();
        }
    }

    private final void showDatePicker(boolean isAll) {
        // One second before now, used as the earliest selectable date, so past days are blocked
        // while today stays selectable.
        long minDate = System.currentTimeMillis() - 1000;
        DatePicker pickerDialog = datePickerDialog != null ? datePickerDialog.getDatePicker() : null;
        String date = editingStart ?
                getBinding().filterDateFromDate.getText().toString() :
                getBinding().filterDateToDate.getText().toString();
        // Loads the edited field's date into the calendar so the dialog opens on the value already
        // shown.
        Date date2 = DateHelper.instance.parseDateOrNow(date);
        if (date2 != null) {
            getCalendar().setTime(date2);
        }
        if (pickerDialog != null) {
            pickerDialog.updateDate(getCalendar().get(1), getCalendar().get(2), getCalendar().get(5));
        }
        if (pickerDialog != null) {
            // Applied on every open because the same dialog object is reused.
            pickerDialog.setMinDate(minDate);
        }
        if (datePickerDialog != null) {
            datePickerDialog.show();
        }
    }

    private final void showTimePicker() {
        String time = editingStart ?
                getBinding().filterDateFromTime.getText().toString() :
                getBinding().filterDateToTime.getText().toString();
        // When parsing succeeds, setTime replaces the calendar's whole value, date included, with
        // the parsed one. When it returns null, the previous value is kept.
        Date date = DateHelper.instance.parseTime(time);
        if (date != null) {
            getCalendar().setTime(date);
        }
        // A new dialog is built on each open, in 24-hour mode (last argument true), starting at
        // the calendar's HOUR_OF_DAY and MINUTE.
        TimePickerDialog timePickerDialog = new TimePickerDialog(
                this, timeSetListener, getCalendar().get(11), getCalendar().get(12), true);
        timePickerDialog.show();
    }

    private final void setupToolbar() {
        setSupportActionBar(getBinding().toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getResources().getString(R.string.schedule_device));
        }
        ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setDisplayHomeAsUpEnabled(true);
        }
        getBinding().toolbar.setNavigationIcon(R.drawable.back_action);
        final SimTrackScheduleActivity simTrackScheduleActivity = this;
        getBinding().toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                SimTrackScheduleActivity.onToolbarNavigationClick(simTrackScheduleActivity, view);
            }
        });
    }

    private static final void onToolbarNavigationClick(SimTrackScheduleActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

    private final void updateDateField(boolean allFields) {
        String formattedDate = DateHelper.instance.getDateFormat().format(getCalendar().getTime());

        // true writes the same date to both fields; onCreate uses this once so both start at the
        // calendar's date. false writes only the field chosen by editingStart.
        if (allFields) {
            getBinding().filterDateToDate.setText(formattedDate);
            getBinding().filterDateFromDate.setText(formattedDate);
        } else {
            if (!editingStart) {
                getBinding().filterDateToDate.setText(formattedDate);
            } else {
                getBinding().filterDateFromDate.setText(formattedDate);
            }
        }
    }

    private final void updateTimeField() {
        // Formats only the time of day with DateHelper's time format, so the date part of the
        // calendar does not reach the field.
        String formattedTime = DateHelper.instance.getTimeFormat().format(getCalendar().getTime());
        if (editingStart) {
            getBinding().filterDateFromTime.setText(formattedTime);
        } else {
            getBinding().filterDateToTime.setText(formattedTime);
        }
    }

    public final SimTrackBinding getBinding() {
        SimTrackBinding simTrackBinding = binding;
        if (simTrackBinding != null) {
            return simTrackBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final Calendar getCalendar() {
        Calendar calendar = myCalendar;
        if (calendar != null) {
            return calendar;
        }
        Intrinsics.throwUninitializedPropertyAccessException("myCalendar");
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

    public final void setBinding(SimTrackBinding simTrackBinding) {
        Intrinsics.checkNotNullParameter(simTrackBinding, "<set-?>");
        binding = simTrackBinding;
    }

    public final void setCalendar(Calendar calendar) {
        Intrinsics.checkNotNullParameter(calendar, "<set-?>");
        myCalendar = calendar;
    }

    public final void setViewModel(SimTrackViewModel simTrackViewModel) {
        Intrinsics.checkNotNullParameter(simTrackViewModel, "<set-?>");
        viewModel = simTrackViewModel;
    }

    @Override
    public void onClick(View view) {
        Integer id = view != null ? view.getId() : null;
        if (id != null && id == R.id.filter_date_from_date) {
            // editingStart is set before each picker opens, because both the dialog setup and its
            // callback read it to pick the field.
            editingStart = true;
            showDatePicker(false);

        } else if (id != null && id == R.id.filter_date_to_date) {
            editingStart = false;
            showDatePicker(true);

        } else if (id != null && id == R.id.filter_date_from_time) {
            // start time picker
            editingStart = true;
            showTimePicker();
        } else {

            if (id != null && id == R.id.filter_date_to_time) {
                // end time picker
                editingStart = false;
                showTimePicker();

            } else if (id != null && id == R.id.btn_schedule) {
                submitSchedule();
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SimTrackBinding simTrackBinding = SimTrackBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(simTrackBinding, "inflate(layoutInflater)");
        setBinding(simTrackBinding);
        setContentView((View) getBinding().getRootLayout());
        setupToolbar();
        setViewModel(new ViewModelProvider(this).get(SimTrackViewModel.class));
        // Must exist before populateVehicles, which fills and reads the map only when it is
        // non-null.
        vehicleIdsByNo = new HashMap<>();
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "getInstance()");
        // Set before setupPickers and updateDateField, which read it through getCalendar and would
        // throw without it.
        setCalendar(calendar);
        populateVehicles();
        // The vehicles come from the server; the spinner is filled again when they arrive.
        getViewModel().getVehiclesResult().observe(this, response -> {
            // Only successful responses with a body replace the list. Loading and error states
            // leave the spinner as it is.
            if (response.getState() == com.renlavel.gps.tracker.enums.State.SUCCESS && response.getApiResponseModel() != null) {
                vehicles = response.getApiResponseModel().getVehicleDataList();
                populateVehicles();
            }
        });
        // Called after the observer is attached, so the loaded list arrives through it.
        getViewModel().loadVehicles();
        setupPickers();
        observeSchedule();
        // Writes the calendar's current date, which is today at this point, into both date fields.
        updateDateField(true);
    }

}
