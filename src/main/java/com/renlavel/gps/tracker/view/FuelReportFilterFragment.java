/*
 * Shows a dialog for choosing a fuel report's date and time range and which of the fill and eject
 * reports to include, then hands the choice to the callback from ReportFilterFragment. One shared
 * calendar from the parent holds the date or time being edited. The parent's start and end flags
 * tell the picker listeners which text field to write. onViewCreated wires clicks, installs the
 * date and time listeners and fills both date fields with today. Submit reads the fields back,
 * builds a FuelReportRequestData, calls the callback and dismisses, and every dismissal posts
 * false to isDismissed.
 */
package com.renlavel.gps.tracker.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.RelativeLayout;

import androidx.lifecycle.MutableLiveData;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.enums.DownloadReportType;
import com.renlavel.gps.tracker.model.FuelReportRequestData;

import app.ui.binding.FuelCheckBinding;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.report.DateHelper;
import app.report.PrefStore;

public final class FuelReportFilterFragment extends ReportFilterFragment implements View.OnClickListener {
    public FuelCheckBinding binding;
    private FuelReportRequestData fuelReportRequestData;
    /**
     * Longest allowed span in days between the start and end date; a start date plus 6 caps the
     * end date offered.
     */
    private int maxRangeDays;
    /**
     * When true, cancel only closes the dialog; when false, it also finishes the host activity.
     */
    private final boolean isEmbedded;
    private final String title;
    /**
     * Receives false from onDismiss, so whoever passed it in learns that the dialog closed.
     */
    private final MutableLiveData<Boolean> isDismissed;

    public FuelReportFilterFragment() {
        // No-argument form the framework uses when it recreates the fragment: no title, not
        // embedded, and a fresh LiveData of its own.
        this(new MutableLiveData<>(), null, false);
    }

    public FuelReportFilterFragment(MutableLiveData<Boolean> isDismissed, String title, boolean isEmbedded) {
        super();
        this.isDismissed = isDismissed;
        this.title = title;
        this.isEmbedded = isEmbedded;
        this.maxRangeDays = 6;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onAttachContext(getContext());
        // The list of chosen report names starts empty for each created fragment.
        setLists(new ArrayList<String>());
    }

    @SuppressLint({"SetTextI18n"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FuelCheckBinding bind = FuelCheckBinding.bind(inflater.inflate(R.layout.fuel_fill_eject_report_filter, container, false));
        setBinding(bind);
        // In 12-hour mode the default times are replaced with 12-hour text; otherwise the layout's
        // own texts stay.
        if (PrefStore.INSTANCE.isTwelveHourFormat()) {
            getBinding().filterDateToTime.setText("11:59 PM");
            getBinding().filterDateFromTime.setText("00:00 AM");
        }
        getBinding().filterTitle.setText(this.title);
        final Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Color 0 is fully transparent, so only the layout's own background shows around
                // the content.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        RelativeLayout root = getBinding().getRoot();
        return root;
    }

    public final FuelCheckBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(FuelCheckBinding fuelCheckBinding) {
        this.binding = fuelCheckBinding;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().toText.setOnClickListener(this);
        getBinding().fromText.setOnClickListener(this);
        getBinding().filterDateFromTime.setOnClickListener(this);
        getBinding().filterDateToTime.setOnClickListener(this);
        getBinding().filterReportCancel.setOnClickListener(this);
        getBinding().submitButton.setOnClickListener(this);
        Calendar calendar = Calendar.getInstance();
        setMyCalendar(calendar);
        // Writes the picked day into the shared calendar, which updateDateFields then formats as
        // the current date.
        setDateSetListener((datePicker, year, month, day) -> {
            getMyCalendar().set(Calendar.YEAR, year);
            getMyCalendar().set(Calendar.MONTH, month);
            getMyCalendar().set(Calendar.DAY_OF_MONTH, day);
            // The end date is the picked date plus the allowed range, but never later than today
            Calendar calendar2 = Calendar.getInstance();
            // set keeps the current time of day, so the cap compares instants. With a range of 6,
            // picking the 1st gives the 7th, while picking two days ago gives today.
            calendar2.set(year, month, day);
            calendar2.add(Calendar.DAY_OF_MONTH, maxRangeDays);
            Calendar today = Calendar.getInstance();
            if (calendar2.after(today)) {
                calendar2.setTime(today.getTime());
            }
            updateDateFields(false, calendar2);
        });
        // Time picks go into the same shared calendar, and updateTimeField chooses the field from
        // the start flag.
        setTimeSetListener((timePicker, hourOfDay, minute) -> {
            getMyCalendar().set(Calendar.HOUR_OF_DAY, hourOfDay);
            getMyCalendar().set(Calendar.MINUTE, minute);
            updateTimeField();
        });
        Calendar calendar2 = Calendar.getInstance();
        // Initial fill: both date fields show today and the end flag is set, so the next date pick
        // rewrites both fields.
        updateDateFields(true, calendar2);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.filter_date_from_time:
                setStartDateSelected(true);
                showTimePicker();
                break;
            case R.id.filter_date_to_time:
                setStartDateSelected(false);
                showTimePicker();
                break;
            case R.id.filter_report_cancel:
                dismiss();
                // Embedded use returns here; a standalone dialog also finishes its activity.
                if (isEmbedded) return;
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                    break;
                }
                break;
            case R.id.submit:
                String endTime = null;
                String startTime = null;
                // The fields hold 12-hour text in that mode, so both times are converted before
                // they go into the range string.
                if (PrefStore.INSTANCE.isTwelveHourFormat()) {
                    DateHelper dateHelper = DateHelper.INSTANCE;
                    endTime = dateHelper.toTwentyFourHourTime(getBinding().filterDateToTime.getText().toString());
                    startTime = dateHelper.toTwentyFourHourTime(getBinding().filterDateFromTime.getText().toString());
                } else {
                    endTime = getBinding().filterDateToTime.getText().toString();
                    startTime = getBinding().filterDateFromTime.getText().toString();
                }
                FuelReportRequestData fuelReportRequestData = new FuelReportRequestData();
                this.fuelReportRequestData = fuelReportRequestData;
                // The range text has the form "<from date> <start time> - <to date> <end time>",
                // with the dates exactly as shown in the fields.
                fuelReportRequestData.setDateRange(getBinding().fromText.getText() + " " + startTime + " - " + getBinding().toText.getText() + " " + endTime);
                if (getBinding().fuelFillCheckBox.isChecked()) {
                    // Each checked box appends its report name; with neither box checked the list
                    // is empty.
                    getLists().add(DownloadReportType.FUEL_FILL.getReport());
                }
                if (getBinding().fuelEjectCheckBox.isChecked()) {
                    getLists().add(DownloadReportType.FUEL_EJECT.getReport());
                }
                FuelReportRequestData fuelReportRequestData2 = this.fuelReportRequestData;
                // toList copies the names, so later changes to the list do not reach the sent
                // request.
                fuelReportRequestData2.setReportTypes(CollectionsKt.toList(getLists()));
                ReportFilterFragment.FuelReportCallback fuelReportCallback = getFuelReportListener();
                // Without a callback the request is built but not delivered; the dialog closes
                // either way.
                if (fuelReportCallback != null) {
                    FuelReportRequestData fuelReportRequestData3 = this.fuelReportRequestData;
                    fuelReportCallback.onFuelReportSelected(fuelReportRequestData3);
                }
                dismiss();
                break;
            case R.id.tv_from:
                setStartDateSelected(true);
                // Passing false leaves the picker's minimum date at 0, so any past day can be
                // chosen as the start.
                showDatePicker(false);
                break;
            case R.id.tv_to:
                setStartDateSelected(false);
                // Passing true makes showDatePicker use the start date as the minimum, so the end
                // cannot come before the start.
                showDatePicker(true);
                break;
        }
    }

    private void showTimePicker() {
        DateHelper dateHelper = DateHelper.INSTANCE;
        // The picker opens at the time already shown in the selected field, parsed into the shared
        // calendar.
        String time = isStartDateSelected() ? getBinding().filterDateFromTime.getText().toString() : getBinding().filterDateToTime.getText().toString();
        Date date = dateHelper.parseTime(time);
        getMyCalendar().setTime(date);
        // The picker's 24-hour mode follows the same preference as the text fields.
        boolean EC_24_Clock = !PrefStore.INSTANCE.isTwelveHourFormat();
        new TimePickerDialog(getActivity(), getTimeSetListener(), getMyCalendar().get(Calendar.HOUR_OF_DAY), getMyCalendar().get(Calendar.MINUTE), EC_24_Clock).show();
    }

    /**
     * Three cases. The initial fill writes today to both fields and sets the end flag. With the
     * end flag set, the start gets the picked date, the end gets the capped date and the flag
     * clears. Otherwise a start pick writes both fields and an end pick writes only the end.
     */
    private void updateDateFields(boolean updateBoth, Calendar maxCalendar) {
        String currentFormattedDate = DateHelper.INSTANCE.getDateFormat().format(getMyCalendar().getTime());
        String maxFormattedDate = DateHelper.INSTANCE.getDateFormat().format(maxCalendar.getTime());
        if (updateBoth) {
            getBinding().fromText.setText(currentFormattedDate);
            getBinding().toText.setText(currentFormattedDate);
            setEndDateSelected(true);
        } else if (!isEndDateSelected()) {
            if (isStartDateSelected()) {
                getBinding().fromText.setText(currentFormattedDate);
                getBinding().toText.setText(maxFormattedDate);
            } else {
                getBinding().toText.setText(currentFormattedDate);
            }
        } else {
            getBinding().fromText.setText(currentFormattedDate);
            getBinding().toText.setText(maxFormattedDate);
            setEndDateSelected(false);
        }
    }

    private void updateTimeField() {
        // Formats the shared calendar's time with the 12- or 24-hour pattern that matches the
        // preference, then writes it to the field chosen by the start flag.
        String formattedTime = (PrefStore.INSTANCE.isTwelveHourFormat() ? DateHelper.INSTANCE.getTwelveHourTimeFormat() : DateHelper.INSTANCE.getTwentyFourHourTimeFormat()).format(getMyCalendar().getTime());
        if (isStartDateSelected()) {
            getBinding().filterDateFromTime.setText(formattedTime);
        } else {
            getBinding().filterDateToTime.setText(formattedTime);
        }
    }

    /**
     * Counts whole days between two dates, truncated: 36 hours gives 1, and a date2 before date1
     * gives a negative count.
     */
    private long daysBetween(Date date1, Date date2) {
        long MILLIS_PER_DAY = 24 * 60 * 60 * 1000;
        long diffInMillis = date2.getTime() - date1.getTime();
        return diffInMillis / MILLIS_PER_DAY;
    }

    private void showDatePicker(boolean isStartSelected) {
        // One second before now, used as the latest selectable day.
        long currentMillis = System.currentTimeMillis() - (1000);
        DatePickerDialog picker = new DatePickerDialog(requireActivity(), getDateSetListener(), getMyCalendar().get(Calendar.YEAR), getMyCalendar().get(Calendar.MONTH), getMyCalendar().get(Calendar.DAY_OF_MONTH));
        DatePicker datePicker = picker.getDatePicker();
        // Opens on the date currently shown in the field being edited, not on the listener's last
        // value.
        Date realDate = DateHelper.INSTANCE.parseDate(isStartDateSelected() ? getBinding().fromText.getText().toString() : getBinding().toText.getText().toString());
        getMyCalendar().setTime(realDate);
        datePicker.updateDate(getMyCalendar().get(Calendar.YEAR), getMyCalendar().get(Calendar.MONTH), getMyCalendar().get(Calendar.DAY_OF_MONTH));
        if (!isStartDateSelected()) {
            Date startDate = DateHelper.INSTANCE.parseDate(getBinding().fromText.getText().toString());
            // Counts days from the start date to now to decide whether the end date must be
            // capped.
            long diffDays = daysBetween(startDate, today());
            // Example: start on the 1st and today the 20th gives 19 > 6, so the end picker's
            // maximum becomes the 7th. The minimum set beside it is then replaced by the start
            // date below.
            if (diffDays > maxRangeDays) {

                getMyCalendar().setTime(startDate);
                getMyCalendar().add(Calendar.DATE, maxRangeDays);
                datePicker.setMaxDate(getMyCalendar().getTimeInMillis());
                datePicker.setMinDate(getMyCalendar().getTimeInMillis());
            } else {
                // A start within the range allows any end up to now.
                datePicker.setMaxDate(currentMillis);
            }
        } else {
            datePicker.setMaxDate(currentMillis);
        }
        // 0 is the epoch, so without a start bound the picker accepts any past date.
        long minDate = 0;
        if (isStartSelected) {
            Date startDate = DateHelper.INSTANCE.parseDate(getBinding().fromText.getText().toString());
            getMyCalendar().setTime(startDate);
            // For the end picker the start date is the minimum, and the shared calendar moves to
            // it.
            minDate = startDate.getTime();
        }
        datePicker.setMinDate(minDate);
        picker.show();
    }

    private Date today() {
        return Calendar.getInstance().getTime();
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, including submit and cancel, since both call dismiss.
        this.isDismissed.setValue(Boolean.FALSE);
    }
}
