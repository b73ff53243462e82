/*
 * Shows a geofence report for one vehicle and exports it as Excel or PDF. onCreate reads the
 * vehicle id and date range from the intent and starts observing ReportViewModel. The filter
 * dialog's onComplete calls requestReport, and each successful response fills geofenceReports,
 * which is sorted and handed to the adapter. Sorting follows whichever of two submenu items is
 * checked, so ordering only takes effect once onCreateOptionsMenu has run. A download menu item
 * records the format and file name, then calls createFile; the launcher callback registered in
 * onCreate uses both values to write the current list.
 */
package com.renlavel.gps.tracker.report

import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.tracklinepro1.gps.R
import com.renlavel.gps.tracker.enums.ReportExtension
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.home.BaseActivity
import com.renlavel.gps.tracker.model.GeofenceReportModel
import com.renlavel.gps.tracker.model.PoiReportResponseModel
import com.renlavel.gps.tracker.model.PoiRequestModel
import com.renlavel.gps.tracker.model.RouteFilterObject
import com.renlavel.gps.tracker.view.RouteFilterDialog
import app.ui.binding.GeofenceReportBinding
import app.report.AppConstants
import app.report.PrefStore
import app.report.ReportExporter
import java.util.Collections
import java.util.Random

open class GeofenceReportActivity2 : BaseActivity(), RouteFilterDialog.OnCompleteListener {
    lateinit var viewModel: ReportViewModel
    private var fileName = ""
    /**
     * Maps a vehicle id to the id sent in the report request; loaded from PrefStore in onCreate.
     */
    private var vehicleNames: Map<String?, String?>? = null
    private var selectedIds: MutableList<String?>? = null
    var dateRange: String? = null
    var reportAdapter: GeofenceReportAdapter? = null
    /**
     * Holds the entries of the first element of the latest successful response. It is sorted in
     * place and shared by the adapter, the sort handlers and the export callback.
     */
    var geofenceReports: MutableList<GeofenceReportModel>? = null
    private var reportExporter: ReportExporter? = null
    var vehicleId: String? = null
    var sortArrivalTimeItem: MenuItem? = null
    var sortPoiNameItem: MenuItem? = null
    /**
     * Set by a download item before createFile, so the launcher callback knows which exporter
     * method to call.
     */
    private var reportExtension: ReportExtension? = null

    lateinit var binding: GeofenceReportBinding

    /**
     * Guards showFilterDialog against opening a second dialog; the observer on
     * filterResultLiveData overwrites it with each Boolean the dialog posts.
     */
    var filterShown = false
    private val filterResultLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    private fun downloadExcel() {
        // Kept in a field because the launcher callback passes the same name to the exporter.
        // Random().nextInt() spans the whole Int range, so the number can carry a leading minus
        // sign.
        fileName = vehicleId + dateRange + "-" + getString(R.string.geofence_report) + Random().nextInt() + getExcelExtension()
        createFile(fileName, AppConstants.instance.excelMimeType)
    }

    private fun downloadPdf() {
        fileName = vehicleId + dateRange + "-" + getString(R.string.geofence_report) + Random().nextInt() + ".pdf"
        createFile(fileName, AppConstants.instance.pdfMimeType)
    }

    private fun observeViewModel() {
        viewModel.poiReportData.observe(this) { response->
            when (response.state) {
                State.LOADING -> loadingAnimation.show()
                State.SUCCESS -> {
                    loadingAnimation.hide()
                    // Only the first element of the response list is used; any further elements
                    // are ignored.
                    val reportResponse = response.apiResponseModel?.data as MutableList<PoiReportResponseModel?>
                    if (reportResponse.size > 0) {
                        val report = reportResponse[0]
                        geofenceReports = report?.geoFenceReportModels

                        // Sorting before setData makes the first display follow the checked menu
                        // item. If the menu is not built yet, every comparison returns 0, and the
                        // stable sort keeps the server order.
                        geofenceReports?.let { Collections.sort(it, ArrivalOrNameComparator()) }

                        reportAdapter?.setData(geofenceReports)

                        binding.reportRecyclerView.adapter = reportAdapter

                        reportAdapter?.notifyDataSetChanged()

                    } else {
                        Toast.makeText(this, resources.getString(R.string.No_data_found), Toast.LENGTH_SHORT).show()
                    }
                }
                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(response.apiErrorModel?.exception)
                }
                else -> {

                }
            }
        }
        filterResultLiveData.observe(this){
            this.filterShown = it
        }
    }

    /**
     * disableRepeat is only forwarded to the dialog. The dialog is not cancelable, so it can close
     * only through its own controls.
     */
    fun showFilterDialog(disableRepeat: Boolean = false) {
        if(!filterShown){
            filterShown = true
            val dialog = RouteFilterDialog(filterResultLiveData, vehicleId, disableRepeat)
            dialog.isCancelable = false
            dialog.show(supportFragmentManager,"reportFilter")
        }
    }

    // Sorts by arrival time or by name, depending on which sort menu item is checked
    inner class ArrivalOrNameComparator : Comparator<GeofenceReportModel> {
        /**
         * Returns 0 when either menu item is missing or neither is checked, which leaves the
         * current order unchanged.
         */
        override fun compare(o1: GeofenceReportModel?, o2: GeofenceReportModel?): Int {
            var result = 0

            sortArrivalTimeItem?.let {
                sortPoiNameItem?.let {
                    if (sortArrivalTimeItem?.isChecked == true) {
                        // Arrival times are compared as strings, so the order is chronological
                        // only if the inTime format sorts lexically; a missing time sorts first.
                        result = (o1?.inTime ?: "").compareTo(o2?.inTime ?: "")
                    } else if (sortPoiNameItem?.isChecked == true) {
                        // toString turns a null name into the text "null", which is then compared
                        // like any other name.
                        result = o1?.name.toString().compareTo(o2?.name.toString())
                    }
                }

            }

            return result
        }
    }

    override fun onComplete(filterObject: RouteFilterObject?) {
        requestReport(filterObject?.dateRange)
    }

    /**
     * Also stores dateRange in the field, which later feeds the export file name and the
     * exporters.
     */
    fun requestReport(dateRange: String?) {
        val requestModel = PoiRequestModel().also {
            it.dateRange = dateRange
            it.type = "VEHICLE"
            this.dateRange = dateRange
        }
        val ids = ArrayList<String?>().apply {
            // The request carries exactly one id; it is null when vehicleId has no entry in
            // vehicleNames.
            add(vehicleNames?.get(vehicleId))
        }
        requestModel.ids = ids.toList() as List<String>

        Log.d("RequestModelData", requestModel.toString())

        // The loader is shown right away, and the LOADING state may show it again; SUCCESS and
        // ERROR both hide it.
        loadingAnimation.show()
        viewModel.getGeofenceReport(requestModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        reportAdapter = GeofenceReportAdapter(this)
        binding.reportRecyclerView.layoutManager = LinearLayoutManager(this)

        viewModel = ViewModelProvider(this).get(ReportViewModel::class.java)
        vehicleNames = PrefStore.accessor.getVehicleMap()

        // A null extra here leads to the text "null" in export file names, because the names are
        // built by string concatenation.
        dateRange = intent.getStringExtra(AppConstants.instance.dateRange)
        vehicleId = intent.getStringExtra(AppConstants.vehicleNoKey)

        selectedIds = ArrayList()
        selectedIds?.add(vehicleNames?.get(vehicleId))
        reportExporter = ReportExporter(this, vehicleId)

        observeViewModel()

        // Registered in onCreate so it exists before any download item can trigger createFile. A
        // result other than RESULT_OK only shows the "save file first" toast, and nothing is
        // written.
        createFileLauncher = (
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode == RESULT_OK) {
                    when (reportExtension) {
                        ReportExtension.excel -> {
                            result.data?.data?.also { uri ->
                                reportExporter?.writeGeofenceExcel(fileName, uri, geofenceReports?.toList() as List<GeofenceReportModel>, dateRange.toString())
                            }
                        }
                        ReportExtension.pdf -> {
                            result.data?.data?.also { uri ->
                                reportExporter?.writeGeofencePdf(fileName, uri, geofenceReports?.toList() as List<GeofenceReportModel>, dateRange.toString())
                            }
                        }
                        else -> {
                        }
                    }
                } else {
                    Toast.makeText(this, getString(R.string.save_file_first), Toast.LENGTH_SHORT).show()

                }
            })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.geofence_report_menu, menu)

        // Both items are looked up in the sort_action submenu; either reference stays null if it
        // is absent, which disables sorting.
        sortArrivalTimeItem = menu.findItem(R.id.sort_action).subMenu?.findItem(R.id.sort_arrival_time)
        sortPoiNameItem = menu.findItem(R.id.sort_action).subMenu?.findItem(R.id.sort_poi_name)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.download_excel -> {
                reportExtension = ReportExtension.excel
                // reportExtension is updated even when there is no data, but the picker opens only
                // for a non-empty list.
                if (geofenceReports?.isNotEmpty() == true)
                    downloadExcel()
                else Toast.makeText(this, resources.getString(R.string.No_data_found), Toast.LENGTH_SHORT).show()

            }
            R.id.download_pdf -> {
                reportExtension = ReportExtension.pdf
                if (geofenceReports?.isNotEmpty() == true)
                    downloadPdf()
                else Toast.makeText(this, resources.getString(R.string.No_data_found), Toast.LENGTH_SHORT).show()

            }
            R.id.sort_arrival_time -> {
                sortArrivalTimeItem?.isChecked = true
                sortPoiNameItem?.isChecked = false

                // The checked state is updated before this early return, so an empty list keeps
                // the choice, and the next successful load sorts by it.
                if(geofenceReports.isNullOrEmpty()) return true

                // Sorts the shared list in place and gives it to the adapter again; the adapter is
                // not notified here as it is in observeViewModel.
                Collections.sort(geofenceReports!!, ArrivalOrNameComparator())
                reportAdapter?.setData(geofenceReports)
            }
            R.id.sort_poi_name -> {
                sortPoiNameItem?.isChecked = true
                sortArrivalTimeItem?.isChecked = false


                if(geofenceReports.isNullOrEmpty()) return true

                Collections.sort(geofenceReports!!, ArrivalOrNameComparator())
                reportAdapter?.setData(geofenceReports)
            }
        }
        // The sort and download cases also fall through to here, so the return value comes from
        // the base class.
        return super.onOptionsItemSelected(item)
    }
}
