/*
 * Lets the user pick a start and end date through date-picker dialogs and writes the picks into up
 * to four optional text views. onStartClick or onEndClick records which end is being edited and
 * opens the dialog, limiting the end relative to the start. The shared dateSetListener stores each
 * pick in the shared calendar and passes a proposed end date to updateDateText, which fills the
 * views and notifies the listener after an end pick. The constructor fills both date views with
 * today's date.
 */
package app.report;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.Calendar;
import java.util.Date;

public final class DateRangePicker {
    /**
     * True from construction until the first pick, which fills both views rather than only the one
     * being edited.
     */
    private boolean justSet;
    /**
     * Set before each dialog opens, and read afterwards to decide which view a pick or time is
     * written to.
     */
    private boolean selectingStart;
    private Context context;
    @Nullable
    private final DateChangeListener listener;
    /**
     * Working calendar: showDatePicker loads the edited view's date into it, and each pick
     * replaces only year, month and day, so the time of day carries over.
     */
    private Calendar calendar;
    @Nullable
    private TextView startDateView;
    @Nullable
    private TextView endDateView;
    @Nullable
    private TextView startTimeView;
    @Nullable
    private TextView endTimeView;
    private DatePickerDialog.OnDateSetListener dateSetListener;

    public final void onStartClick() {
        this.selectingStart = true;
        this.showDatePicker(false);
    }

    public final void onEndClick() {
        this.selectingStart = false;
        this.showDatePicker(true);
    }

    public interface DateChangeListener {
        void onDateChanged();
    }

    // For the end date, the choice is limited to at most 30 days after the start date.
    private final void showDatePicker(boolean maxReach) {
        long maxEndTimestamp = System.currentTimeMillis() - ((long) 1000);
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH.
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, dateSetListener, calendar.get(1), calendar.get(2), calendar.get(5));
        DatePicker datePicker = datePickerDialog.getDatePicker();
        DateHelper dateHelper = DateHelper.instance;
        TextView textView;
        if (this.selectingStart) {
            textView = this.startDateView;
        } else {
            textView = this.endDateView;
        }

        // The dialog opens on the date currently shown in the view being edited, as parsed by
        // DateHelper.
        Date selectedDate = dateHelper.parseDateOrNow(String.valueOf(textView != null ? textView.getText() : null));
        this.calendar.setTime(selectedDate);
        datePicker.updateDate(this.calendar.get(1), this.calendar.get(2), this.calendar.get(5));
        datePicker.setMaxDate(maxEndTimestamp);
        if (maxReach) {
            textView = this.startDateView;
            Date startDate = dateHelper.parseDateOrNow(String.valueOf(textView != null ? textView.getText() : null));
            // daysBetween truncates, so a start 30 days and 23 hours back counts as 30 and takes
            // the else branch. A start 40 days back caps the end 10 days ago; a start 10 days back
            // caps it one second before now.
            if (daysBetween(startDate, this.today()) > 30) {
                this.calendar.setTime(startDate);
                // This leaves the shared calendar on the cap date until a pick overwrites its
                // date.
                this.calendar.add(5, 30);
                datePicker.setMaxDate(this.calendar.getTimeInMillis());
                datePicker.setMinDate(startDate.getTime());
            } else {
                datePicker.setMinDate(startDate.getTime());
                datePicker.setMaxDate(maxEndTimestamp);
            }
        } else {
            datePicker.setMaxDate(maxEndTimestamp);
        }

        datePickerDialog.show();
    }

    private final void updateDateText(boolean initialize, Calendar selectedCalender) {
        DateHelper dateHelper = DateHelper.instance;
        // currentDateFormat is the just-picked date held in calendar; selectedDateFormat is the
        // proposed end, or today when called from the constructor.
        String currentDateFormat = dateHelper.getDateFormat().format(this.calendar.getTime());
        String selectedDateFormat = dateHelper.getDateFormat().format(selectedCalender.getTime());
        TextView textView;
        String formattedDate;
        if (initialize) {
            textView = this.endDateView;
            if (textView != null) {
                textView.setText(currentDateFormat);
            }

            textView = this.startDateView;
            if (textView != null) {
                textView.setText(currentDateFormat);
            }

            this.justSet = true;
        } else {
            // Holds the flag after it is cleared below, so the end written in this first-pick
            // branch is not overwritten later.
            boolean firstPick = this.justSet;
            if (this.justSet) {
                textView = this.startDateView;
                if (textView != null) {
                    textView.setText(currentDateFormat);
                }

                textView = this.endDateView;
                if (textView != null) {
                    textView.setText(selectedDateFormat);
                }

                this.justSet = false;
            } else if (this.selectingStart) {
                textView = this.startDateView;
                if (textView != null) {
                    textView.setText(currentDateFormat);
                }

                textView = this.endDateView;
                if (textView != null) {
                    textView.setText(selectedDateFormat);
                }
            } else {
                textView = this.endDateView;
                if (textView != null) {
                    textView.setText(currentDateFormat);
                }
            }

            formattedDate = dateHelper.getDateFormat().format(this.calendar.getTime());
            if (initialize) {
                textView = this.endDateView;
                if (textView != null) {
                    textView.setText(formattedDate);
                }

                textView = this.startDateView;
                if (textView != null) {
                    textView.setText(formattedDate);
                }
            } else {
                if (this.selectingStart) {
                    textView = this.startDateView;
                    if (textView != null) {
                        textView.setText(formattedDate);
                    }
                } else {
                    textView = this.endDateView;
                    if (textView != null && !firstPick) {
                        textView.setText(formattedDate);
                    }

                    // Only end picks notify the listener, including a first pick made from the end
                    // button.
                    DateChangeListener dateChangeListener = this.listener;
                    if (dateChangeListener != null) {
                        dateChangeListener.onDateChanged();
                    }
                }

            }
        }
    }

    private final void updateTimeText() {
        String formattedTime = DateHelper.instance.getTimeFormat().format(this.calendar.getTime());
        TextView textView;
        if (this.selectingStart) {
            textView = this.startTimeView;
            if (textView != null) {
                textView.setText(formattedTime);
            }
        } else {
            textView = this.endTimeView;
            if (textView != null) {
                textView.setText(formattedTime);
            }
        }

    }

    private final long daysBetween(Date startDate, Date endDate) {
        long startTime = startDate.getTime();
        long endTime = endDate.getTime();
        // Counts whole 24-hour blocks, truncated toward zero; 36 hours gives 1, and an end before
        // the start gives a negative count.
        long days = (endTime - startTime) / (long) 86400000;
        return days;
    }

    private final Date today() {
        Date now = Calendar.getInstance().getTime();
        return now;
    }

    public DateRangePicker(Context context, @Nullable DateChangeListener listener, @Nullable TextView startDateView, @Nullable TextView endDateView, @Nullable TextView startTimeView, @Nullable TextView endTimeView) {
        this.context = context;
        this.listener = listener;
        this.startDateView = startDateView;
        this.endDateView = endDateView;
        this.startTimeView = startTimeView;
        this.endTimeView = endTimeView;
        this.calendar = Calendar.getInstance();
        // The initialize path only writes text, so it can run before dateSetListener exists.
        this.updateDateText(true, Calendar.getInstance());
        this.dateSetListener = (view, ye, mt, day) -> {
            this.calendar.set(1, ye);
            this.calendar.set(2, mt);
            this.calendar.set(5, day);
            // Proposed end date: 30 days after the picked date, but not later than now.
            Calendar endCalendar = Calendar.getInstance();
            // set replaces only the date, so endCalendar keeps the current time of day. Picking a
            // day 10 days ago proposes 20 days ahead, which is after now, so now is used.
            endCalendar.set(ye, mt, day);
            endCalendar.add(5, 30);
            Calendar now = Calendar.getInstance();
            if (endCalendar.after(now)) {
                endCalendar.setTime(now.getTime());
            }

            this.updateDateText(false, endCalendar);
        };
        TimePickerDialog.OnTimeSetListener timeSetListener = (view, hour, minute) -> {
            // Fields 11 and 12 are HOUR_OF_DAY and MINUTE.
            this.calendar.set(11, hour);
            this.calendar.set(12, minute);
            this.updateTimeText();
        };
        new DatePickerDialog(this.context, this.dateSetListener, this.calendar.get(1), this.calendar.get(2), this.calendar.get(5));
    }
}
