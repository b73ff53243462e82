/*
 * Shows a filter dialog where the user picks a date range and one or more vehicles for the
 * analytics dashboard. It then hands the chosen vehicle keys and a "from 00:00 - to 23:59" string
 * to a result callback. Users with the transporter role see only the dates and vehicles, and their
 * vehicles load at once for their own username. Other users pick a client, then one of that
 * client's transporters, both read from PrefStore; picking a transporter asks AnalyticsViewModel
 * for its vehicles. The view model's vehicleMap LiveData fills vehicleList, which a
 * multiple-selection search dialog then shows.
 */
package com.renlavel.gps.tracker.analyticsdashboard

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.tracklinepro1.gps.R
import com.renlavel.gps.tracker.com.renlavel.gps.tracker.analyticsdashboard.AnalyticsViewModel
import com.renlavel.gps.tracker.enums.Authorities
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.home.BaseActivity
import com.renlavel.gps.tracker.model.SelectionData
import selection.SearchDialogFragment
import app.report.DateHelper.instance as DateHelper
import app.report.PrefStore.accessor as PrefStore
import selection.SelectionMode
import java.util.Calendar
import java.util.Date
import oa.ResultCallback
import callbacks.SelectionListener
import app.ui.binding.FragmentAnalyticsBinding

/**
 * isManuallyOpen decides whether cancelling also finishes the host activity; givenCallback, when
 * non-null, receives the result instead of the host's filter.
 */
class AnalyticsFilterFragment(
    private val isManuallyOpen: Boolean,
    private val givenCallback: ResultCallback<List<String>>?
) : HiltAnalyticsDashboardFragment(), View.OnClickListener {

    /**
     * The system makes the dialog this way when it restores it (after a rotation): the host
     * screen's filter then takes the result, and cancelling leaves the screen open.
     */
    constructor() : this(true, null)

    /**
     * Read only when Apply succeeds. With no givenCallback, the host activity must be an
     * AnalyticsDashboardBaseActivity, or the cast throws.
     */
    private val callback: ResultCallback<List<String>>
        get() = givenCallback ?: (requireActivity() as AnalyticsDashboardBaseActivity).filterResult

    lateinit var analyticsViewModel: AnalyticsViewModel
    /**
     * The three hints hold the placeholder labels. The validation in onClick compares the TextView
     * texts against them to tell whether a client, transporter or vehicle has been chosen yet.
     */
    private var transporterHint: String? = null
    private var clientHint: String? = null
    private var vehicleHint: String? = null
    /**
     * Set by onClick before each date picker opens, so showDatePicker knows which field's date to
     * open the picker on.
     */
    private var isFromDate: Boolean = false
    /**
     * Filled only by the vehicleMap observer. Each entry pairs a vehicle key with its vehicleNo
     * for display.
     */
    private val vehicleList = mutableListOf<SelectionData>()
    private val transporterList = mutableListOf<SelectionData>()
    private val clientList = mutableListOf<SelectionData>()
    /**
     * Holds the keys, not the display numbers, of the vehicles last picked in the
     * multiple-selection dialog. This list is what Apply sends.
     */
    private val selectedVehicles = arrayListOf<String>()

    /**
     * Whole days between the two dates, truncated by integer division. For example, 6 days and 23
     * hours gives 6.
     */
    private fun daysBetween(d1: Date, d2: Date): Long {
        return (d2.time - d1.time) / (1000 * 60 * 60 * 24)
    }

    /**
     * Rebuilds transporterList from the stored client-transporter pairs whose clientUsername
     * matches. If several entries match, their transporters are all appended. A null stored list
     * leaves transporterList empty without a toast.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun loadTransporters(clientUsername: String) {
        transporterList.clear()
        val clientTransporterModels = PrefStore.getClientTransporterList() ?: return

        for (ctModel in clientTransporterModels) {
            if (ctModel?.clientUsername == clientUsername) {
                val transporters = ctModel.transporterUsernames ?: emptyList()

                if (transporters.isEmpty()) {
                    showToast(getString(R.string.no_transporters_available_for_the_selected_client))
                } else {
                    for (transporter in transporters) {
                        transporterList.add(SelectionData(transporter, transporter))
                    }
                }
            }
        }
    }

    /**
     * Uses the fragment as lifecycle owner. On success it replaces vehicleList and resets the
     * vehicle label to its hint, so an earlier vehicle choice must be made again. On error it
     * passes the exception to the host, which must be a BaseActivity.
     */
    private fun observeVehicles() {
        analyticsViewModel.vehicleMap.observe(this) { apiState ->
            when (apiState.state) {
                State.SUCCESS -> {
                    apiState.apiResponseModel?.let { response ->
                        vehicleList.clear()
                        binding.filterVehicle.text = resources.getString(R.string.select_Vehicle)
                        response.data?.forEach { (key, value) ->
                            vehicleList.add(SelectionData(key, "${value.vehicleNo}"))
                        }
                    }
                }
                State.ERROR -> {
                    (activity as BaseActivity).handleApiError(apiState.apiErrorModel?.exception)
                }
                else -> {

                }
            }
        }
    }

    /**
     * Opens a DatePickerDialog on the date already shown in the field being edited. The from field
     * may go up to today. The to field is bounded below by the from date and above by whichever
     * comes first: six days after the from date, or yesterday.
     */
    private fun showDatePicker(dateView: TextView, secondDateView: TextView?) {
        val today = System.currentTimeMillis() -1000
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, -1) // Default to one day before


        val datePickerDialog = DatePickerDialog(requireActivity(), { _, year, month, dayOfMonth ->
            onDatePicked(calendar, dateView, secondDateView, year, month, dayOfMonth)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))

        // parseDateOrNow falls back to the current time, so unparsable text still yields usable
        // bounds.
        val fromDateDate = DateHelper.parseDateOrNow(binding.filterDateFromDate.text.toString())
        // When editing the from date, the picker opens on the from field's own date rather than
        // the to date.
        val toDateDate = DateHelper.parseDateOrNow((if (isFromDate) binding.filterDateFromDate.text.toString() else binding.filterDateToDate.text.toString()))
        val datePicker = datePickerDialog.datePicker
        // The same calendar is later handed to onDatePicked, so whatever time of day it holds here
        // carries over into the picked date.
        calendar.time = toDateDate
        datePicker.updateDate(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        datePicker.maxDate = today

        when {
            // If 'from' date is being selected, set max to today
            binding.filterDateFromDate == dateView -> datePicker.maxDate = today
            else -> {
                // Otherwise restrict 'to' date to at most 6 days after the 'from' date
                val currentDate = Calendar.getInstance().time
                // Example: with the from date 10 days ago, the gap exceeds 6, so the max is the
                // from date plus 6 days, which is 4 days ago. With the from date 3 days ago, the
                // max is yesterday.
                val maxDateMillis = if (daysBetween(fromDateDate, currentDate) > 6) {
                    calendar.time = fromDateDate
                    calendar.add(Calendar.DAY_OF_MONTH, 6)
                    calendar.timeInMillis
                } else {
                    val yesterday = Calendar.getInstance()
                    yesterday.add(Calendar.DAY_OF_MONTH, -1)
                    yesterday.timeInMillis
                }
                datePicker.maxDate = maxDateMillis
                datePicker.minDate = fromDateDate.time
            }
        }

        datePickerDialog.show()
    }

    /**
     * Writes the picked date into dateView. When a second view is given, which happens only when
     * the from date is picked, it also sets that view to a to date six days later, kept from
     * running into today.
     */
    private fun onDatePicked(
        calendar: Calendar,
        dateView: TextView,
        secondDateView: TextView?,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) {
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

        // Candidate to date: the picked date plus six days, using the current time of day.
        val secondCal = Calendar.getInstance()
        secondCal.set(year, month, dayOfMonth)
        secondCal.add(Calendar.DAY_OF_MONTH, 6)

        val today = Calendar.getInstance()
        val startOfToday = today.clone() as Calendar
        startOfToday.set(Calendar.HOUR_OF_DAY, 0)
        startOfToday.set(Calendar.MINUTE, 0)
        startOfToday.set(Calendar.SECOND, 0)
        startOfToday.set(Calendar.MILLISECOND, 0)
        // Example: picking a from date 10 days ago gives a candidate of 4 days ago, before today,
        // so it stays. Picking 3 days ago gives a future candidate, so it becomes yesterday.
        // Picking today makes yesterday fall before the from date, so the to date equals the from
        // date.
        if (secondCal.timeInMillis >= startOfToday.timeInMillis) {
            today.add(Calendar.DAY_OF_MONTH, -1)
            secondCal.time = if (today.before(calendar)) calendar.time else today.time // Avoid a future date, or one before the from date
        }

        // Update the first text view
        dateView.text = DateHelper.dateFormat.format(calendar.time)

        // Update the second date view if it exists
        secondDateView?.text = DateHelper.dateFormat.format(secondCal.time)
    }

    private fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    private lateinit var binding: FragmentAnalyticsBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.anlytics_filter_dialog_layout,
            container,
            false
        )

        binding.setClickHandler(this)
        return binding.root
    }

    /**
     * Creates the view model, caches the hint strings, and sets up the screen by role. It also
     * fills both date fields with yesterday and builds clientList from the stored
     * client-transporter pairs.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsViewModel = ViewModelProvider(this).get(AnalyticsViewModel::class.java)
        transporterHint = context?.resources?.getString(R.string.select_Transporter)
        clientHint = context?.resources?.getString(R.string.select_Client)
        vehicleHint = context?.resources?.getString(R.string.select_Vehicle)
        // Transporters choose no client or transporter, so those rows are hidden and vehicles load
        // for the logged-in username.
        if (PrefStore.role == Authorities.ROLE_TRANSPORTER.getAuthority()) {
            binding.filterClient.visibility = View.GONE
            binding.filterTransporter.visibility = View.GONE
            binding.filterClientLabel.visibility = View.GONE
            binding.filterTransporterLabel.visibility = View.GONE
            PrefStore.getUserName()?.let { analyticsViewModel.getVehicleByTransporter(it) }
        }
        observeVehicles()
        binding.setClickHandler(this)
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        val todayDate = DateHelper.dateFormat.format(calendar.time)
        binding.filterDateFromDate.text = todayDate
        binding.filterDateToDate.text = todayDate
        // Entries with a null clientUsername are skipped; each client uses its username as both
        // key and value.
        PrefStore.getClientTransporterList()?.forEach {
            it?.clientUsername?.let { clientName ->
                clientList.add(SelectionData(it.clientUsername, clientName))
            }
        }

    }

    /**
     * Sends each click to its handler. The selection steps go client, then transporter, then
     * vehicles, and each step shows a toast if the one before it is unset or has nothing to offer.
     */
    override fun onClick(v: View?) {
        // Ignore clicks while a selection dialog is already open
        if (isSelectionDialogVisible) {
            return
        }
        if (v == binding.filterDateFromDate) {
            isFromDate = true
            showDatePicker(binding.filterDateFromDate, binding.filterDateToDate)

        } else if (v == binding.filterDateToDate) {
            isFromDate = false
            showDatePicker(binding.filterDateToDate, null)

        } else if (v == binding.filterClient) {
            // The flag blocks further clicks until setSelectionDialogShowing clears it; onClick
            // itself only ever sets it to true.
            isSelectionDialogVisible = true
            val hint = binding.filterClient.text
            activity?.supportFragmentManager?.let {
                SearchDialogFragment(clientList, object : SelectionListener {
                    override fun onItemSelected(selectedItem: SelectionData) {
                        super.onItemSelected(selectedItem)
                        binding.filterClient.text = selectedItem.value
                        loadTransporters(selectedItem.value)
                        binding.filterTransporter.text = transporterHint
                        // The hint holds the client text from before the dialog opened. Choosing a
                        // different client resets the vehicle label, so Apply refuses until
                        // vehicles are picked again.
                        if (selectedItem.value != hint) binding.filterVehicle.text = vehicleHint
                    }
                }, searchHint = getString(R.string.Search_client)).show(it, null)
            }
        } else if (v == binding.filterTransporter) {
            // The client text still equal to its hint means no client was chosen yet.
            if (binding.filterClient.text != null && binding.filterClient.text != clientHint) {
                if (transporterList.isNotEmpty()) {
                    isSelectionDialogVisible = true
                    activity?.supportFragmentManager?.let {
                        SearchDialogFragment(transporterList, object : SelectionListener {
                            override fun onItemSelected(selectedItem: SelectionData) {
                                super.onItemSelected(selectedItem)
                                binding.filterTransporter.text = selectedItem.value
                                analyticsViewModel.getVehicleByTransporter(selectedItem.value)
                            }
                        }, searchHint = getString(R.string.Search_transporter)).show(it, null)
                    }
                } else {
                    showToast(getString(R.string.no_transporters_available_for_the_selected_client))
                }
            } else {
                showToast(getString(R.string.Select_client))
            }
        } else if (v == binding.filterVehicle) {
            if (PrefStore.role == Authorities.ROLE_TRANSPORTER.getAuthority()) {
                if (vehicleList.isNotEmpty()) {
                    isSelectionDialogVisible = true
                    activity?.supportFragmentManager?.let {
                        SearchDialogFragment(vehicleList, object : SelectionListener {
                            @SuppressLint("SetTextI18n")
                            override fun onListSelected(selectedList: MutableList<SelectionData>?) {
                                selectedVehicles.clear()
                                selectedList?.forEach {
                                    // Appending the empty string turns the key into its string
                                    // form.
                                    selectedVehicles.add(it.key + "")
                                }
                                binding.filterVehicle.text = "Vehicle(" + selectedList?.size + ")"
                            }
                        }, SelectionMode.MULTIPLE,getString(R.string.home_search_view_hint)).show(it, null)
                    }
                } else {
                    showToast(getString(R.string.no_vehicle_found))
                }
            } else {
                if (binding.filterClient.text == clientHint) {
                    showToast(getString(R.string.Select_client))
                } else if (binding.filterTransporter.text == transporterHint) {
                    showToast(getString(R.string.select_trans_first))
                } else {
                    if (vehicleList.isNotEmpty()) {
                        activity?.supportFragmentManager?.let {
                            isSelectionDialogVisible = true
                            SearchDialogFragment(vehicleList, object : SelectionListener {
                                @SuppressLint("SetTextI18n")
                                override fun onListSelected(selectedList: MutableList<SelectionData>?) {

                                    selectedVehicles.clear()
                                    selectedList?.forEach { selectedVehicles.add(it.key + "") }
                                    binding.filterVehicle.text = "Vehicle(" + selectedList?.size + ")"
                                }
                            }, SelectionMode.MULTIPLE,getString(R.string.livemap_searchView_hint)).show(it, null)
                        }
                    } else {
                        showToast(getString(R.string.no_vehicle_found_for_the_selected_transporter))
                    }
                }
            }
        } else if (v == binding.filterApplyButton) {
            // Transporters need a loaded vehicle list and a picked vehicle label. Other roles need
            // all three fields moved off their hints, plus a non-empty vehicle list.
            if (PrefStore.role == Authorities.ROLE_TRANSPORTER.getAuthority()) {
                if (vehicleList.isEmpty() || binding.filterVehicle.text == vehicleHint) {
                    showToast(getString(R.string.select_vehicle))
                } else {
                    // The to date is sent with 23:59 so that its whole day is included. Example:
                    // "01/05 00:00 - 07/05 23:59" in whatever format DateHelper uses.
                    val date =
                        "${binding.filterDateFromDate.text} 00:00 - ${binding.filterDateToDate.text} 23:59"
                    callback.onResult(selectedVehicles, date)
                    dismiss()

                }
            } else {
                if (binding.filterClient.text == clientHint ||
                    binding.filterTransporter.text == transporterHint ||
                    binding.filterVehicle.text == vehicleHint
                ) {
                    showToast(getString(R.string.some_fields_are_not_selected))
                } else {
                    if (vehicleList.isNotEmpty()) {
                        val date =
                            "${binding.filterDateFromDate.text} 00:00 - ${binding.filterDateToDate.text} 23:59"
                        callback.onResult(selectedVehicles, date)
                        dismiss()
                    } else {
                        showToast(getString(R.string.no_vehicle_found_for_the_selected_transporter))
                    }
                }
            }
        } else if (v == binding.filterCancelButton) {
            // When the dialog was not opened by hand, cancelling also closes the host activity,
            // since there is no filter to fall back to.
            dismiss()
            if (!isManuallyOpen) {
                activity?.finish()
            }
        }
    }

    companion object {
        /**
         * Lives in the companion object, so it is shared by every instance of this fragment rather
         * than reset with each new dialog.
         */
        private var isSelectionDialogVisible = false

        fun setSelectionDialogShowing(showing: Boolean) {
            isSelectionDialogVisible = showing
        }
    }
}
