/*
 * A dialog listing the drivers attached to one vehicle, from which the user can call or remove
 * them. onCreate reads vehicleNo and vehicleOuid from the required arguments, builds the adapter
 * with this fragment as its listener, and subscribes to two results. onResume then requests the
 * vehicle's drivers. A confirmed removal sets the removing flag, and a successful remove triggers
 * a fresh load. That load's result feeds both the adapter and the subclass's showDrivers.
 */
package com.renlavel.gps.tracker.driver

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.tracklinepro1.gps.R
import com.renlavel.gps.tracker.com.renlavel.gps.tracker.driver.DriverViewModel
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.home.BaseActivity
import com.renlavel.gps.tracker.model.DriverData
import listener.ListItemActionListener
import app.report.ProgressLoader

/**
 * Subclasses render the list through showDrivers. The loader is supplied through
 * setProgressLoader; without one, loading states are not shown.
 */
abstract class DriverListFragment : DialogFragment(), ListItemActionListener {

    lateinit var viewModel: DriverViewModel
    var adapter: DriverAdapter? = null
        private set
    var listener: ProgressLoader? = null
    var vehicleNo: String? = null
        private set
    var vehicleOuid: String? = null
        private set
    /**
     * True from the moment a removal is confirmed until the refreshed driver list arrives, or
     * until the removal or the reload fails. While it is set, further remove taps open no dialog.
     */
    private var removing: Boolean = false

    abstract fun showDrivers(driverList: List<DriverData>)

    // The names the Java dialog reaches the adapter and the loader by.
    fun getDriverAdapter(): DriverAdapter? = adapter

    fun setProgressLoader(loader: ProgressLoader?) {
        listener = loader
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[DriverViewModel::class.java]
        // requireArguments throws if the fragment has no arguments bundle. Missing keys only leave
        // the values null.
        vehicleNo = requireArguments().getString("vehicleNo")
        vehicleOuid = requireArguments().getString("vehicleOuid")
        adapter = DriverAdapter(context)
        adapter?.setListener(this)
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.vehicleDriverResult.observe(this) { event ->
            when (event.state) {
                State.LOADING -> listener?.showWithFragment()
                State.SUCCESS -> {
                    listener?.hide()
                    // Cleared here rather than on a successful remove result, so a second removal stays
                    // blocked until the list reflecting the first one is shown.
                    removing = false
                    // A null body is treated as an empty list, so the adapter and showDrivers
                    // still receive a list.
                    val drivers = event.apiResponseModel?.data as List<DriverData>? ?: emptyList()
                    adapter?.setDrivers(drivers)
                    showDrivers(drivers)
                }
                State.ERROR -> {
                    listener?.hide()
                    removing = false
                    (activity as BaseActivity?)?.handleApiError(event.apiErrorModel?.exception)
                }
                else -> {}
            }
        }
        viewModel.removeResult.observe(this) { event ->
            when (event.state) {
                // A successful removal reloads the list from the view model rather than editing it
                // locally. removing stays true until that reload ends.
                State.SUCCESS -> viewModel.getVehicleDriver(vehicleOuid)
                State.ERROR -> {
                    removing = false
                    (activity as BaseActivity?)?.handleApiError(event.apiErrorModel?.exception)
                }
                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first show, so the list is reloaded each time the
        // dialog returns.
        viewModel.getVehicleDriver(vehicleOuid)
    }

    /**
     * The dialog is dismissed after a call tap, even when no number was given.
     */
    override fun onCall(phone: String?) {
        if (phone != null) {
            (activity as BaseActivity?)?.makeCall(phone)
        }
        dismiss()
    }

    /**
     * The positive button raises removing before sending the request, so later taps are ignored.
     * Cancel leaves the flag unset.
     */
    private fun confirmRemove(driverData: DriverData?) {
        val alert = AlertDialog.Builder(requireActivity())
        alert.setTitle("Confirmation")
        alert.setMessage("Do you want to remove ${driverData?.firstName} ${driverData?.lastName} from ${driverData?.vehicleNo}")
        alert.setCancelable(false)
        alert.setPositiveButton("YES,REMOVE") { _, _ ->
            removing = true
            viewModel.removeVehicleDriver(vehicleOuid,driverData?.id)
        }
        alert.setNegativeButton(resources.getString(R.string.block_device_cancel)) { dialogInterface, _ -> dialogInterface.cancel() }
        alert.create().show()
    }

    /**
     * Taps made while a removal is pending are dropped, not queued.
     */
    override fun onDriverRemove(driverData: DriverData?) {
        if(!removing){
            confirmRemove(driverData)
        }
    }
}
