/*
 * Dialog that collects one maintenance alert: dates, odometer readings and a remark, written into
 * maintenanceAlertData and passed to the listener on OK. A SERVICE type uses the last-service
 * date, expiry date and two odometer fields; any other type, including null, uses a from and to
 * date pair. The view fields and maintenanceAlertData are lateinit and must be assigned before
 * use, because onViewCreated attaches click listeners to the views straight away. A date tap sets
 * lastDateSelected, updateDatePicker loads that field's date into myCalendar and shows one shared
 * picker, and the pick flows through dateSetListener into updateDateDisplay, which chooses the
 * target field from the same flag.
 */
package com.renlavel.gps.tracker.view

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.tracklinepro1.gps.R
import com.renlavel.gps.tracker.enums.MaintenanceType
import com.renlavel.gps.tracker.model.MaintenanceAlertData
import app.report.DateHelper
import java.util.Calendar

open class MaintenanceAlertDialogFragment : DialogFragment(), View.OnClickListener {

    /**
     * One listener serves every date field; lastDateSelected decides which field a pick lands in.
     */
    private var dateSetListener: DatePickerDialog.OnDateSetListener? = null
    /**
     * A shared working date that updateDatePicker loads from a field, the date listener overwrites
     * with the pick, and updateDateDisplay formats.
     */
    lateinit var myCalendar: Calendar
    /**
     * True while the last-service or start date is being edited, and false for the expiry or end
     * date.
     */
    private var lastDateSelected = false
    lateinit var filterDateFromDate: TextView
    lateinit var filterDateToDate: TextView
    lateinit var tvLastDate: TextView
    lateinit var tvExpiryDate: TextView
    lateinit var filterReportCancel: ImageView
    lateinit var filterReportOk: ImageView
    lateinit var tvOdometer: TextView
    lateinit var tvNextOdometer: TextView
    lateinit var tvRemark: TextView
    var headerText: String? = null
    var remark: String? = null
    /**
     * The OK handler writes into this same object in place and hands it to the listener, so it
     * must be set before OK is tapped.
     */
    lateinit var maintenanceAlertData: MaintenanceAlertData

    var maintenanceType: MaintenanceType? = null
    var dropDownAdapter: ArrayAdapter<String>? = null

    var ready = false

    /**
     * When no listener is set, a valid OK still dismisses the dialog without delivering the data.
     */
    var listener: MaintenanceAlertListener? = null

    private var datePickerDialog: DatePickerDialog? = null

    interface MaintenanceAlertListener {
        fun onSubmit(maintenanceAlertData: MaintenanceAlertData)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        myCalendar = Calendar.getInstance()
        filterDateToDate.setOnClickListener(this)
        filterDateFromDate.setOnClickListener(this)
        tvLastDate.setOnClickListener(this)
        tvExpiryDate.setOnClickListener(this)
        filterReportCancel.setOnClickListener(this)
        filterReportOk.setOnClickListener(this)

        // For example, a pick of 15 Mar 2024 gives a second date of 14 Mar 2025, which is used
        // only when a non-service start date was picked; it then also becomes the end date.
        dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
            myCalendar.set(Calendar.YEAR, year)
            myCalendar.set(Calendar.MONTH, month)
            myCalendar.set(Calendar.DAY_OF_MONTH, day)
            // end date: one year after the picked date, minus one day
            val calendar = Calendar.getInstance()
            calendar.time = myCalendar.time
            calendar.add(Calendar.YEAR, 1)
            calendar.add(Calendar.DAY_OF_MONTH, -1)
            updateDateDisplay(false, calendar)
        }
        // Built once on today's date; updateDatePicker moves it to the edited field's date before
        // every show.
        datePickerDialog = DatePickerDialog(
            requireActivity(), dateSetListener,
            myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)
        )

        val maintenanceTypeList = MaintenanceType.getLocale(this)
        dropDownAdapter = ArrayAdapter(requireActivity(), R.layout.spinner_item, maintenanceTypeList as List<String?>)
        dropDownAdapter?.setDropDownViewResource(R.layout.spinner_dropdown_item)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The start and last-date fields set the flag to true and the end and expiry fields
            // set it to false; only the end-date tap passes true, which limits the picker's
            // minimum date.
            R.id.filter_date_from_date -> {
                lastDateSelected = true
                updateDatePicker(false)
            }

            R.id.tv_last_date -> {
                lastDateSelected = true
                updateDatePicker(false)
            }

            R.id.filter_date_to_date -> {
                lastDateSelected = false
                updateDatePicker(true)
            }

            R.id.tv_expiry_date -> {
                lastDateSelected = false
                updateDatePicker(false)
            }

            R.id.filter_report_cancel -> {
                dismiss()
            }
        }

        // OK is checked after the when, so it is handled apart from the date and cancel taps.
        if (v?.id == R.id.filter_report_ok) {
            if (maintenanceType == MaintenanceType.SERVICE) {
                maintenanceAlertData.lastServiceDate = tvLastDate.text.toString()
                // Empty or non-numeric odometer text is read as 0 here.
                maintenanceAlertData.lastOdometerReading = tvOdometer.text.toString().toIntOrNull() ?: 0
                maintenanceAlertData.nextOdometerReading = tvNextOdometer.text.toString().toIntOrNull() ?: 0
                maintenanceAlertData.dueDate = tvExpiryDate.text.toString()
                maintenanceAlertData.remark = tvRemark.text.toString()
                maintenanceType?.let {
                    maintenanceAlertData.code = it.code
                }
                // Both readings must be non-zero, so 12000 with an empty next reading shows the
                // prompt instead. The fields above are already copied into maintenanceAlertData
                // even when the submission is refused.
                if ((tvOdometer.text.toString().toIntOrNull() ?: 0) != 0 && (tvNextOdometer.text.toString().toIntOrNull() ?: 0) != 0) {
                    listener?.onSubmit(maintenanceAlertData)
                    super.dismiss()
                } else {
                    // The prompt leaves this dialog open, and both of its buttons only close the
                    // prompt.
                    AlertDialog.Builder(context).apply {
                        setTitle("")
                        setMessage("Please Fill Odometer Reading")
                        setCancelable(false)
                        setPositiveButton("Ok") { dialog, _ ->
                            dialog?.cancel()
                        }
                        setNegativeButton("Cancel") { dialog, _ ->
                            dialog.cancel()
                        }
                        create().show()
                    }
                }

            } else {
                // Non-service alerts are submitted without any checks on the two dates.
                maintenanceAlertData.startDate = filterDateFromDate.text.toString()
                maintenanceAlertData.dueDate = filterDateToDate.text.toString()
                maintenanceAlertData.remark = tvRemark.text.toString()
                maintenanceType?.let {
                    maintenanceAlertData.code = it.code
                }
                listener?.onSubmit(maintenanceAlertData)
                super.dismiss()
            }
        }
    }


    /**
     * dateFrom always comes from myCalendar, and last is used only for a non-service start pick.
     * With isFrom true, both fields of the active pair get the same date.
     */
    fun updateDateDisplay(isFrom: Boolean, last: Calendar = Calendar.getInstance()) {
        val myFormat = DateHelper.dateFormat
        val dateFrom = myFormat.format(myCalendar.time)
        val dateTo = myFormat.format(last.time)

        if(maintenanceType == MaintenanceType.SERVICE) {
            when {
                isFrom -> {
                    tvExpiryDate.text = dateFrom
                    tvLastDate.text = dateFrom
                }
                lastDateSelected -> tvLastDate.text = dateFrom
                else -> tvExpiryDate.text = dateFrom
            }
        } else {
            when {
                isFrom -> {
                    filterDateToDate.text = dateFrom
                    filterDateFromDate.text = dateFrom
                }
                lastDateSelected -> {
                    filterDateFromDate.text = dateFrom
                    filterDateToDate.text = dateTo
                }
                else -> filterDateToDate.text = dateFrom
            }
        }
    }

    /**
     * Chooses the field by maintenanceType and lastDateSelected, then parses its text to position
     * the picker.
     */
    private fun updateDatePicker(isFrom: Boolean) {
        val calendarView = datePickerDialog?.datePicker

        val viewToEdit = if(maintenanceType == MaintenanceType.SERVICE) {
            when (lastDateSelected) {
                true -> tvLastDate
                false -> tvExpiryDate
            }
        } else {
            when (lastDateSelected) {
                true -> filterDateFromDate
                false -> filterDateToDate
            }
        }

        val date = DateHelper.instance.parseDateOrNow(viewToEdit.text.toString())
        myCalendar.time = date
        calendarView?.updateDate(
            myCalendar.get(Calendar.YEAR),
            myCalendar.get(Calendar.MONTH),
            myCalendar.get(Calendar.DAY_OF_MONTH)
        )
        // For an end date, the minimum becomes the start field's date so that the end cannot come
        // before it. Otherwise the minimum is reset to the epoch, so a limit left on the shared
        // dialog does not carry over.
        if (isFrom) {
            val dateFrom = DateHelper.instance.parseDateOrNow(filterDateFromDate.text.toString())
            myCalendar.time = dateFrom
            calendarView?.minDate = dateFrom.time
        } else {
            calendarView?.minDate = 0
        }
        datePickerDialog?.show()
    }


}
