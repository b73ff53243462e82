/*
 * Shows the driver assignment report for one vehicle and exports it as an Excel or PDF file.
 * onCreate reads the vehicle name and id from the intent, then builds the view model, the exporter
 * and the launcher that writes the chosen file. When the route filter dialog completes,
 * applyDateRange stores the range and asks the view model for the report. The rows come back
 * through setDriverAssignments. A menu choice records extension and fileName before createFile
 * runs, because the launcher callback reads those fields, the stored rows and dateRange later.
 */
package com.renlavel.gps.tracker.report

import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.report.AppConstants
import app.report.ReportExporter
import com.tracklinepro1.gps.R
import com.renlavel.gps.tracker.enums.ReportExtension
import com.renlavel.gps.tracker.home.BaseActivity
import com.renlavel.gps.tracker.model.DriverAssignmentReportResponseModel
import com.renlavel.gps.tracker.model.RouteFilterObject
import com.renlavel.gps.tracker.model.SearchDTO
import com.renlavel.gps.tracker.view.RouteFilterDialog
import java.util.ArrayList
import java.util.Random

open class DriverAssignmentReportActivity : BaseActivity(),
    RouteFilterDialog.OnCompleteListener {


    /**
     * Assigned in onCreate, so applyDateRange must not run before onCreate.
     */
    lateinit var viewModel: ReportViewModel
    /**
     * This same LiveData is handed to RouteFilterDialog and is exposed through getFilterState.
     */
    private val filterState = MutableLiveData<Boolean>()
    /**
     * Keeps showFilterDialog from stacking a second dialog. It is set true there and is cleared
     * only through setFilterOpen.
     */
    private var filterOpen = false
    private var vehicleName: String? = null
    private var ouid: String? = null
    /**
     * When null, string templates and toString() both produce "null", so file names and exports
     * then contain that text.
     */
    private var dateRange: String? = null
    private var fileName: String = ""
    private var exporter: ReportExporter? = null
    private var extension: ReportExtension? = null

    /**
     * Stays null until setDriverAssignments is called, and both menu branches refuse to export
     * while it is null or empty.
     */
    private var driverAssignments: List<DriverAssignmentReportResponseModel>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra leaves the field null, which then shows up as "null" in file names.
        vehicleName = intent.getStringExtra(AppConstants.vehicleNoKey)
        ouid = intent.getStringExtra(AppConstants.vehicleIdKey)
        viewModel = ViewModelProvider(this)[ReportViewModel::class.java]
        exporter = ReportExporter(this, vehicleName)
        // Writes the report into the file the user picked
        createFileLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // extension stays null until a download menu item is picked, and that case falls
                // through to the empty branch.
                when (extension) {

                    ReportExtension.excel -> {
                        // A result with no data Uri ends the callback quietly, with no export and
                        // no toast.
                        val uri: Uri = result.data?.data ?: return@registerForActivityResult
                        exporter?.exportDriverAssignmentExcel(
                            fileName,
                            uri,
                            driverAssignments as List<DriverAssignmentReportResponseModel>,
                            dateRange.toString()
                        )
                    }

                    ReportExtension.pdf -> {
                        val uri: Uri = result.data?.data ?: return@registerForActivityResult
                        exporter?.exportDriverAssignmentPdf(
                            fileName,
                            uri,
                            driverAssignments as List<DriverAssignmentReportResponseModel>,
                            dateRange.toString()
                        )
                    }

                    else -> {}
                }
            } else {
                // Any result other than RESULT_OK, such as the user backing out of the picker,
                // only shows this message.
                Toast.makeText(this, resources.getString(R.string.save_file_first), Toast.LENGTH_SHORT)
                    .show()
            }
        }

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.report_activity, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.download_excel -> {
                extension = ReportExtension.excel
                // isNullOrEmpty treats a null list and a list with no rows the same way.
                if (!driverAssignments.isNullOrEmpty()) {
                    exportExcel()
                } else {
                    Toast.makeText(this, resources.getString(R.string.No_data_found), Toast.LENGTH_SHORT)
                        .show()
                }


            }

            R.id.download_pdf -> {
                extension = ReportExtension.pdf
                if (!driverAssignments.isNullOrEmpty()) {
                    exportPdf()
                } else {
                    Toast.makeText(this, resources.getString(R.string.No_data_found), Toast.LENGTH_SHORT)
                        .show()
                }


            }
        }
        // The superclass result is returned even when one of the two items above was handled.
        return super.onOptionsItemSelected(item)
    }


    private fun exportExcel() {
        // With vehicleName "V1" and dateRange null, the name is "V1null-" followed by the report
        // title, a random Int (which can be negative, so it may add a '-'), and the Excel
        // extension.
        fileName =
            "$vehicleName$dateRange-${getString(R.string.driver_assignment_report)}${Random().nextInt()}${getExcelExtension()}"
        createFile(fileName, AppConstants.instance.getExcelMimeType())
    }

    private fun exportPdf() {
        fileName =
            "$vehicleName$dateRange-${getString(R.string.driver_assignment_report)}${Random().nextInt()}.${getString(R.string.pdf)}"
        createFile(fileName, AppConstants.instance.getPdfMimeType())
    }

    override fun onComplete(filterObject: RouteFilterObject?) {
        // A null filter object passes a null range, which is then stored and sent in the request.
        applyDateRange(filterObject?.dateRange)
    }

    fun setFilterOpen(filterOpen: Boolean) {
        this.filterOpen = filterOpen
    }

    fun getFilterState(): MutableLiveData<Boolean> {
        return filterState
    }

    fun getVehicleName(): String? {
        return vehicleName
    }

    fun setDriverAssignments(driverAssignments: List<DriverAssignmentReportResponseModel>?) {
        this.driverAssignments = driverAssignments
    }

    /**
     * Sends a SearchDTO whose ouids list holds only this activity's vehicle id.
     */
    fun applyDateRange(selectedDateRange: String?) {
        dateRange = selectedDateRange
        val dto = SearchDTO()

        val ouids = ArrayList<String>()
        // If the intent had no id, the list stays empty but the request is still sent.
        ouid?.let { ouids.add(it) }
        dto.ouids = ouids
        dto.dateRange = selectedDateRange
        viewModel.getDriverAssignmentReport(dto)
    }

    fun showFilterDialog(resetFilter: Boolean = false) {
        if (!this.filterOpen) {
            this.filterOpen = true
            val filterDialog = RouteFilterDialog(this.filterState, this.vehicleName, resetFilter)
            // The dialog cannot be dismissed by back or an outside tap, so it has to close itself
            // through its own controls.
            filterDialog.isCancelable = false
            filterDialog.show(supportFragmentManager, "reportFilter")

        }
    }


}
