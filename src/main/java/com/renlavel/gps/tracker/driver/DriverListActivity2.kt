/*
 * Shows a list of drivers. Tapping a driver either opens its detail screen or, when the screen was
 * started in assign mode, assigns that driver to the vehicle named in the intent extras. onCreate
 * reads the extras and then calls the subclass's initViews, which supplies the adapter. It then
 * subscribes to two view-model results: the driver list feeds the adapter, and a successful
 * assignment closes the screen. Row taps come back through the adapter listener, and the toolbar
 * search filters the adapter. The list is requested again whenever the activity restarts.
 */
package com.renlavel.gps.tracker.driver

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import com.tracklinepro1.gps.R
import com.renlavel.gps.tracker.com.renlavel.gps.tracker.driver.DriverViewModel
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.home.BaseActivity
import com.renlavel.gps.tracker.model.DriverAssignData
import com.renlavel.gps.tracker.model.DriverData
import app.report.AppConstants

/**
 * Subclasses implement initViews. It runs after the extras are read and before observation starts,
 * so it can rely on isAssignMode, vehicleNo and vehicleOuid being set.
 */
abstract class DriverListActivity2 : BaseActivity(),
    DriverListAdapter.OnDriverActionListener, View.OnClickListener {

    lateinit var viewModel: DriverViewModel
    var adapter: DriverListAdapter? = null
    /**
     * Comes only from the assigningStatus extra and is false when that extra is absent.
     */
    var isAssignMode: Boolean = false
        private set
    /**
     * Both vehicle fields stay null when their extras are absent. A non-null vehicleNo hides
     * disabled drivers, and both values are sent with an assignment.
     */
    var vehicleNo: String? = null
        private set
    var vehicleOuid: String? = null
        private set

    abstract fun initViews()

    // The names the Java driver list reaches these members by.
    fun getSelectedVehicleNo(): String? = vehicleNo

    fun getSelectedVehicleId(): String? = vehicleOuid

    fun getListAdapter(): DriverListAdapter? = adapter

    fun setListAdapter(listAdapter: DriverListAdapter?) {
        adapter = listAdapter
    }

    fun getDriverViewModel(): DriverViewModel = viewModel

    private fun observeViewModel() {
        viewModel.driverListResult.observe(this) { event ->
            when (event.state) {
                State.LOADING -> loadingAnimation.show()
                State.SUCCESS -> {
                    loadingAnimation.hide()
                    val drivers = event.apiResponseModel?.data as List<DriverData>
                    // When a vehicle is given, only drivers whose isEnabled is true reach the
                    // adapter: of three drivers with one disabled, two are shown. Without a
                    // vehicle, the list goes in unchanged.
                    if(vehicleNo!=null){
                        val sorted = mutableListOf<DriverData>()
                        for (driver in drivers){
                            if(driver.isEnabled){
                                sorted.add(driver)
                            }
                        }
                        adapter?.setDrivers(sorted)
                    }else
                        adapter?.setDrivers(drivers)
                    Log.d("DriverData",drivers.size.toString())
                }
                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(event.apiErrorModel?.exception)
                }
                else -> {}
            }
        }

        viewModel.assignResult.observe(this) { event ->
            when (event.state) {
                State.LOADING -> loadingAnimation.show()
                State.SUCCESS -> {
                    loadingAnimation.hide()
                    Toast.makeText(this, "Driver Assigned", Toast.LENGTH_SHORT).show()
                    // Finishing returns to the caller straight after the toast, so the list is not
                    // refreshed here.
                    finish()
                }
                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(event.apiErrorModel?.exception)
                }
                else -> {}
            }
        }
    }


    /**
     * Used only for a driver already assigned elsewhere. The positive button reassigns; cancel
     * leaves everything unchanged. The dialog is not cancelable, so tapping outside does not
     * dismiss it.
     */
    fun confirmAssignDriver(driverData: DriverData) {
        val alert = AlertDialog.Builder(this)
        alert.setTitle("Confirmation")
        alert.setMessage("${driverData.firstName} ${driverData.lastName} is already assigned to ${driverData.vehicleNo}")
        alert.setCancelable(false)
        alert.setPositiveButton("YES, ASSIGN HERE") { _, _ -> assignDriver(driverData) }
        alert.setNegativeButton(resources.getString(R.string.block_device_cancel)) { dialogInterface, _ -> dialogInterface.cancel() }
        alert.create().show()
    }

    /**
     * Builds the request from the tapped driver's id plus the vehicle extras, which go out null
     * when they were not supplied. The loader shown here is hidden by the assignResult observer on
     * success or error.
     */
    private fun assignDriver(driverData: DriverData) {
        val driverAssignData = DriverAssignData()
        driverAssignData.driverId = driverData.id
        driverAssignData.ouid = vehicleOuid
        driverAssignData.vehicleNo = vehicleNo
        loadingAnimation.show()
        viewModel.assignDriver(driverAssignData)
    }

    /**
     * In assign mode a tap assigns the driver, asking first if the driver is already assigned.
     * Otherwise the tap opens the detail screen with the driver passed as an extra.
     */
    override fun onDriverSelected(driver: DriverData) {
        if (isAssignMode) {
            if (driver.isAssigned) {
                confirmAssignDriver(driver)
            } else {
                assignDriver(driver)
            }
        } else {
            val intent = Intent(this, DriverDetailActivity::class.java)
            intent.putExtra(AppConstants.transferableModelKey, driver)
            launchIntent(intent)
        }
    }

    override fun onPhoneClick(phone: String?) {
        if (phone != null) {
            makeCall(phone)
        }
    }

    private fun launchIntent(intent: Intent) {
        startActivity(intent)
    }

    /**
     * The add button opens the same detail screen with no driver extra.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.btn_add_new_driver) {
            launchIntent(Intent(this, DriverDetailActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model comes from the provider, so it outlives configuration changes of this
        // activity.
        viewModel = ViewModelProvider(this)[DriverViewModel::class.java]
        isAssignMode = intent.getBooleanExtra(AppConstants.assigningStatus, false)
        vehicleNo = intent.getStringExtra(AppConstants.vehicleNoKey)
        vehicleOuid = intent.getStringExtra(AppConstants.vehicleIdKey)
        initViews()
        observeViewModel()
    }

    /**
     * Every text change filters the adapter. Submit returns false, so the search view's default
     * handling still runs.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.filter_activity_menu, menu)
        val item = menu.findItem(R.id.action_search)
        val searchView = item.actionView as SearchView?
        searchView?.queryHint = resources.getString(R.string.search_drivers)
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                adapter?.filter?.filter(newText)
                return true
            }
        })
        return true
    }

    /**
     * onRestart fires when coming back from a stopped state, such as returning from the detail
     * screen, so edits made there show up in a fresh list.
     */
    override fun onRestart() {
        super.onRestart()
        viewModel.getDriverList()
    }
}
