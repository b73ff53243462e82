/*
 * Shows a dialog where the user picks a date-and-time range and any of seven driver-monitoring
 * event types, then hands the choice to the report callback held by the base class. The date and
 * time labels are both display and state: the picker listeners write into the shared base-class
 * calendar, and updateDateFields or updateTimeField format it back into whichever label the
 * startDateSelected flag points at. onClick sets that flag before opening a picker, because the
 * listeners read it only when the user confirms. On submit the label texts are joined into one
 * range string and the ticked types are appended to the base-class list, and every dismissal posts
 * false to the LiveData given by the host.
 */
package com.renlavel.gps.tracker.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import app.ui.binding.ReportFilterBinding;
import app.report.DateHelper;
import app.report.PrefStore;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.enums.DmsEventType;
import com.renlavel.gps.tracker.model.ReportRequestData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class DmsReportFilterFragment extends ReportFilterFragment implements View.OnClickListener {
    /**
     * Assigned in onCreateView; every view access below goes through it, so nothing may read it
     * before the view is inflated.
     */
    public ReportFilterBinding binding;
    /**
     * When true, cancel only closes the dialog; when false it also finishes the hosting activity.
     */
    private boolean embedded;
    private String title;

    /**
     * The framework uses this constructor when it recreates the fragment; title and embedded then
     * come back from saved state in onCreate, while the dismiss LiveData is a new instance created
     * here.
     */
    public DmsReportFilterFragment() {
        this.mIsDismissed = new MutableLiveData<>();
    }

    /**
     * The host keeps mIsDismissed to observe dismissal; title becomes the heading in
     * onViewCreated.
     */
    public DmsReportFilterFragment(MutableLiveData<Boolean> mIsDismissed, String title, boolean embedded) {
        this.mIsDismissed = mIsDismissed;
        this.title = title;
        this.embedded = embedded;
    }

    /**
     * Receives false from onDismiss each time the dialog closes, whichever button or gesture
     * closed it.
     */
    private final MutableLiveData<Boolean> mIsDismissed;

    public ReportFilterBinding getBinding() {
        return binding;
    }

    public void setBinding(ReportFilterBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated fragment has saved state; if a key is absent, the value set by the
        // constructor is kept.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title", title);
            embedded = savedInstanceState.getBoolean("embedded", embedded);
        }
        onAttachContext(getContext());
        // A new empty list for each creation; submit appends the selected event values to it.
        setLists(new ArrayList<>());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dms_report_filter_view, container, false);
        binding = ReportFilterBinding.bind(view);

        // In 12-hour mode the layout's default times are replaced with 12-hour text for the start
        // and end of the day.
        if (PrefStore.accessor.isTwelveHourTimeFormat()) {

            getBinding().dateToTime.setText("11:59 PM");
            getBinding().dateFromTime.setText("00:00 AM");
        }

        // The transparent window background leaves only the inflated layout visible; when the
        // fragment has no dialog or window, this step is skipped.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Ticking or unticking select-all forces all seven event boxes to the same state.
        getBinding().selectAll.setOnCheckedChangeListener(
                (buttonView, isChecked) -> {
                    getBinding().drowsiness.setChecked(isChecked);
                    getBinding().distraction.setChecked(isChecked);
                    getBinding().yawning.setChecked(isChecked);
                    getBinding().phoneUsing.setChecked(isChecked);
                    getBinding().smoking.setChecked(isChecked);
                    getBinding().driverAbsence.setChecked(isChecked);
                    getBinding().cameraBlocking.setChecked(isChecked);
                }
        );

        getBinding().title.setText(title);
        getBinding().toLabel.setOnClickListener(this);
        getBinding().fromLabel.setOnClickListener(this);
        getBinding().dateFromTime.setOnClickListener(this);
        getBinding().dateToTime.setOnClickListener(this);
        getBinding().reportCancel.setOnClickListener(this);
        getBinding().submit.setOnClickListener(this);

        // The shared calendar starts at now, so the initial fill below puts today's date in both
        // labels.
        Calendar c = Calendar.getInstance();
        setMyCalendar(c);

        updateDateFields(true, Calendar.getInstance());
        // Runs when a date is confirmed. The calendar takes the picked day and keeps its time of
        // day, and a second calendar gets the day 30 days later, capped at now. For example,
        // picking a day 40 days ago gives an end 10 days ago. Picking 10 days ago would give a day
        // 20 days ahead, which is cut back to now.
        setDateSetListener((view1, year, month, dayOfMonth) -> {
            getMyCalendar().set(Calendar.YEAR, year);
            getMyCalendar().set(Calendar.MONTH, month);
            getMyCalendar().set(Calendar.DAY_OF_MONTH, dayOfMonth);

            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month, dayOfMonth);
            calendar.add(Calendar.DATE, 30);

            Calendar date = Calendar.getInstance();
            // the end of the range never goes past the current time
            if (calendar.after(date)) {
                calendar.setTime(date.getTime());
            }
            updateDateFields(false, calendar);
        });

        // Only hour and minute change; updateTimeField then writes the calendar into the start or
        // end time label.
        setTimeSetListener((timePicker, hourOfDay, minute) -> {
            getMyCalendar().set(Calendar.HOUR_OF_DAY, hourOfDay);
            getMyCalendar().set(Calendar.MINUTE, minute);
            updateTimeField();
        });
    }

    @Override
    public void onClick(View v) {
        // A null view maps to a null id, so no branch matches and the click is ignored.
        Integer id = v != null ? v.getId() : null;
        // Each picker branch first records which end of the range is being edited, because the
        // picker listeners choose their target label from that flag.
        if (id != null && id == R.id.tv_from) {
            setStartDateSelected(true);
            showDatePicker(false);
        } else if (id != null && id == R.id.tv_to) {
            setStartDateSelected(false);
            showDatePicker(true);
        } else if (id != null && id == R.id.filter_date_from_time) {
            setStartDateSelected(true);
            showTimePicker();
        } else if (id != null && id == R.id.filter_date_to_time) {
            setStartDateSelected(false);
            showTimePicker();
        } else if (id != null && id == R.id.filter_report_cancel) {
            dismiss();
            if (embedded) {
                return;
            }
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        } else if (id != null && id == R.id.submit) {

            String toTime, fromTime;
            // In 12-hour mode the label text goes through normalizeTime before it enters the
            // range; in 24-hour mode it is used as shown.
            if (PrefStore.accessor.isTwelveHourTimeFormat()) {
                toTime = DateHelper.instance.normalizeTime(getBinding().dateToTime.getText().toString());
                fromTime = DateHelper.instance.normalizeTime(getBinding().dateFromTime.getText().toString());
            } else {
                toTime = getBinding().dateToTime.getText().toString();
                fromTime = getBinding().dateFromTime.getText().toString();
            }

            // The range is one string: from-date and from-time, a dash, then to-date and to-time,
            // taken from whatever the four labels display.
            String selectedDate = getBinding().fromLabel.getText() + " " + fromTime
                    + " - " + getBinding().toLabel.getText() + " " + toTime;

            setReportRequestData(new ReportRequestData());
            getReportRequestData().setDateRange(selectedDate);

            // Each ticked box appends its event type's UI value as a string, in the fixed order
            // drowsiness through camera blocking.
            if (getBinding().drowsiness.isChecked()) {
                getLists().add(String.valueOf(DmsEventType.Drowsiness.getUiValue()));
            }
            if (getBinding().distraction.isChecked()) {
                getLists().add(String.valueOf(DmsEventType.Distraction.getUiValue()));
            }
            if (getBinding().yawning.isChecked()) {
                getLists().add(String.valueOf(DmsEventType.Yawning.getUiValue()));
            }
            if (getBinding().phoneUsing.isChecked()) {
                getLists().add(String.valueOf(DmsEventType.Phone.getUiValue()));
            }
            if (getBinding().smoking.isChecked()) {
                getLists().add(String.valueOf(DmsEventType.Smoking.getUiValue()));
            }
            if (getBinding().driverAbsence.isChecked()) {
                getLists().add(String.valueOf(DmsEventType.Driver_Absence.getUiValue()));
            }
            if (getBinding().cameraBlocking.isChecked()) {
                getLists().add(String.valueOf(DmsEventType.CAMERA_BLOCKING.getUiValue()));
            }

            getReportRequestData().setReportTypes(getLists());

            // With no listener set, the request is built but not delivered; the dialog still
            // closes.
            ReportCallback reportCallback = getReportListener();
            if (reportCallback != null) {
                reportCallback.onReportSelected(getReportRequestData());
            }
            dismiss();
        }
    }

    /**
     * Opens a date picker for the start (end false) or the end (end true) of the range. The picker
     * opens on the date in the label being edited, parsed by parseDateOrNow, and that date also
     * overwrites the shared calendar. The latest choosable moment starts at one second before now.
     */
    private void showDatePicker(boolean end) {
        long maxDate = System.currentTimeMillis() - 1000;
        DatePickerDialog datePickerDialog = new DatePickerDialog(requireActivity(), getDateSetListener(),
                getMyCalendar().get(Calendar.YEAR), getMyCalendar().get(Calendar.MONTH),
                getMyCalendar().get(Calendar.DAY_OF_MONTH));
        DatePicker datePicker = datePickerDialog.getDatePicker();

        Date startDate = DateHelper.instance.parseDateOrNow(isStartDateSelected() ? getBinding().fromLabel.getText().toString() : getBinding().toLabel.getText().toString());
        getMyCalendar().setTime(startDate);
        datePicker.updateDate(getMyCalendar().get(Calendar.YEAR), getMyCalendar().get(Calendar.MONTH), getMyCalendar().get(Calendar.DAY_OF_MONTH));
        datePicker.setMaxDate(maxDate);

        // For the end, the earliest day is the start date and the latest is at most 30 days after
        // it. For a start 45 days ago the difference is 45, so the limit becomes the start plus
        // 30, which is 15 days ago. For a start 20 days ago the limit stays at now minus one
        // second.
        if (end) {
            Date fromDate = DateHelper.instance.parseDateOrNow(getBinding().fromLabel.getText().toString());
            // The calendar is moved to the start date so that the 30-day addition below counts
            // from it.
            getMyCalendar().setTime(fromDate);

            datePicker.setMinDate(fromDate.getTime());

            // Calculate the difference in days
            long difference = daysBetween(fromDate, currentDate());
            // daysBetween truncates, so 30 days and 23 hours counts as 30 and keeps the now-based
            // limit.
            if (difference > 30) {
                getMyCalendar().add(Calendar.DATE, 30);
                maxDate = getMyCalendar().getTimeInMillis();
                datePicker.setMaxDate(maxDate);
            } else {
                datePicker.setMaxDate(maxDate);
            }
        } else {
            // Setting the lower bound to the epoch leaves only the upper bound in force for the
            // start picker.
            datePicker.setMinDate(0);
        }
        datePickerDialog.show();
    }

    /**
     * Counts whole days between the two instants, truncated toward zero; the result is negative if
     * endDate is earlier.
     */
    private long daysBetween(Date startDate, Date endDate) {
        long difference = endDate.getTime() - startDate.getTime();
        return difference / (1000 * 60 * 60 * 24); // Difference in days
    }

    private Date currentDate() {
        return Calendar.getInstance().getTime();
    }

    /**
     * Seeds the time picker from the start or end time label; if parseTime returns null, the
     * calendar keeps its current time. The dialog uses 24-hour mode unless the 12-hour preference
     * is set.
     */
    private void showTimePicker() {

        Date time = DateHelper.instance.parseTime(isStartDateSelected() ? getBinding().dateFromTime.getText().toString() : getBinding().dateToTime.getText().toString());

        if (time != null) getMyCalendar().setTime(time);

        boolean is24HrsFormat = !PrefStore.accessor.isTwelveHourTimeFormat();

        new TimePickerDialog(getActivity(), getTimeSetListener(), getMyCalendar().get(Calendar.HOUR_OF_DAY),
                getMyCalendar().get(Calendar.MINUTE), is24HrsFormat).show();
    }

    // Fills the date labels; the first pick after the initial fill sets both ends of the range
    private void updateDateFields(boolean initial, Calendar calendar) {
        // selectedDate always comes from the shared calendar and endDate from the argument; the
        // initial fill writes the calendar's date into both labels.
        String selectedDate = DateHelper.instance.dateFormat().format(getMyCalendar().getTime());
        String endDate = DateHelper.instance.dateFormat().format(calendar.getTime());
        boolean firstDateSelection;
        if (initial) {
            getBinding().toLabel.setText(selectedDate);
            getBinding().fromLabel.setText(selectedDate);
            firstDateSelection = true;
        } else {
            // After the first pick, choosing the start again rewrites both labels, with the end
            // set to the capped 30-day date, while choosing the end changes only the end label.
            if (!isFirstDateSelection()) {
                if (isStartDateSelected()) {
                    getBinding().fromLabel.setText(selectedDate);
                    getBinding().toLabel.setText(endDate);
                    return;
                }
                getBinding().toLabel.setText(selectedDate);
                return;
            }
            getBinding().fromLabel.setText(selectedDate);
            getBinding().toLabel.setText(endDate);
            firstDateSelection = false;
        }
        setFirstDateSelection(firstDateSelection);
    }

    /**
     * Formats the whole calendar with the format that matches the time preference and writes the
     * result to the start or end time label, as chosen by the flag.
     */
    private void updateTimeField() {
        String time = (PrefStore.accessor.isTwelveHourTimeFormat() ? DateHelper.instance.twelveHourTimeFormat()
                : DateHelper.instance.twentyFourHourTimeFormat()).format(getMyCalendar().getTime());
        (isStartDateSelected() ? getBinding().dateFromTime : getBinding().dateToTime).setText(time);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saved so that onCreate can restore them after the framework recreates the fragment
        // through the no-argument constructor.
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putBoolean("embedded", embedded);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // LiveData.setValue must run on the main thread, and onDismiss callbacks arrive there.
        mIsDismissed.setValue(false);
    }
}
