/*
 * Shows the ADAS report filter as a dialog where the user picks a From/To date and time range and
 * ticks event kinds, then hands a ReportRequestData to the report listener. Shared state lives in
 * the inherited calendar, list and selection flags. The From/To click handlers set which side is
 * selected before opening a picker, and the picker listeners wired in onViewCreated write the
 * picked values back into the calendar and the labels. Submit joins the four label texts into a
 * range string, collects the UI values of the ticked events and calls back before dismissing. Any
 * dismissal pushes false into the shared LiveData.
 */
package com.renlavel.gps.tracker.view;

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

import app.ui.binding.FilterDialogBinding4;

import app.report.DateHelper;

import com.renlavel.gps.tracker.enums.AdasEventType;
import com.renlavel.gps.tracker.model.ReportRequestData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class AdasReportFilterFragment extends ReportFilterFragment implements View.OnClickListener {

    public FilterDialogBinding4 binding;
    
    public FilterDialogBinding4 getBinding() {
        return this.binding;
    }

    public void setBinding(FilterDialogBinding4 filterDialogBinding) {
        this.binding = filterDialogBinding;
    }

    /**
     * Set to false on every dismissal so an owner holding the same LiveData can observe the close;
     * the no-argument constructor gives it a fresh LiveData that no one else holds.
     */
    private final MutableLiveData<Boolean> dismissedState;
    private String title;
    /**
     * When true, Cancel only closes the dialog; when false, Cancel also finishes the host
     * activity.
     */
    private boolean keepActivityOpen;

    /**
     * Defaults are a fresh LiveData, no title, and a Cancel that finishes the activity.
     */
    public AdasReportFilterFragment() {
        this(new MutableLiveData<>(), null, false);
    }

    public AdasReportFilterFragment(MutableLiveData<Boolean> mIsDismissed, String title, boolean keepActivityOpen) {
        this.dismissedState = mIsDismissed;
        this.title = title;
        this.keepActivityOpen = keepActivityOpen;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onAttachContext(getContext());
        // The event list is replaced with an empty one each time the fragment is created, so a
        // submit starts from an empty list.
        setLists(new ArrayList<>());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FilterDialogBinding4 bind = FilterDialogBinding4.bind(inflater.inflate(R.layout.adas_report_filter_view, container, false));
        setBinding(bind);

        Dialog d2 = getDialog();
        if (d2 != null) {
            Window window = d2.getWindow();
            if (window != null) {
                // Colour 0 is fully transparent, so only the inflated layout's own background
                // shows.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        RelativeLayout root = getBinding().getRoot();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Select all pushes its state onto all nine event checkboxes in both directions, so
        // unchecking it clears them all; no listener is set on the individual boxes.
        getBinding().selectAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            getBinding().cameraBlocking.setChecked(isChecked);
            getBinding().ldwLeft.setChecked(isChecked);
            getBinding().ldwRight.setChecked(isChecked);
            getBinding().sda.setChecked(isChecked);
            getBinding().frdProxi.setChecked(isChecked);
            getBinding().frdColli.setChecked(isChecked);
            getBinding().pedesColli.setChecked(isChecked);
            getBinding().errorCode.setChecked(isChecked);
            getBinding().errorCode.setChecked(isChecked);
            getBinding().lowVisibility.setChecked(isChecked);
            getBinding().lowVisibility.setChecked(isChecked);
        });

        this.getBinding().tvTitle.setText(this.title);
        getBinding().tvTo.setOnClickListener(this);
        getBinding().tvFrom.setOnClickListener(this);
        getBinding().dateFromTime.setOnClickListener(this);
        getBinding().dateToTime.setOnClickListener(this);
        getBinding().reportCancel.setOnClickListener(this);
        getBinding().submit.setOnClickListener(this);

        // The calendar starts at now and both date labels show today; passing true also raises the
        // end-date flag, so the first date pick takes the branch that rewrites both labels.
        Calendar instance = Calendar.getInstance();
        setMyCalendar(instance);
        updateDateLabels(true, Calendar.getInstance());

        // Writes the picked day into the calendar, keeping its time fields, and proposes a To date
        // 30 days later capped at now: a day 10 days ago gives a date 20 days ahead, which is
        // after now, so To becomes today; a day 40 days ago gives To as 10 days ago.
        setDateSetListener((view1, year, month, dayOfMonth) -> {
            getMyCalendar().set(Calendar.YEAR, year);
            getMyCalendar().set(Calendar.MONTH, month);
            getMyCalendar().set(Calendar.DAY_OF_MONTH, dayOfMonth);

            Calendar other = Calendar.getInstance();
            other.set(year, month, dayOfMonth);
            other.add(Calendar.DAY_OF_MONTH, 30);

            Calendar today = Calendar.getInstance();
            if (other.after(today)) {
                other.setTime(today.getTime());
            }
            updateDateLabels(/* bothToStart = */ false, other);
        });

        // Only hour and minute change; updateTimeLabel then writes the time to whichever side the
        // last click selected.
        setTimeSetListener((view1, hourOfDay, minute) -> {
            getMyCalendar().set(Calendar.HOUR_OF_DAY, hourOfDay);
            getMyCalendar().set(Calendar.MINUTE, minute);
            updateTimeLabel();
        });
    }

    @Override
    public void onClick(View view) {
        // A null view leaves num null, so no branch runs.
        Integer num;
        if (view != null) {
            num = Integer.valueOf(view.getId());
        } else {
            num = null;
        }
        // Each picker branch sets the selection flag first, because the picker and its listener
        // read it to decide which label to load and which to update.
        if (num != null && num.intValue() == R.id.tv_from) {
            setStartDateSelected(true);
            // false leaves From with no lower bound; the To picker passes true so it is bounded by
            // the From date.
            showDatePicker(false);
        } else if (num != null && num.intValue() == R.id.tv_to) {
            setStartDateSelected(false);
            showDatePicker(true);
        } else if (num != null && num.intValue() == R.id.filter_date_from_time) {
            setStartDateSelected(true);
            showTimePicker();
        } else if (num != null && num.intValue() == R.id.filter_date_to_time) {
            setStartDateSelected(false);
            showTimePicker();
        } else if (num != null && num.intValue() == R.id.filter_report_cancel) {
            // Dismissal happens in both cases; the host activity is finished only when
            // keepActivityOpen is false and the fragment is still attached.
            dismiss();
            if (keepActivityOpen) {
                return;
            }
            Activity activity = getActivity();

            if (activity != null) {
                activity.finish();
            }
        } else if (num != null && num.intValue() == R.id.submit) {
            // Each submit replaces any earlier request object with a new one.
            ReportRequestData reportRequestData = new ReportRequestData();
            setReportRequestData(reportRequestData);
            // The range text is "FromDate FromTime - ToDate ToTime", taken directly from the
            // labels, so it carries whatever formats DateHelper produced.
            getReportRequestData().setDateRange(("" + getBinding().tvFrom.getText() + " " + getBinding().dateFromTime.getText()) + " - " + getBinding().tvTo.getText() + " " + getBinding().dateToTime.getText());
            // Each ticked box adds its event's UI value as a string, in the fixed order below with
            // camera blocking last, regardless of the order in which the boxes were ticked.
            if (getBinding().ldwLeft.isChecked()) {
                getLists().add(String.valueOf(AdasEventType.LDW_LEFT.getUiValue()));
            }
            if (getBinding().ldwRight.isChecked()) {
                getLists().add(String.valueOf(AdasEventType.LDW_RIGHT.getUiValue()));
            }
            if (getBinding().sda.isChecked()) {
                getLists().add(String.valueOf(AdasEventType.SAFE_DISTANCE_ALARM.getUiValue()));
            }
            if (getBinding().frdProxi.isChecked()) {
                getLists().add(String.valueOf(AdasEventType.FORWARD_PROXIMITY.getUiValue()));
            }
            if (getBinding().frdColli.isChecked()) {
                getLists().add(String.valueOf(AdasEventType.FORWARD_COLLISION.getUiValue()));
            }
            if (getBinding().pedesColli.isChecked()) {
                getLists().add(String.valueOf(AdasEventType.PEDESTRIAN_COLLISION.getUiValue()));
            }
            if (getBinding().errorCode.isChecked()) {
                getLists().add(String.valueOf(AdasEventType.ERROR_CODE.getUiValue()));
            }
            if (getBinding().lowVisibility.isChecked()) {
                getLists().add(String.valueOf(AdasEventType.LOW_VISIBILITY.getUiValue()));
            }
            if (getBinding().cameraBlocking.isChecked()) {
                getLists().add(String.valueOf(AdasEventType.CAMERA_BLOCKING.getUiValue()));
            }
            // The request receives the same list object that getLists() returns.
            getReportRequestData().setReportTypes(getLists());

            // Without a registered listener the result is dropped, but the dialog still closes.
            ReportCallback callback = getReportListener();
            if (callback != null) {
                callback.onReportSelected(getReportRequestData());
            }
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs whether the dialog closed through Cancel, Submit or any other dismissal.
        dismissedState.setValue(Boolean.FALSE);
    }

    /**
     * Formats the calendar's time with DateHelper's time format and writes it to the From or To
     * time label, depending on the selection flag.
     */
    private final void updateTimeLabel() {
        String formate = DateHelper.INSTANCE.getTimeFormat().format(getMyCalendar().getTime());
        if (isStartDateSelected()) {
            getBinding().dateFromTime.setText(formate);
        } else {
            getBinding().dateToTime.setText(formate);
        }
    }

    /**
     * Handles three cases. With bothToStart, the calendar date goes to both labels and the
     * end-date flag is raised. While that flag is up, the next call writes From from the calendar
     * and To from `to`, then lowers the flag, whichever side was tapped. Otherwise, when From is
     * selected both labels are written; when To is selected only To is written, from the calendar,
     * and `to` is ignored.
     */
    private final void updateDateLabels(boolean bothToStart, Calendar to) {
        DateHelper helper = DateHelper.INSTANCE;

        String fromText = helper.getDateFormat().format(getMyCalendar().getTime());
        String toText = helper.getDateFormat().format(to.getTime());

        if (bothToStart) {
            getBinding().tvTo.setText(fromText);
            getBinding().tvFrom.setText(fromText);
            setEndDateSelected(true);
            return;
        }

        if (isEndDateSelected()) {
            getBinding().tvFrom.setText(fromText);
            getBinding().tvTo.setText(toText);
            setEndDateSelected(false);
            return;
        }

        if (isStartDateSelected()) {
            getBinding().tvFrom.setText(fromText);
            getBinding().tvTo.setText(toText);
        } else {
            getBinding().tvTo.setText(fromText);
        }
    }

    /**
     * Counts whole days from `from` to `to`, truncated toward zero: 2.9 days gives 2, and a `to`
     * before `from` gives zero or a negative count. The 86,400,000 ms per day fits in an int.
     */
    private final long daysBetween(Date from, Date to) {
        long diff = to.getTime() - from.getTime();
        return diff / (1000 * 60 * 60 * 24);
    }

    private final Date today() {
        Date todayDate = Calendar.getInstance().getTime();
        return todayDate;
    }

    /**
     * Seeds the picker from the selected side's time label when DateHelper can parse it; otherwise
     * it uses the calendar's current hour and minute. The dialog is always 24-hour.
     */
    private final void showTimePicker() {
        Date datePart;

        if (isStartDateSelected()) {
            datePart = DateHelper.INSTANCE.parseTime(getBinding().dateFromTime.getText().toString());
        } else {
            datePart = DateHelper.INSTANCE.parseTime(getBinding().dateToTime.getText().toString());
        }

        if (datePart != null) {
            // setTime replaces the calendar's whole instant with the parsed value, not only its
            // hour and minute.
            getMyCalendar().setTime(datePart);
        }

        TimePickerDialog timeDialog;

        timeDialog = new TimePickerDialog(getActivity(), getTimeSetListener(),
                getMyCalendar().get(Calendar.HOUR_OF_DAY), getMyCalendar().get(Calendar.MINUTE), true);

        timeDialog.show();
    }

    /**
     * Opens on the day in the selected side's label, or on now when that label can't be parsed,
     * and the latest selectable moment is one second before now. For To (true), the earliest is
     * the From date. When From lies more than 30 whole days back, the latest becomes From plus 30
     * days: From 45 days ago gives days = 45, so To is capped at 15 days ago, while From 20 days
     * ago keeps the one-second-before-now limit.
     */
    private final void showDatePicker(boolean minDateFromSelected) {
        long nowMillis = System.currentTimeMillis();
        long maxDateMillis = nowMillis - 1000;

        DatePickerDialog dialog = new DatePickerDialog(
                requireActivity(),
                getDateSetListener(),
                getMyCalendar().get(Calendar.YEAR),
                getMyCalendar().get(Calendar.MONTH),
                getMyCalendar().get(Calendar.DAY_OF_MONTH)
        );

        DatePicker picker = dialog.getDatePicker();

        // Set the selected date
        Date selectedDate = DateHelper.INSTANCE.parseDateOrNow(
                isStartDateSelected()
                        ? getBinding().tvFrom.getText().toString()
                        : getBinding().tvTo.getText().toString()
        );

        getMyCalendar().setTime(selectedDate);
        picker.updateDate(
                getMyCalendar().get(Calendar.YEAR),
                getMyCalendar().get(Calendar.MONTH),
                getMyCalendar().get(Calendar.DAY_OF_MONTH)
        );

        // Default: max date = one second before now
        picker.setMaxDate(maxDateMillis);

        if (minDateFromSelected) {
            Date fromDate = DateHelper.INSTANCE.parseDateOrNow(getBinding().tvFrom.getText().toString());

            // The calendar now holds the From date, which the 30-day cap below adds to, and it
            // still holds it when the dialog opens.
            getMyCalendar().setTime(fromDate);

            // Min date = fromDate
            picker.setMinDate(fromDate.getTime());

            // The range may span at most 30 days from the start date
            long days = daysBetween(fromDate, today());
            if (days > 30L) {
                getMyCalendar().add(Calendar.DAY_OF_MONTH, 30);
                maxDateMillis = getMyCalendar().getTimeInMillis();
            }
            picker.setMaxDate(maxDateMillis);
        } else {
            // Min date = January 1, 1970
            picker.setMinDate(0L);
        }
        dialog.show();
    }
}
