/*
 * Shows a dialog for picking a date-and-time range and any of four driving-violation types (harsh
 * acceleration, braking, cornering and over-speed), then passes the result to the report callback
 * from the base class. A click on a date or time label sets the startDateSelected flag and opens a
 * picker. The picker listeners write into the shared base-class calendar and format it back into
 * the label the flag selects. Submit joins the four label texts into one range string, appends the
 * ticked types to the base-class list and closes the dialog, and the dismissal posts false to the
 * host's LiveData.
 */
package com.renlavel.gps.tracker.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import app.ui.binding.FilterDialogBinding;
import app.report.DateHelper;
import app.report.PrefStore;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.enums.DrivingViolationTypes;
import com.renlavel.gps.tracker.model.ReportRequestData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class EditNameDialogFragment extends ReportFilterFragment implements View.OnClickListener {

    /**
     * Bound in onCreateView; all later view access reads it.
     */
    public FilterDialogBinding binding;
    /**
     * Decides whether cancel also finishes the hosting activity.
     */
    private boolean embedded;
    private String title;

    /**
     * The framework uses this form when it recreates the fragment. It delegates with a new
     * LiveData, no title and embedded off, and onCreate then restores title and embedded from
     * saved state.
     */
    public EditNameDialogFragment() {
        this(new MutableLiveData<>(), null, false);
    }

    public EditNameDialogFragment(MutableLiveData<Boolean> mIsDismissed, String title, boolean embedded) {
        this.mIsDismissed = mIsDismissed;
        this.title = title;
        this.embedded = embedded;
    }

    /**
     * Set to false in onDismiss whenever the dialog closes.
     */
    private final MutableLiveData<Boolean> mIsDismissed;

    public FilterDialogBinding getBinding() {
        return binding;
    }

    public void setBinding(FilterDialogBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved values replace the constructor values; a missing key keeps the current value.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title", title);
            embedded = savedInstanceState.getBoolean("embedded", embedded);
        }
        onAttachContext(getContext());
        // A new empty list that submit fills with violation UI values.
        setLists(new ArrayList<>());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.driving_behaviour_report_filter, container, false);

        binding = FilterDialogBinding.bind(view);

        // In 12-hour mode the layout's default time texts are replaced.
        if (PrefStore.accessor.isTwelveHourTimeFormat()) {
            getBinding().toTimeView.setText("11:59 PM");
            getBinding().fromTimeView.setText("00:00 AM");
        }

        // The heading shows the title passed to the constructor or restored in onCreate; a null
        // title leaves it empty.
        getBinding().titleView.setText(title);

        // The dialog and its window may each be absent, so both are checked before the background
        // is made transparent.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().toLabelView.setOnClickListener(this);
        getBinding().fromLabelView.setOnClickListener(this);
        getBinding().fromTimeView.setOnClickListener(this);
        getBinding().toTimeView.setOnClickListener(this);
        getBinding().cancelButton.setOnClickListener(this);
        getBinding().submitButton.setOnClickListener(this);

        // The calendar starts at now, so the initial fill shows today in both labels.
        Calendar c = Calendar.getInstance();
        setMyCalendar(c);

        updateDateFields(true, Calendar.getInstance());

        // On a confirmed date, the calendar takes the chosen day and keeps its time, and a second
        // calendar holds that day plus 30 days, limited to now. Choosing 5 days ago gives a day 25
        // days ahead, which is cut back to now. Choosing 60 days ago gives 30 days ago.
        setDateSetListener((view1, year, month, dayOfMonth) -> {

            getMyCalendar().set(Calendar.YEAR, year);
            getMyCalendar().set(Calendar.MONTH, month);
            getMyCalendar().set(Calendar.DAY_OF_MONTH, dayOfMonth);

            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month, dayOfMonth);
            calendar.add(Calendar.DATE, 30);

            Calendar date = Calendar.getInstance();
            if (calendar.after(date)) {
                calendar.setTime(date.getTime());
            }

            updateDateFields(false, calendar);
        });

        // Changes only the hour and minute of the shared calendar, then refreshes the time label
        // the flag points at.
        setTimeSetListener((timePicker, hourOfDay, minute) -> {
            getMyCalendar().set(Calendar.HOUR_OF_DAY, hourOfDay);
            getMyCalendar().set(Calendar.MINUTE, minute);
            updateTimeField();
        });
    }

    @Override
    public void onClick(@NonNull View view) {
        // The flag is set before each picker opens, because the listeners read it only when the
        // user confirms; ids not listed fall through to the empty default.
        switch (view.getId()) {
            case R.id.tv_to:
                setStartDateSelected(false);
                showDatePicker(true);
                return;
            case R.id.tv_from:
                setStartDateSelected(true);
                showDatePicker(false);
                return;
            case R.id.filter_date_to_time:
                setStartDateSelected(false);
                showTimePicker();
                return;
            case R.id.filter_date_from_time:
                setStartDateSelected(true);
                showTimePicker();
                return;
            case R.id.submit:
                String toTime;
                String fromTime;
                // In 12-hour mode the label text is passed through normalizeTime before use; in
                // 24-hour mode it is taken as shown.
                if (PrefStore.accessor.isTwelveHourTimeFormat()) {
                    toTime = DateHelper.instance.normalizeTime(getBinding().toTimeView.getText().toString());
                    fromTime = DateHelper.instance.normalizeTime(getBinding().fromTimeView.getText().toString());
                } else {
                    toTime = getBinding().toTimeView.getText().toString();
                    fromTime = getBinding().fromTimeView.getText().toString();
                }
                // The range text is the from label, from time, a dash, then the to label and to
                // time.
                String selectedDate = getBinding().fromLabelView.getText() + " " + fromTime + " - " +
                        getBinding().toLabelView.getText() + " " + toTime;

                setReportRequestData(new ReportRequestData());
                getReportRequestData().setDateRange(selectedDate);

                // Each ticked box appends its type's UI value, in the order acceleration, braking,
                // cornering, over-speed; if none are ticked, the list is left as it was.
                if (getBinding().cbAcceleration.isChecked()) {
                    getLists().add(DrivingViolationTypes.HARSH_ACCELERATION.getUiValue());
                }
                if (getBinding().cbBreaking.isChecked()) {
                    getLists().add(DrivingViolationTypes.HARSH_BRAKING.getUiValue());
                }
                if (getBinding().cbCornering.isChecked()) {
                    getLists().add(DrivingViolationTypes.HARSH_CORNERING.getUiValue());
                }
                if (getBinding().cbOverspeed.isChecked()) {
                    getLists().add(DrivingViolationTypes.OVER_SPEED.getUiValue());
                }

                getReportRequestData().setReportTypes(getLists());

                // Without a listener nothing is delivered, but the dialog still closes.
                ReportCallback reportCallback = getReportListener();
                if (reportCallback != null) {
                    reportCallback.onReportSelected(getReportRequestData());
                }
                dismiss();
                return;
            case R.id.filter_report_cancel:
                // In embedded use only the dialog closes; otherwise the activity is finished too.
                dismiss();
                if (embedded) {
                    return;
                }
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            default:
        }
    }


    /**
     * Opens the date picker for the start (end false) or the end (end true). It opens on the
     * edited label's date, and the shared calendar is moved to that date; the upper bound starts
     * at one second before now.
     */
    private void showDatePicker(boolean end) {
        long maxDate = System.currentTimeMillis() - 1000;
        DatePickerDialog datePickerDialog = new DatePickerDialog(requireActivity(), getDateSetListener(),
                getMyCalendar().get(Calendar.YEAR), getMyCalendar().get(Calendar.MONTH),
                getMyCalendar().get(Calendar.DAY_OF_MONTH));
        DatePicker datePicker = datePickerDialog.getDatePicker();

        Date startDate = DateHelper.instance.parseDateOrNow(isStartDateSelected() ? getBinding().fromLabelView.getText().toString() : getBinding().toLabelView.getText().toString());
        getMyCalendar().setTime(startDate);
        datePicker.updateDate(getMyCalendar().get(Calendar.YEAR), getMyCalendar().get(Calendar.MONTH), getMyCalendar().get(Calendar.DAY_OF_MONTH));
        datePicker.setMaxDate(maxDate);

        // For the end, the start date is the lower bound. The upper bound becomes the start plus
        // 30 days only when more than 30 whole days have passed, so for a start 50 days ago the
        // bound is 20 days ago.
        if (end) {
            Date fromDate = DateHelper.instance.parseDateOrNow(getBinding().fromLabelView.getText().toString());
            getMyCalendar().setTime(fromDate);

            datePicker.setMinDate(fromDate.getTime());

            // Calculate the difference in days
            long difference = daysBetween(fromDate, currentDate());
            if (difference > 30) {
                getMyCalendar().add(Calendar.DATE, 30);
                maxDate = getMyCalendar().getTimeInMillis();
                datePicker.setMaxDate(maxDate);
            } else {
                datePicker.setMaxDate(maxDate);
            }
        } else {
            // The start picker's lower bound is the epoch.
            datePicker.setMinDate(0);
        }
        datePickerDialog.show();
    }

    /**
     * Counts whole days between the two instants, truncated toward zero.
     */
    private long daysBetween(Date startDate, Date endDate) {
        long difference = endDate.getTime() - startDate.getTime();
        return difference / (1000 * 60 * 60 * 24); // Difference in days
    }

    private Date currentDate() {
        return Calendar.getInstance().getTime();
    }

    private void showTimePicker() {
        // Seeds the picker from the edited time label through parseTime and shows it in 24-hour
        // mode unless the 12-hour preference is set.
        Date time = DateHelper.instance.parseTime(isStartDateSelected() ? getBinding().fromTimeView.getText().toString() : getBinding().toTimeView.getText().toString());
        getMyCalendar().setTime(time);
        boolean is24HrsFormat = !PrefStore.accessor.isTwelveHourTimeFormat();
        new TimePickerDialog(getActivity(), getTimeSetListener(), getMyCalendar().get(Calendar.HOUR_OF_DAY),
                getMyCalendar().get(Calendar.MINUTE), is24HrsFormat).show();
    }

    // Fills the date labels; the first pick after the initial fill sets both ends of the range
    private void updateDateFields(boolean initial, Calendar calendar) {
        String selectedDate = DateHelper.instance.dateFormat().format(getMyCalendar().getTime());
        String endDate = DateHelper.instance.dateFormat().format(calendar.getTime());
        boolean firstDateSelection;
        if (initial) {
            getBinding().toLabelView.setText(selectedDate);
            getBinding().fromLabelView.setText(selectedDate);
            firstDateSelection = true;
        } else {
            // On later picks, editing the start rewrites both labels, with the end set to the
            // capped 30-day date; editing the end rewrites only the end label.
            if (!isFirstDateSelection()) {
                if (isStartDateSelected()) {
                    getBinding().fromLabelView.setText(selectedDate);
                    getBinding().toLabelView.setText(endDate);
                    return;
                }
                getBinding().toLabelView.setText(selectedDate);
                return;
            }
            getBinding().fromLabelView.setText(selectedDate);
            getBinding().toLabelView.setText(endDate);
            firstDateSelection = false;
        }
        setFirstDateSelection(firstDateSelection);
    }

    /**
     * Writes the calendar's time, in the preferred format, to the start or end time label.
     */
    private void updateTimeField() {
        String time = (PrefStore.accessor.isTwelveHourTimeFormat() ? DateHelper.instance.twelveHourTimeFormat()
                : DateHelper.instance.twentyFourHourTimeFormat()).format(getMyCalendar().getTime());
        (isStartDateSelected() ? getBinding().fromTimeView : getBinding().toTimeView).setText(time);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Restored in onCreate when the framework recreates the fragment.
        outState.putString("title", title);
        outState.putBoolean("embedded", embedded);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Tells the host the dialog is gone, however it was closed.
        mIsDismissed.setValue(false);
    }
}
