/*
 * Collects a report date-time range and a set of vehicle statuses, then hands them to the host as
 * a ReportRequestData. Tapping a date or time field sets fromSelected and opens a picker that
 * starts from that field's text. The picker's listener writes its result back into the fields
 * through the shared myCalendar. Status checkboxes form two mutually exclusive groups tracked by
 * primaryGroup, which also decides which boxes getReportTypes reads. OK packs the fields into a
 * "from - to" string and calls the listener obtained in onAttach, and any dismissal sets
 * isDismissed to false.
 */
package com.renlavel.gps.tracker.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.lifecycle.MutableLiveData;

import app.ui.binding.FilterOptionsBinding;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.enums.VehicleStatus;
import com.renlavel.gps.tracker.model.ReportRequestData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import app.report.DateHelper;
import app.report.PrefStore;

public final class ReportFilterDialog2 extends BaseFragment
        implements View.OnClickListener {

    /**
     * Implemented by the hosting context, which onAttach casts to this type. isVehicleBased
     * receives primaryGroup, so it is true when the on, off, overspeed and idle group is the
     * active one.
     */
    public interface OnFilterApplyListener {
        void onFilterApplied(ReportRequestData data, boolean isVehicleBased);
    }

    private final String title;
    /**
     * When true, Cancel only dismisses; when false, Cancel also finishes the host activity.
     */
    private final boolean standalone;
    /**
     * Receives false from onDismiss whenever the dialog is dismissed, whether by Cancel, OK or
     * otherwise.
     */
    private final MutableLiveData<Boolean> isDismissed;

    private OnFilterApplyListener filterListener;
    private ReportRequestData reportRequest;

    public FilterOptionsBinding binding;
    /**
     * Scratch calendar shared by both pickers and their listeners; it is assigned in onViewCreated
     * and stays null until then, and each picker overwrites it from the field it edits.
     */
    public Calendar myCalendar;

    private DatePickerDialog.OnDateSetListener dateSetListener;
    private TimePickerDialog.OnTimeSetListener timeSetListener;

    /**
     * True while the from field is being edited and false for the to field; set in onClick before
     * a picker opens and read again when that picker's result arrives.
     */
    private boolean fromSelected;
    /**
     * Set only by the initial syncBoth call in onViewCreated; it makes the next date pick fill
     * both fields from the picked date, whichever field was tapped, and is then cleared.
     */
    private boolean rangeSwapped;
    /**
     * True when the on/off/overspeed/idle group is active and false for the AC/unreachable group;
     * starts true.
     */
    private boolean primaryGroup;

    public ReportFilterDialog2(
            MutableLiveData<Boolean> isDismissed,
            String title,
            boolean standalone
    ) {
        this.isDismissed = isDismissed;
        this.title = title;
        this.standalone = standalone;
        primaryGroup = true;
    }

    /**
     * Opens a time picker for the field chosen by fromSelected, starting at that field's current
     * time; if the text does not parse, the calendar keeps whatever time it last held.
     */
    private void showTimePicker() {
        TextView targetView = fromSelected
                ? binding.dateFromTime
                : binding.dateToTime;

        Date parsedTime = DateHelper.instance.parseTime(
                targetView.getText().toString()
        );

        if (parsedTime != null) {
            myCalendar.setTime(parsedTime);
        }

        // The picker's clock style follows the same preference that updateTimeFields uses to
        // format the result.
        boolean is24Hour =
                !PrefStore.accessor.is12HourFormat();

        new TimePickerDialog(
                getActivity(),
                timeSetListener,
                myCalendar.get(Calendar.HOUR_OF_DAY),
                myCalendar.get(Calendar.MINUTE),
                is24Hour
        ).show();
    }

// ==================== VEHICLE STATUS CHECK METHODS ====================

    private void clearPrimaryStatuses() {
        binding.onCheckBox.setChecked(false);
        binding.offCheckBox.setChecked(false);
        binding.overspeedCheckBox.setChecked(false);
        binding.idleCheckBox.setChecked(false);
    }

    /**
     * Together with clearPrimaryStatuses, this keeps checked boxes within one group when onClick
     * switches groups.
     */
    private void clearSecondaryStatuses() {
        binding.acCheckBox.setChecked(false);
        binding.unrCheckBox.setChecked(false);
    }

    // ==================== DATE & TIME HELPERS ====================

    private void updateDateFields(boolean syncBoth, Calendar selectedDate) {
        // Writes the picked date (myCalendar) and a derived end date (selectedDate) into the date
        // fields. syncBoth puts myCalendar's date in both fields and arms rangeSwapped. Otherwise,
        // while rangeSwapped is clear, a from pick sets from to the picked date and to to
        // selectedDate, and a to pick sets only to; when rangeSwapped is set, both fields are
        // written that way and the flag clears.
        DateHelper dateHelper = DateHelper.instance;

        String selectedDateText = dateHelper
                .getDateFormat()
                .format(myCalendar.getTime());

        String selectedDateText2 = dateHelper
                .getDateFormat()
                .format(selectedDate.getTime());

        if (syncBoth) {
            binding.dateToDate.setText(selectedDateText);
            binding.dateFromDate.setText(selectedDateText);
            rangeSwapped = true;
            return;
        }

        if (!rangeSwapped) {
            if (fromSelected) {
                binding.dateFromDate.setText(selectedDateText);
                binding.dateToDate.setText(selectedDateText2);
            } else {
                binding.dateToDate.setText(selectedDateText);
            }

            return;
        }

        // Reached only on the first pick after the initial sync: tapping the to field and picking
        // 1 March with today 10 March sets from to 1 March and to to 10 March, since 31 March is
        // capped to today.
        binding.dateFromDate.setText(selectedDateText);
        binding.dateToDate.setText(selectedDateText2);

        rangeSwapped = false;
    }

    /**
     * Formats myCalendar's time into the field chosen by fromSelected, in 12-hour or 24-hour form
     * to match the preference.
     */
    private void updateTimeFields() {
        String formatted;
        if (PrefStore.accessor.is12HourFormat()) {
            formatted = DateHelper.instance
                    .getTime12hFormat()
                    .format(myCalendar.getTime());
        } else {
            formatted = DateHelper.instance
                    .getTimeFormat()
                    .format(myCalendar.getTime());
        }
        TextView targetView = fromSelected
                ? binding.dateFromTime
                : binding.dateToTime;
        targetView.setText(formatted);
    }

    private long daysBetween(Date start, Date end) {
        long diff = end.getTime() - start.getTime();
        // Whole days, truncated toward zero by integer division by 86,400,000 ms; 40.5 days gives
        // 40, and an end before the start gives a negative count.
        return diff / (1000 * 60 * 60 * 24);
    }

    private Date currentDate() {
        return Calendar.getInstance().getTime();
    }

    /**
     * Target of dateSetListener: stores the picked day in myCalendar, keeping its time of day,
     * then derives an end date 30 days later, capped at the current moment, and passes it to
     * updateDateFields.
     */
    private static void handleDateSet(
            ReportFilterDialog2 this$0,
            DatePicker datePicker,
            int year,
            int month,
            int dayOfMonth
    ) {
        this$0.getMyCalendar().set(Calendar.YEAR, year);
        this$0.getMyCalendar().set(Calendar.MONTH, month);
        this$0.getMyCalendar().set(Calendar.DAY_OF_MONTH, dayOfMonth);

        Calendar selectedCalendar =
                Calendar.getInstance();

        selectedCalendar.set(
                year,
                month,
                dayOfMonth
        );

        selectedCalendar.add(
                Calendar.DATE,
                30
        );
        Calendar today =
                Calendar.getInstance();

        // Cap example in a non-leap year: picking 20 February with today 1 March gives 22 March,
        // which is after today, so the end becomes today; picking 1 January with the same today
        // gives 31 January, which is kept.
        if (selectedCalendar.after(today)) {

            selectedCalendar.setTime(
                    today.getTime()
            );
        }
        this$0.updateDateFields(false, selectedCalendar);
    }

    /**
     * Target of timeSetListener: sets hour and minute on myCalendar, leaving its date, and writes
     * the formatted time into the selected field.
     */
    private static void handleTimeSet(
            ReportFilterDialog2 this$0,
            TimePicker timePicker,
            int hour,
            int minute
    ) {
        this$0.getMyCalendar().set(Calendar.HOUR_OF_DAY, hour);
        this$0.getMyCalendar().set(Calendar.MINUTE, minute);

        this$0.updateTimeFields();
    }

    /**
     * Opens a date picker on the field chosen by fromSelected. limitRange is true for the to field
     * and confines the choice to the span from the from date to the earlier of from + 30 days and
     * now; the from field is bounded only by now.
     */
    private void showDatePicker(boolean limitRange) {
        // One second before now, used as the upper bound so that no future moment can be picked.
        long todayEndMillis =
                System.currentTimeMillis() - 1000;

        DatePickerDialog datePickerDialog =
                new DatePickerDialog(
                        requireActivity(),
                        dateSetListener,
                        getMyCalendar().get(Calendar.YEAR),
                        getMyCalendar().get(Calendar.MONTH),
                        getMyCalendar().get(Calendar.DAY_OF_MONTH)
                );

        DatePicker picker = datePickerDialog.getDatePicker();

        // The target field's date replaces the construction-time date as both the calendar's and
        // the picker's starting date.
        Date parsed = DateHelper.instance.parseDateOrNow(
                fromSelected
                        ? binding.dateFromDate.getText().toString()
                        : binding.dateToDate.getText().toString()
        );
        getMyCalendar().setTime(parsed);

        picker.updateDate(
                getMyCalendar().get(Calendar.YEAR),
                getMyCalendar().get(Calendar.MONTH),
                getMyCalendar().get(Calendar.DAY_OF_MONTH)
        );

        picker.setMaxDate(todayEndMillis);

        // To date: at most 30 days after the from date
        if (limitRange) {
            Date fromDate = DateHelper.instance.parseDateOrNow(
                    binding.dateFromDate.getText().toString()
            );

            Date today = currentDate();
            // Example: from 1 January with now 15 February is 45 days, so the to picker spans 1
            // January to 31 January; from 1 February gives 14 days, so the span ends now.
            long daysDiff = daysBetween(fromDate, today);

            if (daysDiff > 30) {
                getMyCalendar().setTime(fromDate);
                getMyCalendar().add(Calendar.DATE, 30);

                // This also leaves myCalendar at from + 30 days; the picked day overwrites its
                // date fields when the listener fires.
                picker.setMaxDate(getMyCalendar().getTimeInMillis());
                picker.setMinDate(fromDate.getTime());
            } else {
                picker.setMinDate(fromDate.getTime());
                picker.setMaxDate(todayEndMillis); // Block future
            }
        } else {
            // From date: only block future dates
            picker.setMaxDate(todayEndMillis);
        }

        datePickerDialog.show();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Attachment fails with ClassCastException when the host context does not implement
        // OnFilterApplyListener, so filterListener is set whenever attach succeeds.
        try {
            filterListener = (OnFilterApplyListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    context + " must implement OnCompleteListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getContext();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflated without attaching to container; the binding's root is returned as the fragment
        // view.
        binding =
                FilterOptionsBinding.bind(
                        inflater.inflate(
                                R.layout.report_filter_dialog,
                                container,
                                false
                        )
                );
        // ==================== HANDLE 12 / 24 HOUR FORMAT ====================

        if (PrefStore.accessor.is12HourFormat()) {
            // 12 Hour Format
            binding.dateToTime.setText("11:59 PM");
            // These are the default times in 12-hour mode; in 24-hour mode the layout's own text
            // stays.
            binding.dateFromTime.setText("00:00 AM");
        }

        // Status checkbox listeners

        binding.onCheckBox.setOnClickListener(this);
        binding.offCheckBox.setOnClickListener(this);
        binding.overspeedCheckBox.setOnClickListener(this);
        binding.idleCheckBox.setOnClickListener(this);
        binding.acCheckBox.setOnClickListener(this);
        binding.unrCheckBox.setOnClickListener(this);

        binding.titleText.setText(title);

        // Both getDialog and its window are null-checked; only an existing window gets the
        // transparent background.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(
                        new ColorDrawable(
                                Color.TRANSPARENT
                        )
                );
            }
        }

        return binding.getRootView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        binding.dateToDate.setOnClickListener(this);
        binding.dateFromDate.setOnClickListener(this);

        binding.dateFromTime.setOnClickListener(this);
        binding.dateToTime.setOnClickListener(this);

        binding.cancelButton.setOnClickListener(this);
        binding.okButton.setOnClickListener(this);

        // Must run before updateDateFields below, which formats myCalendar, and before any picker
        // opens.
        setMyCalendar(Calendar.getInstance());

        // Fills both date fields with today's date and sets rangeSwapped, so the first pick writes
        // both fields.
        updateDateFields(
                true,
                Calendar.getInstance()
        );

        ReportFilterDialog2 self = this;

        // Both listeners forward to the static handlers with this fragment as the target.
        dateSetListener = (view1, y, m, d) ->
                handleDateSet(self, view1, y, m, d);

        timeSetListener = (view12, h, min) ->
                handleTimeSet(self, view12, h, min);
    }

    @Override
    public void onClick(View v) {
        // A null view maps to -1, which matches no id, so the click changes nothing.
        int viewId = v != null ? v.getId() : -1;

        // ==================== DATE & TIME LOGIC ====================

        if (viewId == R.id.filter_date_from_date) {
            fromSelected = true;
            showDatePicker(false);
        } else if (viewId == R.id.filter_date_to_date) {
            fromSelected = false;
            showDatePicker(true);
        } else if (viewId == R.id.filter_date_from_time) {
            fromSelected = true;
            showTimePicker();
        } else if (viewId == R.id.filter_date_to_time) {
            fromSelected = false;
            showTimePicker();
        }

        // ==================== VEHICLE STATUS LOGIC ====================

        else {
            // Any click that is not on a date or time field lands here, including OK and Cancel,
            // which match neither group and change nothing.
            boolean isPrimary = (viewId == R.id.cb_on) ||
                    (viewId == R.id.cb_off) ||
                    (viewId == R.id.cb_overspeed) ||
                    (viewId == R.id.cb_idle);

            boolean isSecondary = (viewId == R.id.cb_ac) ||
                    (viewId == R.id.cb_unr);

            // Switching groups clears the other group's boxes: with the on box checked, tapping AC
            // unchecks on, off, overspeed and idle and sets primaryGroup to false, while AC stays
            // checked.
            if (isPrimary) {
                if (!primaryGroup) {
                    primaryGroup = true;
                    clearSecondaryStatuses();
                }
            } else if (isSecondary) {
                if (primaryGroup) {
                    primaryGroup = false;
                    clearPrimaryStatuses();
                }
            }
        }

        // ==================== ACTION BUTTONS ====================

        if (viewId == R.id.filter_report_cancel) {
            // If the activity is no longer attached, getActivity returns null and nothing is
            // finished.
            dismiss();
            if (standalone)
                return;
            Activity a = getActivity();
            if (a != null)
                a.finish();
        } else if (viewId == R.id.filter_report_ok) {
            reportRequest = new ReportRequestData();

            String toTime;
            String fromTime;

            if (PrefStore.accessor.is12HourFormat()) {
                // 12-hour mode: normalize the time text
                toTime = DateHelper.instance.normalizeTime(binding.dateToTime.getText().toString());

                fromTime = DateHelper.instance.normalizeTime(binding.dateFromTime.getText().toString());
            } else {
                // 24-hour mode: use the text as is
                toTime = binding.dateToTime.getText().toString();

                fromTime = binding.dateFromTime.getText().toString();
            }

            // Range format: for dates D1 and D2 with times T1 and T2 the string is "D1 T1 - D2
            // T2".
            reportRequest.setDateRange(
                    binding.dateFromDate.getText() + " " + fromTime + " - " +
                            binding.dateToDate.getText() + " " + toTime);

            reportRequest.setReportTypes(getReportTypes());

            // The listener runs before dismiss, so the host receives the data while the dialog is
            // still showing.
            if (filterListener != null)
                filterListener.onFilterApplied(
                        reportRequest,
                        primaryGroup
                );

            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // LiveData.setValue must be called on the main thread, where dismissal callbacks arrive.
        isDismissed.setValue(Boolean.FALSE);
    }

    public Calendar getMyCalendar() {
        return myCalendar;
    }

    public FilterOptionsBinding getBinding() {
        return binding;
    }

    public List<String> getReportTypes() {
        List<String> list = new java.util.ArrayList<>();
        // Only the active group's boxes are read, so leftover checks in the other group are
        // ignored, and the list is empty when none is checked. A null db value makes
        // requireNonNull throw NullPointerException.
        if (primaryGroup) {
            if (binding.onCheckBox.isChecked()) {
                list.add(Objects.requireNonNull(VehicleStatus.RUNNING.getDbValue()));
            }

            if (binding.offCheckBox.isChecked()) {
                list.add(Objects.requireNonNull(VehicleStatus.STOPPED.getDbValue()));

            }

            if (binding.overspeedCheckBox.isChecked()) {
                list.add(Objects.requireNonNull(VehicleStatus.OVERSPEED.getDbValue()));

            }

            if (binding.idleCheckBox.isChecked()) {
                list.add(Objects.requireNonNull(VehicleStatus.IDLE.getDbValue()));

            }

        } else {
            if (binding.acCheckBox.isChecked()) {

                list.add(Objects.requireNonNull(VehicleStatus.AC_ON.getDbValue()));
            }

            if (binding.unrCheckBox.isChecked()) {
                list.add(Objects.requireNonNull(VehicleStatus.UNREACHABLE.getDbValue()));
            }
        }

        return list;
    }

    public void setBinding(FilterOptionsBinding binding) {
        this.binding = binding;
    }

    public void setMyCalendar(Calendar myCalendar) {
        this.myCalendar = myCalendar;
    }
}
