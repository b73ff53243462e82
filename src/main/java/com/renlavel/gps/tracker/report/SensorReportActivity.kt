/*
 * Shows a sensor report for one vehicle and exports it as an Excel or PDF file. onCreate sets up
 * the view model, the toolbar and the observers, then opens the filter dialog right away.
 * onFilterApplied stores the date range and requests data. The sensorReportData observer then
 * switches between the loading animation, the table, the empty state and error handling. The table
 * pairs a row-number adapter with a data adapter, and both are given the same list. exportExcel
 * and exportPdf set filename before createFile, and the launcher reads reportExtension, filename
 * and sensorReports when the picker returns.
 */
package com.renlavel.gps.tracker.report

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.report.AppConstants
import com.tracklinepro1.gps.R
import com.renlavel.gps.tracker.enums.ReportExtension
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.FuelReportRequestData
import com.renlavel.gps.tracker.model.ReportFilterObject
import com.renlavel.gps.tracker.model.ReportRequestData
import com.renlavel.gps.tracker.model.SensorReportData
import com.renlavel.gps.tracker.model.ViewModelsResponse
import com.renlavel.gps.tracker.view.ReportFilterDialog
import java.util.ArrayList
import java.util.Random

class SensorReportActivity : Hilt_SensorReportActivity(),
    ReportFilterDialog.FilterListener {

    /**
     * Built in initAdapters; until then the ?. calls skip it.
     */
    private var dataAdapter: SensorReportAdapter? = null

    /**
     * initAdapters must run before any report or empty state arrives, or this lateinit access
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var snAdapter: ReportAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must be assigned before observeViewModel, which attaches observers to it.
        viewModel = ViewModelProvider(this)[ReportViewModel::class.java]

        val toolbar: Toolbar = binding.tl.myToolbar
        setUpActionBar(toolbar, "${getString(R.string.sensor_report)} $vehicleId")
        observeViewModel()
        // The first dialog opens with resetFilter false; the filter button reopens it with true.
        showFilterDialog(false)

        binding.filterButton.setOnClickListener {
            showFilterDialog(true)
        }
        // Writes the report into the file the user picked
        createFileLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                when (reportExtension) {

                    ReportExtension.excel -> {
                        // A result without a Uri returns from the callback and writes nothing.
                        val uri: Uri = result.data?.data ?: return@registerForActivityResult
                        exporter?.exportSensorSpreadsheet(
                            filename,
                            uri,
                            sensorReports as List<SensorReportData>,
                            dateRange.toString()
                        )
                    }

                    ReportExtension.pdf -> {
                        val uri: Uri = result.data?.data ?: return@registerForActivityResult
                        exporter?.writeSensorReportPdf(
                            filename,
                            uri,
                            sensorReports as List<SensorReportData>,
                            dateRange.toString()
                        )
                    }

                    else -> {}
                }
            } else {
                Toast.makeText(this, resources.getString(R.string.save_file_first), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Holds the list last shown, so an export writes what is on screen. showEmptyState replaces it
     * with an empty list so that old rows are not exported.
     */
    private var sensorReports: List<SensorReportData>? = null

    private fun showSensorReports(reports: List<SensorReportData>?) {
        binding.snoDataRecyclerView.rlSNo.visibility = View.VISIBLE
        binding.noData.root.visibility = View.GONE

        sensorReports = reports

        // Both adapters receive the same list object.
        dataAdapter?.setData(reports)
        snAdapter.updateData(reports)
    }

    /**
     * The six headers and six widths are paired by position, so adding a column means changing
     * both lists.
     */
    private fun setupTableHeaders() {
        val headers = arrayListOf(
            getString(R.string.type),
            getString(R.string.medium),
            getString(R.string.created_by),
            getString(R.string.location),
            getString(R.string.added),
            getString(R.string.address),

            )

        val columnWidths = listOf(
            100, 100, 100,
            170, 100, 270,
        )

        binding.snoDataRecyclerView.setHeaders(headers, columnWidths)
    }

    private fun showEmptyState() {
        binding.snoDataRecyclerView.rlSNo.visibility = View.GONE
        // The header row is hidden as well, so an empty result shows only the no-data view.
        binding.snoDataRecyclerView.headerContainer.visibility = View.GONE
        binding.noData.root.visibility = View.VISIBLE

        sensorReports = ArrayList()
        dataAdapter?.setData(ArrayList())
        snAdapter.updateData(ArrayList())
    }

    override fun exportExcel() {
        // With vehicleId "12" and dateRange null, this gives "12null-" followed by the report
        // title, a random Int and the Excel extension.
        val fileName =
            "$vehicleId$dateRange-${getString(R.string.sensor_report)}${Random().nextInt()}${getExcelExtension()}"
        filename = fileName
        createFile(fileName, AppConstants.instance.getExcelMimeType())
    }

    override fun exportPdf() {
        val fileName =
            "$vehicleId$dateRange-${getString(R.string.sensor_report)}${Random().nextInt()}.${getString(R.string.pdf)}"
        filename = fileName

        createFile(fileName, AppConstants.instance.getPdfMimeType())
    }

    override fun onReportSelected(data: ReportRequestData?) {

    }

    override fun onFilterApplied(filterObject: ReportFilterObject?) {
        this.dateRange = filterObject?.dateRange
        // The chosen report types are passed through unchanged; a null filter object sends null
        // for both the range and the types.
        viewModel.getReportData(context, filterObject?.dateRange, filterObject?.reportTypes)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun observeViewModel() {
        viewModel.sensorReportData.observe(this) { result: ViewModelsResponse<ApiResponseModel<List<SensorReportData>>> ->
            when (result.state) {

                State.LOADING -> {
                    loadingAnimation.show()
                }

                State.SUCCESS -> {
                    loadingAnimation.hide()

                    val data = result.apiResponseModel?.data

                    // A null payload and an empty list both lead to the empty state.
                    if (data.isNullOrEmpty())
                        showEmptyState()
                    else {
                        // Headers are set before the rows each time a non-empty result arrives.
                        setupTableHeaders()
                        showSensorReports(data)

                    }
                    // Both adapters are refreshed after either branch, including the empty one.
                    dataAdapter?.notifyDataSetChanged()
                    snAdapter.notifyDataSetChanged()
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    // If apiErrorModel is null, handleApiError receives null.
                    val error = result.apiErrorModel?.exception
                    handleApiError(error)
                }

                else -> {}
            }
        }
        // The filter dialog reports whether it is still open
        loadingState.observe(this) {
            openFilter = it
        }
    }

    override fun onFuelReportSelected(data: FuelReportRequestData?) {

    }

    override fun initAdapters() {
        // The data adapter is given the vehicle id along with the activity.
        dataAdapter = SensorReportAdapter(this, vehicleId)
        snAdapter = ReportAdapter(this)

        binding.snoDataRecyclerView.setSnoAdapter(this.snAdapter)
        binding.snoDataRecyclerView.setDataAdapter(dataAdapter)
    }

    override fun showFilterDialog(resetFilter: Boolean) {
        // openFilter is set false again only by the loadingState observer, when the dialog reports
        // that it has closed.
        if (!openFilter) {
            openFilter = true
            val filterDialog = ReportFilterDialog(loadingState, vehicleId, resetFilter)
            // The dialog cannot be cancelled from outside, so it must close through its own
            // actions and update loadingState.
            filterDialog.isCancelable = false
            filterDialog.show(supportFragmentManager, "fragment_edit_name")
        }

    }
}
