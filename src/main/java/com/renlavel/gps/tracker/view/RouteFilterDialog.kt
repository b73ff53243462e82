/*
 * Shows a date and time range picker and hands the result to the host activity, which must
 * implement OnCompleteListener. A tap on one of the four range fields records the side in
 * fromPicking and opens a date or time picker. Both pickers read and write one shared calendar,
 * and their results are formatted back into the fields. The selectable window depends on the host
 * activity class and on maxDays, which comes from the user's authorities. OK joins the shown text
 * into a RouteFilterObject range, reformatted in 12-hour mode, and passes it to the listener;
 * every dismissal posts false to mIsDismissed.
 */
package com.renlavel.gps.tracker.view

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.RelativeLayout
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import app.report.DateHelper
import app.report.PrefStore
import app.ui.binding.FilterDialogBinding2
import com.renlavel.gps.tracker.analyticsdashboard.AnalyticsDashboardActivity
import com.renlavel.gps.tracker.fuel.FuelChartReportActivity
import com.renlavel.gps.tracker.model.RouteFilterObject
import com.renlavel.gps.tracker.report.ELockReportActivity
import com.renlavel.gps.tracker.report.FuelConsumedReportActivity
import com.renlavel.gps.tracker.report.GeofenceReportActivity
import com.renlavel.gps.tracker.report.SpeedVsDistanceReportActivity
import com.renlavel.gps.tracker.route.RouteActivity
import com.renlavel.gps.tracker.temperature.TemperatureReportActivity
import com.tracklinepro1.gps.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class RouteFilterDialog(
    private val mIsDismissed: MutableLiveData<Boolean>,
    private val title: String?,
    private val isEmbedded: Boolean
) :
    DialogFragment(), View.OnClickListener {

    /**
     * No-argument form that the fragment framework needs to re-create the dialog; it supplies a
     * fresh LiveData, no title and isEmbedded false.
     */
    constructor() : this(MutableLiveData(), null, false)

    private var listener: OnCompleteListener? = null
    private var dateSetListener: DatePickerDialog.OnDateSetListener? = null
    private var timeSetListener: TimePickerDialog.OnTimeSetListener? = null
    /**
     * Working calendar shared by both pickers: showDatePicker and showTimePicker load it from the
     * field being edited, onDateSet and onTimeSet write the picked values into it, and
     * updateDateFields and updateTimeText format it back into the fields.
     */
    private lateinit var calendar: Calendar
    /**
     * True while the from side is being edited; onClick sets it before opening a picker so the
     * result lands in the from fields.
     */
    private var fromPicking = false
    /**
     * Set by the first fill in onViewCreated; the next date set then rewrites both date fields and
     * clears it.
     */
    private var toPicked = false
    private var filterObject: RouteFilterObject? = null
    /**
     * Longest span in days the to date may reach past an old from date in showDatePicker;
     * checkHistoryAuthority can raise it to 19.
     */
    private var maxDays = 6
    lateinit var binding: FilterDialogBinding2


    interface OnCompleteListener {
        fun onComplete(filter: RouteFilterObject?)
    }

    /**
     * A host that does not implement OnCompleteListener fails here at attach time with a
     * ClassCastException naming it, rather than when OK is pressed.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = activity as OnCompleteListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement OnCompleteListener")
        }
    }


    /**
     * Runs on every dismissal, including OK, Cancel and back, so observers of mIsDismissed see
     * false each time.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mIsDismissed.setValue(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            FilterDialogBinding2.bind(
                inflater.inflate(
                    R.layout.route_filter_dialog,
                    container,
                    false
                )
            )
        binding.title.text = title
        // A transparent window background lets only the inflated layout's own shape show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each view creation starts from a new RouteFilterObject, so no earlier range carries
        // over.
        createFilterObject()
        binding.filterDateToDate.setOnClickListener(this)
        binding.filterDateFromDate.setOnClickListener(this)
        binding.filterDateFromTime.setOnClickListener(this)
        binding.filterDateToTime.setOnClickListener(this)
        binding.cancelButton.setOnClickListener(this)
        binding.okButton.setOnClickListener(this)
        // Initialise calendar
        calendar = Calendar.getInstance()
        // On the analytics host the calendar starts at yesterday and the time fields are hidden.
        // The to label and the to date move to the right of the middle view, with the date placed
        // under the label.
        if (activity is AnalyticsDashboardActivity) {
            calendar.add(Calendar.DATE, -1)
            binding.filterDateFromTime.setVisibility(View.GONE);
            binding.filterDateToTime.setVisibility(View.GONE);
            val lp = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            val relativeLayout = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            lp.addRule(RelativeLayout.RIGHT_OF, binding.middle.id)
            relativeLayout.addRule(RelativeLayout.RIGHT_OF, binding.middle.id)
            relativeLayout.addRule(RelativeLayout.BELOW, binding.filterDateTo.id);
            binding.filterDateTo.setLayoutParams(lp)
            binding.filterDateToDate.setLayoutParams(relativeLayout)
        }

        // Replace filter fields with static values if regional preference is 12 hours time format
        if (PrefStore.accessor.isTwelveHourTimeFormat()) {
            // These are fixed whole-day bounds; in 12-hour mode formatDateRange later parses this
            // text together with the dates.
            binding.filterDateToTime.text = "11:59 PM"
            binding.filterDateFromTime.text = "12:00 AM"
        }
        // Settles maxDays before any date picker can open. The call after it then writes the
        // calendar's date, which is yesterday on the analytics host, into both date fields.
        checkHistoryAuthority()
        // Update filter fields with current date range
        updateDateFields(true, Calendar.getInstance())

        // Construct date set listener
        dateSetListener =
            DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth -> onDateSet(view, year, month, dayOfMonth) }

        // Construct time set listener
        timeSetListener =
            TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute -> onTimeSet(view, hourOfDay, minute) }
    }

    /**
     * The first when records the side in fromPicking and opens a picker for the tapped field; the
     * second when handles the two buttons.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.filter_date_from_date -> {
                fromPicking = true
                showDatePicker(false)
            }
            R.id.filter_date_from_time -> {
                fromPicking = true
                showTimePicker()
            }
            R.id.filter_date_to_date -> {
                fromPicking = false
                showDatePicker(true)
            }
            R.id.filter_date_to_time -> {
                fromPicking = false
                showTimePicker()
            }
        }
        when (v.id) {
            R.id.filter_report_cancel -> {
                dismiss()
                // Embedded dialogs only close; otherwise Cancel also finishes the host activity.
                if (isEmbedded) return
                activity?.finish()
            }
            R.id.filter_report_ok -> {
                // Joins the shown text as "fromDate fromTime - toDate toTime"; the " - " separator
                // is what formatDateRange splits on.
                filterObject?.dateRange =
                    binding.filterDateFromDate.text.toString() + " " + binding.filterDateFromTime.text + " - " + binding.filterDateToDate.text.toString() + " " + binding.filterDateToTime.text
                filterObject?.dateRange =
                    when (PrefStore.accessor.isTwelveHourTimeFormat()) {
                        true -> {
                            val dateRange = filterObject?.dateRange
                            formatDateRange(dateRange)
                        }
                        else -> {
                            filterObject?.dateRange
                        }
                    }
                // The listener receives the object before the dialog closes.
                listener?.onComplete(filterObject)
                dismiss()
            }
        }
    }

    /*
 * Initialize filter object
 */
    private fun createFilterObject() {
        filterObject = RouteFilterObject()
    }

    /*
     * DatePicker on date set listener
     */
    private fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DAY_OF_MONTH] = dayOfMonth

        // Correcting chosen date range
        val fromCalendar: Calendar = Calendar.getInstance()
        // Calendar.set(year, month, day) keeps the current time of day, which the clamp below
        // compares with now.
        fromCalendar[year, month] = dayOfMonth
        val daysToAdd = when {
            activity is AnalyticsDashboardActivity -> {
                6
            }
            activity is RouteActivity -> {
                6
            }
            activity is FuelChartReportActivity -> {
                6
            }
            activity is TemperatureReportActivity -> {
                6
            }
            activity is ELockReportActivity -> {
                6
            }
            else -> {
                30
            }
        }
        fromCalendar.add(Calendar.DATE, daysToAdd)
        val toCalendar: Calendar = Calendar.getInstance()

        // On the analytics host, a proposal that passes now or lands on today becomes yesterday;
        // on other hosts, a proposal after now becomes now.
        if (fromCalendar.after(toCalendar) || (activity is AnalyticsDashboardActivity
                    && fromCalendar[Calendar.YEAR] == toCalendar[Calendar.YEAR]
                    && fromCalendar[Calendar.DAY_OF_YEAR] == toCalendar[Calendar.DAY_OF_YEAR])
        ) {
            if (activity is AnalyticsDashboardActivity) {
                toCalendar.add(Calendar.DAY_OF_MONTH, -1)
            }
            fromCalendar.time = toCalendar.time
        } else if (fromCalendar.timeInMillis == toCalendar.timeInMillis) {
            toCalendar.add(Calendar.DAY_OF_MONTH, -1)
            fromCalendar.time = toCalendar.time
        }


        // Update filter fields with new date range
        updateDateFields(false, fromCalendar)
    }

    /**
     * Update filter fields with new date range
     */
    private fun updateDateFields(fromFirstTime: Boolean, cal2: Calendar) {
        // calendar, the picked date, fills the from field, and on RouteActivity the to field as
        // well; cal2, the proposed end, fills the to field on other hosts. The first call fills
        // both fields from calendar. The call right after it, or any from-side pick, sets both
        // fields. A to-side pick sets only the to field, from calendar.
        val sdf: SimpleDateFormat = DateHelper.instance.dateFormat
        // This formats calendar, not cal2.
        val cal2DateString = sdf.format(calendar.time)
        val cal2String = DateHelper.instance.dateFormat.format(cal2.time)
        if (fromFirstTime) {
            binding.filterDateToDate.text = cal2DateString
            binding.filterDateFromDate.text = cal2DateString
            toPicked = true
        } else if (toPicked) {
            binding.filterDateFromDate.text = cal2DateString
            if (activity is RouteActivity) {
                binding.filterDateToDate.text = cal2DateString

            } else {
                binding.filterDateToDate.text = cal2String

            }
            toPicked = false
        } else if (fromPicking) {
            binding.filterDateFromDate.text = cal2DateString
            if (activity is RouteActivity) {
                binding.filterDateToDate.text = cal2DateString

            } else {
                binding.filterDateToDate.text = cal2String

            }
        } else {
            binding.filterDateToDate.text = cal2DateString
        }
    }

    /*
	 * TimePicker on time set listener
	 */

    private fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        // Only hour and minute change; the date parts of calendar stay as showTimePicker loaded
        // them.
        calendar[Calendar.HOUR_OF_DAY] = hourOfDay
        calendar[Calendar.MINUTE] = minute

        // Update filter fields with new date range
        updateTimeText()
    }

    /*
	 * Set filter fields with new time range
	 */
    private fun updateTimeText() {
        // The shown time text follows the 12-hour preference, and onClick later joins that text
        // into the range.
        val sdf = if (PrefStore.accessor.isTwelveHourTimeFormat())
            DateHelper.instance.time12hFormat
        else
            DateHelper.instance.timeFormat
        val calString = sdf.format(calendar.time)
        if (fromPicking) {
            binding.filterDateFromTime.text = calString
        } else {
            binding.filterDateToTime.text = calString
        }
    }

    /*
	 * Format 12 hours time format
	 */
    private fun formatDateRange(dateRange: String?): String {
        // Splits the range at " - ", parses each half with dateTimeSeconds12hFormat and rewrites
        // it with dateMinuteFormat. A range without the separator fails when reading index 1. Text
        // the format cannot read makes parse throw ParseException. Neither failure is caught here.
        val dh = DateHelper.instance
        val sdf: SimpleDateFormat = dh.dateTimeSeconds12hFormat
        val sdfOut: SimpleDateFormat = dh.dateMinuteFormat
        val startDateString = dateRange?.split(" - ")?.get(0) ?: ""
        val endDateString = if (dateRange != null) dateRange.split(" - ")[1] else ""
        val startDate = sdf.parse(startDateString)
        val endDate = sdf.parse(endDateString)
        return sdfOut.format(startDate) + " - " + sdfOut.format(endDate)
    }

    /*
 * Show time picker
 */
    private fun showTimePicker() {
        // Analytics hosts hide the time fields, so no time picker opens there.
        if (activity is AnalyticsDashboardActivity) return
        var currDate: Date?
        if (fromPicking) {
            // calendar takes the whole Date that parseTime returns, not only its hour and minute;
            // when parseTime returns null, calendar is left as it is.
            currDate = DateHelper.instance.parseTime(binding.filterDateFromTime.text.toString())
            if (currDate != null) calendar.time = currDate
        } else {
            currDate = DateHelper.instance.parseTime(binding.filterDateToTime.text.toString())
            if (currDate != null) calendar.time = currDate
        }
        // The last argument is the 24-hour flag, so it is the opposite of the 12-hour preference.
        val timePickerDialog = when (PrefStore.accessor.isTwelveHourTimeFormat()) {
            true -> {
                TimePickerDialog(
                    activity,
                    timeSetListener,
                    calendar[Calendar.HOUR_OF_DAY],
                    calendar[Calendar.MINUTE],
                    false
                )
            }
            else -> {
                TimePickerDialog(
                    activity,
                    timeSetListener,
                    calendar[Calendar.HOUR_OF_DAY],
                    calendar[Calendar.MINUTE],
                    true
                )
            }
        }

        timePickerDialog.show()
    }

    /*
   * Show date picker
   */
    private fun showDatePicker(toPicking: Boolean) {
        // A timestamp one second before now, used as the latest selectable date; it is not a day
        // count.
        val maxDays_ = System.currentTimeMillis() - 1000
        val datePickerDialog: DatePickerDialog = DatePickerDialog(
            requireActivity(),
            dateSetListener,
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )

        // Set date picker min and max dates
        val dp: DatePicker = datePickerDialog.datePicker
        // The picker opens on the date that parseDateOrNow returns for the field being edited, and
        // calendar is overwritten with that date.
        var currDate: Date = DateHelper.instance.parseDateOrNow(
            if (fromPicking) binding.filterDateFromDate.text.toString() else binding.filterDateToDate.text.toString()
        )
        calendar.time = currDate
        dp.updateDate(calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])
        // For these five hosts the from side ends at now, or at yesterday on the analytics host.
        // The to side is locked to the from date plus maxDays when the from date lies more than
        // maxDays days back; otherwise it ends at now or yesterday.
        if (activity is AnalyticsDashboardActivity || activity is RouteActivity
            || activity is FuelChartReportActivity || activity is TemperatureReportActivity || activity is ELockReportActivity
        ) {
            if (fromPicking) {
                if (activity !is AnalyticsDashboardActivity) {
                    dp.maxDate = maxDays_
                } else {
                    val cal: Calendar = Calendar.getInstance()
                    cal.add(Calendar.DATE, -1)
                    dp.maxDate = cal.timeInMillis
                }
            } else {
                val dateFrom: Date = DateHelper.instance.parseDateOrNow(binding.filterDateFromDate.text.toString())
                // With maxDays 6 and a from date 10 days back, min and max both become 4 days
                // back. The toPicking block below then lowers min to the from date, leaving a
                // window from 10 to 4 days back.
                if (daysBetween(dateFrom, today()) > maxDays) {
                    calendar.time = dateFrom
                    calendar.add(Calendar.DATE, maxDays)
                    dp.maxDate = calendar.timeInMillis
                    dp.minDate = calendar.timeInMillis
                } else {
                    if (activity !is AnalyticsDashboardActivity) {
                        dp.maxDate = maxDays_
                    } else {
                        val cal: Calendar = Calendar.getInstance()
                        cal.add(Calendar.DATE, -1)
                        dp.maxDate = cal.timeInMillis
                    }
                }

            }

        } else {
            dp.maxDate = maxDays_
        }


        // Only to-side pickers arrive here with true; the from date becomes the minimum, so the
        // range cannot invert.
        if (toPicking) {
            currDate = DateHelper.instance.parseDateOrNow(binding.filterDateFromDate.text.toString())
            calendar.time = currDate
            dp.minDate = currDate.time
            // These three hosts take the outer else above, so their default end is now; a from
            // date more than 30 days back caps the end at the from date plus 30 days.
            if (activity is SpeedVsDistanceReportActivity || activity is FuelConsumedReportActivity
                || activity is GeofenceReportActivity
            ) {
                val day = daysBetween(currDate, today())
                if (day > 30) {
                    calendar.add(Calendar.DATE, 30)
                    dp.maxDate = calendar.timeInMillis
                } else {
                    dp.maxDate = maxDays_
                }
            }
        } else {
            // The from side has no lower bound: its minimum is the epoch.
            dp.minDate = 0
        }
        datePickerDialog.show()
    }

    /**
     * Counts whole 24-hour periods, truncated toward zero: 36 hours gives 1, and an end before the
     * start gives a negative count.
     */
    private fun daysBetween(startDate: Date, endDate: Date): Long {
        return (endDate.time - startDate.time) / 86400000
    }

    /**
     * The current instant including time of day, so daysBetween measures up to now.
     */
    private fun today(): Date = Calendar.getInstance().time

    /**
     * Check user date range authority
     */
    private fun checkHistoryAuthority() {
        // Users holding TWENTY_DAY_HISTORY_AUTHORITY get maxDays 19; null roles, or roles without
        // it, keep the default of 6.
        val roles = PrefStore.accessor.getAuthorities()
        if ((roles != null) &&
            roles.contains("TWENTY_DAY_HISTORY_AUTHORITY")
        ) maxDays = 19
    }

}
