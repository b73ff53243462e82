/*
 * Shows the ADAS event report for one vehicle as a table, a serial-number column and a pie chart,
 * with export to Excel or PDF. A filter dialog opens in onCreate and again on fetchReport, and
 * bindReportData adds ouid to the request before asking the view model for ADAS data. The observed
 * videoAnalysisData results reach handleResponse, which stores them in reportDataList and then
 * either fills the adapters and chart or shows the empty state. For export, exportExcel or
 * exportPdf first sets fileName and starts file creation, and onSaveResult later writes
 * reportDataList to the returned URI in the format chosen by dashboardIntent.
 */
package com.renlavel.gps.tracker.report

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import com.github.mikephil.charting.data.PieEntry
import com.tracklinepro1.gps.R
import com.renlavel.gps.tracker.analyticsdashboard.AdasDmsLists
import com.renlavel.gps.tracker.enums.ReportExtension
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.FuelReportRequestData
import com.renlavel.gps.tracker.model.ReportRequestData
import com.renlavel.gps.tracker.model.VideoAnalysisDataDTO
import com.renlavel.gps.tracker.model.ViewModelsResponse
import com.renlavel.gps.tracker.view.AdasReportFilterFragment
import app.report.AppConstants
import app.report.UnitLabels

class AdasReportActivity : HiltReportActivityBase() {

    private var filterFragment: AdasReportFilterFragment? = null

    override fun exportExcel() {
        // The name is the vehicle number, a dash, the localized ADAS label, then
        // getExcelExtension; it is kept in fileName because onSaveResult reads it after the file
        // picker returns.
        val fileName = vehicleNumber() + "-" + getString(R.string.adas) + getExcelExtension()
        this.fileName = fileName
        createFile(fileName, AppConstants.instance.excelMimeType)
    }

    override fun exportPdf() {
        // Same pattern as the Excel name, but the extension is a dot plus the localized pdf
        // string.
        val fileName = vehicleNumber() + "-" + getString(R.string.adas) + "." + getString(R.string.pdf)
        this.fileName = fileName
        createFile(fileName, AppConstants.instance.pdfMimeType)
    }

    override fun bindReportData(reportRequestData: ReportRequestData?) {
        // When reportRequestData is null, no ouid is set and null is still passed to getAdasData.
        reportRequestData?.ouid = this.ouid
        viewModel.getAdasData(reportRequestData)
    }


    @SuppressLint("SuspiciousIndentation", "NotifyDataSetChanged")
    override fun getVehicleListIntent() {
        val listLiveData = viewModel.videoAnalysisData
        // Both observers are tied to this activity's lifecycle, so updates stop once it is
        // destroyed.
        listLiveData.observe(this) { result ->
            handleResponse(result)
        }

        val flagLiveData = loadingState
        flagLiveData.observe(this) { result: Boolean -> handleFlag(result) }
    }

    private fun handleResponse(reportResult: ViewModelsResponse<ApiResponseModel<List<VideoAnalysisDataDTO>>>) {
        when (reportResult.state) {
            State.LOADING -> {
                loadingAnimation.show()
            }

            State.SUCCESS -> {
                loadingAnimation.hide()
                // A missing response model or missing data becomes an empty list, which takes the
                // hideTable branch below.
                val videoAnalysisDataList = reportResult.apiResponseModel?.data as MutableList<VideoAnalysisDataDTO>? ?: mutableListOf()
                // reportDataList is shared state: showTable, the pie chart total and both exports
                // read it.
                reportDataList = videoAnalysisDataList

                if (reportDataList.isNotEmpty()) {
                    setTableHeaders()
                    showTable()
                } else {
                    hideTable()
                }
            }

            State.ERROR -> {
                loadingAnimation.hide()
                handleApiError(reportResult.apiErrorModel?.exception)
            }

            else -> {}
        }
    }

    private fun setTableHeaders() {
        val headers = arrayListOf<String>()
        headers.add(getString(R.string.event_type))
        headers.add(getString(R.string.location))
        headers.add(getString(R.string.speed) + "(" + UnitLabels.getSpeedUnit(this) + ")")
        headers.add(getString(R.string.address))
        headers.add(getString(R.string.created_On))
        // The five widths pair with the five headers by position, so adding a header needs a
        // matching width.
        val columnWidths = listOf(200, 170, 150, 270, 100)
        binding.reportTable.setHeaders(headers, columnWidths)
    }

    /**
     * Example: events A, B, A and one null give {A=2, B=1}; items without an event are skipped, so
     * the counts can sum to less than reportDataList.size, which is passed as the chart total.
     */
    private fun countEventsByType(data: List<VideoAnalysisDataDTO>): Map<String, Int> {
        val analysisMap = mutableMapOf<String, Int>()

        data.forEach { item ->
            item.adasEvent?.let { event ->
                analysisMap[event] = analysisMap.getOrDefault(event, 0) + 1
            }
        }

        return analysisMap
    }

    private fun handleFlag(loading: Boolean) {
        setLoading(loading)
    }

    private fun showTable() {
        binding.chartLayout.visibility = View.VISIBLE
        binding.reportTable.rlSNo.visibility = View.VISIBLE

        // The chart counts and the adapters both come from the same reportDataList snapshot.
        setPieChart(countEventsByType(reportDataList))
        tableAdapter.setData(reportDataList)
        summaryAdapter.updateData(reportDataList)

        binding.noRecordFound.root.visibility = View.GONE
    }

    private fun hideTable() {
        binding.chartLayout.visibility = View.GONE
        binding.reportTable.rlSNo.visibility = View.GONE
        // The adapters are emptied too, so rows from an earlier query do not stay on screen.
        binding.reportTable.headerContainer.visibility = View.GONE

        tableAdapter.setData(arrayListOf())
        summaryAdapter.updateData(arrayListOf())

        binding.noRecordFound.root.visibility = View.VISIBLE
    }

    private fun setPieChart(dataPoints: Map<String, Int>) {
        // Prepare data entries for the pie chart
        val entries = dataPoints.map { (name, value) ->
            PieEntry(value.toFloat(), name)
        }

        // Pick a color for each entry, cycling through the ADAS item colors
        val colors = mutableListOf<Int>()
        // The map keeps first-seen order, and colors wrap by index; if adasItems held 3 entries,
        // the fourth event type would reuse the first color.
        entries.forEachIndexed { index, _ ->
            colors.add(AdasDmsLists.adasItems[index % AdasDmsLists.adasItems.size].color)
        }

        // Call setupPieChart with the color list and entries
        setupPieChart(
            pieChart = binding.dmsPieChart,
            colorList = colors,
            entries = entries, // Pass the entries to be displayed
            totalCount = reportDataList.size,
            titleText = "ADAS Events"
        )
    }


    /**
     * These adapters must be assigned before showTable or hideTable runs, because both write to
     * them.
     */
    override fun initLayout() {
        // Initialize the table adapter and other adapters
        tableAdapter = TableAdapter(this) // Assign adapter
        summaryAdapter = ReportAdapter(this) // Assign summary adapter

        // Bind data to the table views
        binding.reportTable.snoAdapter = summaryAdapter // Adapter for the first column
        binding.reportTable.dataAdapter = tableAdapter // Adapter for other columns
    }

    override fun fetchReport(isShowFilter: Boolean) {
        // The guard stops a second dialog from stacking on one already shown; loading is set
        // before the dialog appears.
        if (!isFilterShowing()) {
            setLoading(true)
            filterFragment = AdasReportFilterFragment(loadingState, vehicleId, isShowFilter)
            filterFragment?.show(supportFragmentManager, "adasfilter")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbar: Toolbar = binding.tl.myToolbar
        setUpActionBar(toolbar, resources.getString(R.string.ADAS) + " " + vehicleId)
        // The filter opens straight away with isShowFilter false, so data is requested only after
        // a filter is chosen.
        filterFragment = AdasReportFilterFragment(loadingState, vehicleId,false)
        filterFragment?.show(supportFragmentManager, "adasfilter")
        // The launcher is registered here because registerForActivityResult must be called before
        // the activity reaches the started state.
        createFileLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onSaveResult(
                it
            )
        }
    }

    /**
     * Fuel selections are not used by this report, so the callback is empty.
     */
    override fun onFuelReportSelected(fuelReportRequestData: FuelReportRequestData?) {}



    private fun onSaveResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            // dashboardIntent picks the export format; any other value writes nothing.
            when (dashboardIntent) {
                ReportExtension.excel -> {
                    val uri = result.data?.data
                    if (uri != null) {
                        exportHelper?.exportVideoAnalysisExcel(
                            fileName,
                            uri,
                            reportDataList.toList(),
                            vehicleNumber().toString(),
                            "Adas Report"
                        )
                    }
                }

                ReportExtension.pdf -> {
                    val uri = result.data?.data
                    if (uri != null) {
                        val title = resources.getString(R.string.adas_report)
                        exportHelper?.exportVideoAnalysisPdf(
                            fileName,
                            title,
                            uri,
                            reportDataList.toList(),
                            vehicleNumber().toString()
                        )
                    }
                }

                else -> {}
            }
        } else {
            // Any result other than OK, such as closing the picker, writes no file and only shows
            // this message.
            Toast.makeText(
                this,
                getString(R.string.save_file_first),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
