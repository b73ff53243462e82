/*
 * Shows a dialog for picking a from/to date range and hands the result to the host activity as a
 * RouteFilterObject. onAttach requires the host to implement FilterListener. onCreateView binds
 * the layout and sets the title, and onViewCreated fills both fields with today and stores the
 * date listener. Clicking a date field opens a picker whose limits keep the end date within 30
 * days of the start and before now; onDateSet then writes the fields back through
 * updateDateFields. OK sends the filter, Cancel may finish the host, and every dismissal sets the
 * shared LiveData to false.
 */
package com.renlavel.gps.tracker.kmSummary;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.model.RouteFilterObject;

import app.ui.binding.DateRangeFilterBinding;

import java.util.Calendar;
import java.util.Date;

import app.report.DateHelper;

public final class KmSummaryFilterDialog extends DialogFragment
   implements View.OnClickListener {
   public DateRangeFilterBinding binding;
   /**
    * Shared with the creator of the dialog; onDismiss sets it to false so observers learn the
    * dialog closed.
    */
   private final androidx.lifecycle.MutableLiveData<Boolean> isDismissed;
   private FilterListener listener;
   /**
    * Working calendar shared by the picker methods: showDatePicker overwrites it with the parsed
    * field date, and onDateSet stores the picked date in it.
    */
   public Calendar myCalendar;
   /**
    * Set by onClick before each picker opens; it decides which field the picker starts from and
    * which branch updateDateFields takes.
    */
   private boolean isFromDateSelected;
   /**
    * True right after the initial fill; the next date pick writes both fields and clears it.
    */
   private boolean isDateRangeSet;
   private RouteFilterObject filterObject;
   private DatePickerDialog.OnDateSetListener dateSetListener;
   /**
    * When false, Cancel also finishes the host activity.
    */
   private final boolean showsResults;
   private final String title;
   private final boolean isTravelSummary;

   /**
    * No-argument form: fresh LiveData, no results shown, no explicit title, travel-summary title.
    */
   public KmSummaryFilterDialog() {
      this(new androidx.lifecycle.MutableLiveData<>(), false, null, true);
   }

   public KmSummaryFilterDialog(androidx.lifecycle.MutableLiveData<Boolean> mIsDismissed, boolean showsResults, String titleText,
         boolean travel) {
      super();
      this.isDismissed = mIsDismissed;
      this.showsResults = showsResults;
      this.title = titleText;
      this.isTravelSummary = travel;
   }

   /**
    * startText comes from myCalendar and endText from the argument. On the first pick after the
    * initial fill, both fields are rewritten whichever field was tapped. Later picks on the from
    * field set both fields, while picks on the to field set only that field, from myCalendar.
    */
   private void updateDateFields(boolean initial, Calendar calendar) {
      DateHelper dateHelper = DateHelper.INSTANCE;
      String startText = dateHelper.getDateFormat().format(getMyCalendar().getTime() == null ? 0 : getMyCalendar().getTime());
      String endText = dateHelper.getDateFormat().format(calendar.getTime() == null ? 0 : calendar.getTime());
      if (initial) {
         this.getBinding().filterDateToDate.setText(startText);
         this.getBinding().filterDateFromDate.setText(startText);
         this.isDateRangeSet = true;
      } else if (this.isDateRangeSet) {
         this.getBinding().filterDateFromDate.setText(startText);
         this.getBinding().filterDateToDate.setText(endText);
         this.isDateRangeSet = false;
      } else if (this.isFromDateSelected) {
         this.getBinding().filterDateFromDate.setText(startText);
         this.getBinding().filterDateToDate.setText(endText);
      } else {
         this.getBinding().filterDateToDate.setText(startText);
      }
   }

   /**
    * Whole days by integer division of the millisecond gap: 45.5 days gives 45, and a later from
    * date gives a negative result.
    */
   private long daysBetween(Date from, Date to) {
      return (to.getTime() - from.getTime()) / 86_400_000L;
   }

   private Date today() {
      Date now = Calendar.getInstance().getTime();
      return now;
   }

   private void resetFilter() {
      this.filterObject = new RouteFilterObject();
   }

   /**
    * Calendar fields 1, 2 and 5 are YEAR, MONTH (zero-based) and DAY_OF_MONTH, so the time of day
    * already in myCalendar is kept.
    */
   private static final void onDateSet(
      KmSummaryFilterDialog dialog, DatePicker view, int selectedYear, int selectedMonth, int selectedDay
   ) {
      dialog.getMyCalendar().set(1, selectedYear);
      dialog.getMyCalendar().set(2, selectedMonth);
      dialog.getMyCalendar().set(5, selectedDay);
      // end of the range: 30 days after the picked date, but never later than now
      Calendar calendar = Calendar.getInstance();
      calendar.set(selectedYear, selectedMonth, selectedDay);
      // Picking the 10th of a 31-day month gives the 9th of the next month, before the cap to
      // today below.
      calendar.add(5, 30);
      Calendar today = Calendar.getInstance();
      if (calendar.after(today)) {
         calendar.setTime(today.getTime());
      }

      dialog.updateDateFields(false, calendar);
   }

   /**
    * Fields 11 and 12 are HOUR_OF_DAY and MINUTE of the shared calendar.
    */
   private static final void onTimeSet(KmSummaryFilterDialog dialog, TimePicker view, int hourOfDay, int minute) {
      dialog.getMyCalendar().set(11, hourOfDay);
      dialog.getMyCalendar().set(12, minute);
   }

   private void showDatePicker(boolean isToDate) {
      // One second before now, so today is still selectable but nothing later.
      long maxDate = System.currentTimeMillis() - 1000L;
      DatePickerDialog datePickerDialog = new DatePickerDialog(
         this.requireActivity(),
         this.dateSetListener,
         this.getMyCalendar().get(1),
         this.getMyCalendar().get(2),
         this.getMyCalendar().get(5)
      );
      DatePicker datePicker = datePickerDialog.getDatePicker();
      DateHelper dateHelper = DateHelper.INSTANCE;
      // onClick sets isFromDateSelected just before this call, so the picker opens on the date
      // shown in the tapped field.
      String dateString = (this.isFromDateSelected ? this.getBinding().filterDateFromDate : this.getBinding().filterDateToDate).getText().toString();
      Date selectedDate = dateHelper.parseDateOrNow(dateString);
      this.getMyCalendar().setTime(selectedDate);
      datePicker.updateDate(this.getMyCalendar().get(1), this.getMyCalendar().get(2), this.getMyCalendar().get(5));
      datePicker.setMaxDate(maxDate);
      // The earliest end date is the start date. If the start lies more than 30 days back, the
      // latest end date is start plus 30 days: a start 60 days ago allows ends up to 30 days ago.
      // Otherwise the latest end date stays one second before now.
      if (isToDate) {
         // the end date may lie at most 30 days after the start date
         Date fromDate = dateHelper.parseDateOrNow(this.getBinding().filterDateFromDate.getText().toString());
         if (this.daysBetween(fromDate, this.today()) > 30L) {
            // This overwrites myCalendar; onDateSet later replaces its date with the picked one.
            this.getMyCalendar().setTime(fromDate);
            this.getMyCalendar().add(5, 30);
            datePicker.setMaxDate(this.getMyCalendar().getTimeInMillis());
            datePicker.setMinDate(fromDate.getTime());
         } else {
            datePicker.setMinDate(fromDate.getTime());
            datePicker.setMaxDate(maxDate);
         }
      } else {
         datePicker.setMaxDate(maxDate);
      }

      datePickerDialog.show();
   }

   /**
    * Rethrows with a readable message when the host does not implement FilterListener, so a wrong
    * host fails at attach time, not on OK.
    */
   @Override
   public void onAttach(Context activity) {
      super.onAttach(activity);

      try {
         this.listener = (FilterListener) activity;
      } catch (ClassCastException e) {
         throw new ClassCastException(activity + " must implement OnCompleteListener");
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.km_summary_filter_dialog, container, false);
      DateRangeFilterBinding filterBinding = DateRangeFilterBinding.bind(view);
      this.setBinding(filterBinding);
      TextView titleView = this.getBinding().filterTitle;
      String titleText;
      // Title order: explicit non-empty title, then the travel-summary string, then the km-summary
      // string.
      if (this.title != null && this.title.length() > 0) {
         titleText = this.title;
      } else if (this.isTravelSummary) {
         titleText = this.getResources().getString(R.string.travel_summary);
      } else {
         titleText = this.getResources().getString(R.string.group_kmsummary_title);
      }

      titleView.setText(titleText);
      Dialog dialog = this.getDialog();
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            // Colour 0 is fully transparent ARGB, so the window adds no background of its own.
            window.setBackgroundDrawable(new ColorDrawable(0));
         }
      }

      return view;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // A new filter object each time the view is created, so no earlier range carries over.
      this.resetFilter();
      this.getBinding().filterDateToDate.setOnClickListener(this);
      this.getBinding().filterDateFromDate.setOnClickListener(this);
      this.getBinding().filterReportCancel.setOnClickListener(this);
      this.getBinding().filterReportOk.setOnClickListener(this);
      Calendar calendar = Calendar.getInstance();
      this.setMyCalendar(calendar);
      // Both fields start at today and isDateRangeSet becomes true.
      this.updateDateFields(true, Calendar.getInstance());
      DatePickerDialog.OnDateSetListener dateListener = (picker, selectedYear, selectedMonth, selectedDay) ->
            onDateSet(this, picker, selectedYear, selectedMonth, selectedDay);
      // Stored for showDatePicker, which passes it to each new picker.
      this.dateSetListener = dateListener;
      TimePickerDialog.OnTimeSetListener timeSetListener = (picker, hour, minute) ->
            onTimeSet(this, picker, hour, minute);
      DatePickerDialog datePickerDialog = new DatePickerDialog(
         this.requireActivity(), this.dateSetListener, this.getMyCalendar().get(1), this.getMyCalendar().get(2), this.getMyCalendar().get(5)
      );
   }

   @Override
   public void onClick(View v) {
      int id = v.getId();
      // Date fields and buttons are handled in separate switches; an id matches at most one of
      // them.
      switch (v.getId()) {
         case R.id.filter_date_from_date:
            this.isFromDateSelected = true;
            this.showDatePicker(false);
            break;
         case R.id.filter_date_to_date:
            this.isFromDateSelected = false;
            this.showDatePicker(true);
      }

      switch (id) {
         case R.id.filter_report_cancel:
            this.dismiss();
            // The host activity is finished only when it shows no results yet.
            if (!this.showsResults) {
               Activity activity = this.getActivity();
               if (activity != null) {
                  activity.finish();
               }
            }
            break;
         case R.id.filter_report_ok:
            if (this.filterObject != null) {
               RouteFilterObject routeFilter = this.filterObject;
               // Produces "<from> 00:00 - <to> 23:59", so both boundary days are covered in full.
               routeFilter.setDateRange(this.getBinding().filterDateFromDate.getText() + " 00:00 - " + this.getBinding().filterDateToDate.getText() + " 23:59");
            }

            FilterListener filterListener = this.listener;
            if (filterListener != null) {
               filterListener.onFilterApply(this.filterObject);
            }

            this.dismiss();
      }
   }

   @Override
   public void onDismiss(DialogInterface dialog) {
      super.onDismiss(dialog);
      // Dismissal by Cancel, OK or back all reach this.
      this.isDismissed.setValue(false);
   }

   public final DateRangeFilterBinding getBinding() {
      return this.binding;
   }

   public final Calendar getMyCalendar() {
      return this.myCalendar;
   }

   public final void setBinding(DateRangeFilterBinding binding) {
      this.binding = binding;
   }

   public final void setMyCalendar(Calendar calendar) {
      this.myCalendar = calendar;
   }

   /**
    * Implemented by the host activity; receives the filter carrying the chosen range.
    */
   public interface FilterListener {
      void onFilterApply(RouteFilterObject filterObject);
   }
}
