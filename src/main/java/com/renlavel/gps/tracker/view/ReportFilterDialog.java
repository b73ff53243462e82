/*
 * Lets the user pick a from/to date and time and a sensor type, then hands the result to the host
 * as a ReportFilterObject. The host context must implement FilterListener, which onAttach enforces
 * by casting. onViewCreated fills the spinner, wires the six click targets and puts today's date
 * in both date fields. After that, the date and time pickers write formatted text into four
 * TextViews. When OK is pressed, those texts and the spinner choice are read back into
 * filterObject. The shared flag fromFieldSelected, which onClick sets before opening a picker,
 * decides whether the picker results land in the "from" or the "to" field. Every dismissal sets
 * the supplied LiveData to false.
 */
package com.renlavel.gps.tracker.view;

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
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.renlavel.gps.tracker.enums.SensorType;
import com.renlavel.gps.tracker.model.ReportFilterObject;

import app.report.DateHelper;

import app.ui.binding.FilterDialogBinding3;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class ReportFilterDialog extends androidx.fragment.app.DialogFragment implements View.OnClickListener {
    private FilterListener filterListener;
    /**
     * When true, Cancel only dismisses the dialog; when false, Cancel also finishes the host
     * activity.
     */
    private final boolean isEmbedded;
    private boolean fromFieldSelected;
    /**
     * Supplied by the creator and set to false in onDismiss whenever the dialog closes, whatever
     * the cause.
     */
    private final MutableLiveData<Boolean> mIsDismissed;
    public FilterDialogBinding3 binding;
    public Calendar myCalendar;

    private ReportFilterObject filterObject;

    private String title;

    private TimePickerDialog.OnTimeSetListener timeSetListener;

    public interface FilterListener {
        void onFilterApplied(ReportFilterObject filterObject);
    }

    /**
     * Gives a fresh LiveData, a null title and non-embedded behaviour.
     */
    public ReportFilterDialog() {
        this(new MutableLiveData<>(), null, false);
    }

    public ReportFilterDialog(MutableLiveData<Boolean> isDismissed, String title, boolean isEmbedded) {
        this.mIsDismissed = isDismissed;
        this.title = title;
        this.isEmbedded = isEmbedded;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);

        try {
            // The cast is the only way the listener is obtained; a host that does not implement
            // FilterListener causes a ClassCastException here, before any view exists.
            filterListener = (FilterListener) context;
        } catch (ClassCastException ex) {
            throw new ClassCastException(context + " must implement OnCompleteListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new object on each creation; only the OK branch of onClick fills in its fields.
        filterObject = new ReportFilterObject();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(com.tracklinepro1.gps.R.layout.sensor_report_filter_dialog, container, false);
        FilterDialogBinding3 bind = FilterDialogBinding3.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        setBinding(bind);
        getBinding().title.setText(title);
        // getDialog() is null when the fragment is not shown as a dialog, hence the checks.
        // Otherwise the window's default background is replaced with a transparent one.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        RelativeLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The spinner lists each SensorType's UI label in enum order, and OK maps the chosen label
        // back through getDbValueByUiValue.
        SensorType[] values = SensorType.values();
        ArrayList arrayList = new ArrayList(values.length);
        for (SensorType type : values) {
            arrayList.add(type.getUiValue());
        }
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(requireContext(),
                android.R.layout.simple_list_item_1, arrayList);

        getBinding().typeSpinner.setAdapter(spinnerAdapter);
        getBinding().filterDateToDate.setOnClickListener(this);
        getBinding().filterDateFromDate.setOnClickListener(this);
        getBinding().filterDateFromTime.setOnClickListener(this);
        getBinding().filterDateToTime.setOnClickListener(this);
        getBinding().reportCancel.setOnClickListener(this);
        getBinding().reportOk.setOnClickListener(this);

        Calendar calendarInstance = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendarInstance, "getInstance()");
        setMyCalendar(calendarInstance);

        // With both set to true, today's date is written into both the to-date and the from-date
        // fields.
        updateDateText(true);

        DatePickerDialog.OnDateSetListener dateSetListener = (datePicker, year, monthOfYear, dayOfMonth) -> {
            getMyCalendar().set(Calendar.YEAR, year);
            getMyCalendar().set(Calendar.MONTH, monthOfYear);
            getMyCalendar().set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateDateText(false);
        };

        // Kept in a field so showTimePicker can pass it to each TimePickerDialog; the result goes
        // to the from-time or the to-time field, depending on fromFieldSelected.
        timeSetListener = (timePicker, hourOfDay, minute) -> {
            getMyCalendar().set(Calendar.HOUR_OF_DAY, hourOfDay);
            getMyCalendar().set(Calendar.MINUTE, minute);
            updateTimeText();
        };
    }


    @Override
    public void onClick(View v) {
        Integer id = (v != null) ? v.getId() : null;

        // The first chain opens the pickers and sets fromFieldSelected first, because the picker
        // setup and updateDateText/updateTimeText read that flag to choose their target field.
        if (id != null && id == com.tracklinepro1.gps.R.id.filter_date_from_date) {
            fromFieldSelected = true;
            // The to-date field is passed as well, so choosing a from date also rewrites the to
            // date to the selected date plus 30 days, capped at today.
            showDatePicker(getBinding().filterDateFromDate, getBinding().filterDateToDate);
        } else if (id != null && id == com.tracklinepro1.gps.R.id.filter_date_to_date) {
            fromFieldSelected = false;
            showDatePicker(getBinding().filterDateToDate, null);
        } else if (id != null && id == com.tracklinepro1.gps.R.id.filter_date_from_time) {
            fromFieldSelected = true;
            showTimePicker();
        } else if (id != null && id == com.tracklinepro1.gps.R.id.filter_date_to_time) {
            fromFieldSelected = false;
            showTimePicker();
        }

        // A second, separate chain handles Cancel and OK, which neither read nor change
        // fromFieldSelected.
        if (id != null && id == com.tracklinepro1.gps.R.id.filter_report_cancel) {
            dismiss();
            if (isEmbedded) {
                return;
            }
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        } else if (id != null && id == com.tracklinepro1.gps.R.id.filter_report_ok) {
            ReportFilterObject reportFilterObject;
            reportFilterObject = filterObject;
            if (reportFilterObject != null) {
                // The range is built from the shown texts as "fromDate fromTime - toDate toTime",
                // in whatever format DateHelper produced.
                reportFilterObject.setDateRange(getBinding().filterDateFromDate.getText() + " " + getBinding().filterDateFromTime.getText() + " - " + getBinding().filterDateToDate.getText() + " " + getBinding().filterDateToTime.getText());
            }
            Object selectedItem = getBinding().typeSpinner.getSelectedItem();
            // The spinner's label is turned back into its integer database value, which is stored
            // as a decimal string in reportTypes.
            int sensorValue = SensorType.Companion.getDbValueByUiValue(selectedItem.toString());
            reportFilterObject = filterObject;
            if (reportFilterObject != null) {
                reportFilterObject.setReportTypes(String.valueOf(sensorValue));
            }
            FilterListener filterListener = this.filterListener;
            if (filterListener != null) {
                // The listener receives the filled object before dismiss(); onDismiss then sets
                // the LiveData to false.
                filterListener.onFilterApplied(this.filterObject);
            }
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        mIsDismissed.setValue(false);
    }

    private final void updateDateText(boolean both) {
        String dateFormatted = DateHelper.instance.getDateFormat().format(getMyCalendar().getTime());
        // In both mode, the to-date field is written here and the from-date field below; otherwise
        // fromFieldSelected picks one of the two.
        TextView textView = both ? getBinding().filterDateToDate : fromFieldSelected ? getBinding().filterDateFromDate : getBinding().filterDateToDate;
        textView.setText(dateFormatted);
        if (both) {
            getBinding().filterDateFromDate.setText(dateFormatted);
        }
    }

    private final void updateTimeText() {
        // Formats myCalendar, which showTimePicker may have reset from the field's parsed time
        // before the picker opened.
        String timeFormatted = DateHelper.instance.getTimeFormat().format(getMyCalendar().getTime());

        TextView textView = fromFieldSelected ? getBinding().filterDateFromTime : getBinding().filterDateToTime;
        textView.setText(timeFormatted);
    }


    private void showDatePicker(final TextView dateTextView, final TextView otherTextView) {
        // One second before the current time, used as the latest date the picker allows.
        final long now = System.currentTimeMillis() - 1000L;
        final Calendar calendar = Calendar.getInstance();
        // Starts at yesterday, but updateDate further down moves the picker to the date in the
        // field being edited before the dialog is shown.
        calendar.add(Calendar.DAY_OF_MONTH, -1);  // Yesterday

        // The selected date plus 30 days is used unless it reaches the present, in which case
        // today is used. For example, a date 10 days ago puts today in the other field.
        DatePickerDialog datePickerDialog = new DatePickerDialog(requireActivity(), (view, year1, month1, dayOfMonth) -> {
            int maxDays = 30;
            Calendar maxRange = Calendar.getInstance();
            maxRange.set(year1, month1, dayOfMonth);
            maxRange.add(Calendar.DATE, maxDays);

            Calendar thirtyDaysFromSelected = maxRange;
            Calendar today = Calendar.getInstance();
            if (thirtyDaysFromSelected.getTimeInMillis() >= today.getTimeInMillis()) {
                today.add(Calendar.DATE, 0);
                thirtyDaysFromSelected.setTime(today.getTime());
            }

            DateHelper dateHelper = DateHelper.instance;
            // This calendar was reset to minDate before the dialog was shown; only its year, month
            // and day are replaced before it is formatted into the edited field.
            calendar.set(Calendar.YEAR, year1);
            calendar.set(Calendar.MONTH, month1);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            dateTextView.setText(dateHelper.getDateFormat().format(calendar.getTime()));

            if (otherTextView != null) {
                otherTextView.setText(dateHelper.getDateFormat().format(thirtyDaysFromSelected.getTime()));
            }

        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        DateHelper dateHelper = DateHelper.instance;

        // The current from-date text is used below as the lower bound and the 30-day anchor when
        // the to date is being picked.
        Date lastDate = dateHelper.parseDateOrNow(getBinding().filterDateFromDate.getText().toString());
        Date minDate;
        // The picker opens on the date already shown in the field being edited.
        if (fromFieldSelected) {
            minDate = dateHelper.parseDateOrNow(getBinding().filterDateFromDate.getText().toString());
        } else {
            minDate = dateHelper.parseDateOrNow(getBinding().filterDateToDate.getText().toString());
        }

        DatePicker datePicker = datePickerDialog.getDatePicker();
        Intrinsics.checkNotNullExpressionValue(datePicker, "datePickerDialog.datePicker");
        final Calendar minCaptured = calendar;
        minCaptured.setTime(minDate);
        datePicker.updateDate(minCaptured.get(Calendar.YEAR), minCaptured.get(Calendar.MONTH), minCaptured.get(Calendar.DAY_OF_MONTH));
        datePicker.setMaxDate(now);
        // A from date is only capped at the current time. A to date is also limited below by the
        // from date and above by the 30-day window.
        if (Intrinsics.areEqual(getBinding().filterDateFromDate, dateTextView)) {
            datePicker.setMaxDate(now);
        } else {
            Date today = Calendar.getInstance().getTime();
            Intrinsics.checkNotNullExpressionValue(today, "getInstance().time");
            int maxDays = 30;
            // If the from date is more than 30 days back, the window ends 30 days after it;
            // otherwise it ends at the current time. From 45 days ago gives a maximum of 15 days ago.
            long path = daysBetween(lastDate, today);
            long maxDate;
            if (path > maxDays) {
                // Reuses the shared calendar; this happens before show(), so the date callback
                // later overwrites its day fields.
                Calendar maxRange = calendar;
                maxRange.setTime(lastDate);
                maxRange.add(Calendar.DATE, maxDays);
                maxDate = maxRange.getTimeInMillis();
            } else {
                Calendar maxRange = Calendar.getInstance();
                maxRange.setTimeInMillis(now); // current time
                maxDate = maxRange.getTimeInMillis();
            }
            datePicker.setMaxDate(maxDate);

            long minDateMillis = lastDate.getTime();
            // A to date can never be earlier than the current from date.
            datePicker.setMinDate(minDateMillis);
        }

        datePickerDialog.show();
    }


    public final FilterDialogBinding3 getBinding() {
        FilterDialogBinding3 currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return currentBinding;
    }

    public final void setBinding(FilterDialogBinding3 newBinding) {
        Intrinsics.checkNotNullParameter(newBinding, "<set-?>");
        this.binding = newBinding;
    }

    /**
     * Throws until onViewCreated has set the calendar, so the pickers and text updates need the
     * view to be created first.
     */
    public final Calendar getMyCalendar() {
        Calendar currentCalendar = this.myCalendar;
        if (currentCalendar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myCalendar");
        }

        return currentCalendar;
    }

    public final void setMyCalendar(Calendar calendar) {
        Intrinsics.checkNotNullParameter(calendar, "<set-?>");
        this.myCalendar = calendar;
    }

    private long daysBetween(Date date1, Date date2) {
        // Integer division drops partial days, so a gap of 30.9 days gives 30. Since 30 is not
        // greater than 30, the to-date maximum then stays at the current time.
        long diffInMillis = date2.getTime() - date1.getTime();
        return diffInMillis / (1000 * 60 * 60 * 24);
    }

    private void showTimePicker() {
        TextView target = fromFieldSelected ? getBinding().filterDateFromTime : getBinding().filterDateToTime;
        // When parseTime returns null, myCalendar keeps its previous hour and minute, and the
        // picker opens on those.
        Date currentDate = DateHelper.instance.parseTime(target.getText().toString());
        if (currentDate != null) {
            getMyCalendar().setTime(currentDate);
        }
        // The final true selects 24-hour mode, and the stored timeSetListener receives the chosen
        // hour and minute.
        TimePickerDialog dialog = new TimePickerDialog(this.getActivity(), this.timeSetListener,
                getMyCalendar().get(Calendar.HOUR_OF_DAY),
                getMyCalendar().get(Calendar.MINUTE),
                true);
        dialog.show();
    }
}
