/*
 * Shows a vehicle's report records as a line chart with a table beneath, and lets the user switch
 * the plotted metric among fuel, raw fuel, speed, status and mileage. A subclass supplies
 * fetching, column headers, cells, Y axis, marker and export. Each successful chart answer from
 * the view model replaces reportData, redraws the chart for the selected metric and refills the
 * table. The metric is picked by leaving only its label clickable while onClick calls setupChart,
 * because buildChartEntries and setupChart take the first clickable label in their branch order.
 * While entries are built, each record's mileage is overwritten with a running distance computed
 * from successive coordinates.
 */
package com.renlavel.gps.tracker.fuel

import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.MutableLiveData

import app.report.AppConstants
import app.report.Logger
import app.report.ReportExporter
import app.ui.binding.FuelChartReportBinding

import com.github.mikephil.charting.charts.LineChart
import com.tracklinepro1.gps.R
import com.renlavel.gps.tracker.enums.DownloadReportType
import com.renlavel.gps.tracker.enums.ReportExtension
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.enums.VehicleStatus
import com.renlavel.gps.tracker.home.BaseActivity
import com.renlavel.gps.tracker.model.Cell
import com.renlavel.gps.tracker.model.ColumnHeader
import com.renlavel.gps.tracker.model.FuelChartReportData
import com.renlavel.gps.tracker.model.RouteFilterObject
import com.renlavel.gps.tracker.model.RowHeader
import com.renlavel.gps.tracker.view.RouteFilterDialog

import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

import java.util.ArrayList

import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

/**
 * Base screen for the fuel chart report; subclasses must fill columnHeaders, build each row's
 * cells, style the Y axis, build the marker, export and fetch, and the shared flow here calls them
 * at fixed points.
 */
abstract class MapBaseActivity : BaseActivity(),
    RouteFilterDialog.OnCompleteListener, View.OnClickListener {
    var vehicleId: String? = null
    var vehicleNumber: String? = null
    lateinit var viewModel: FuelViewModel
    lateinit var reportData: ArrayList<FuelChartReportData>
    /**
     * Rebuilt from scratch on every setupChart call; earlier sets are not reused.
     */
    private var chartDataSet: LineDataSet? = null
    /**
     * Null-safe calls in populateTable do nothing while these are null, but onCreate and every
     * non-empty chart answer set them to fresh lists.
     */
    private var rowHeaders: MutableList<RowHeader>? = null
    var columnHeaders: MutableList<ColumnHeader>? = null
    private var cellRows: MutableList<List<Cell>>? = null
    private var adapter: FuelReportTableAdapter? = null
    var dateRange: String? = null
    var reportHelper: ReportExporter? = null
    var reportExtension: ReportExtension? = null
    lateinit var binding: FuelChartReportBinding
    private var filterDialog: RouteFilterDialog? = null
    /**
     * Filled from the max-value answer; stays 0 until it arrives or when the vehicle has no entry.
     */
    var maxFuel = 0
    /**
     * The last metric label tapped; null until the first tap, so a fresh answer then falls back to
     * the default fuel chart.
     */
    private var selectedLabel: TextView? = null
    /**
     * onClick sets exactly one of fuel, raw fuel, speed, status or mileage true and the others
     * false; before any tap all are false even though the fuel chart is drawn.
     */
    var fuelSelected = false
    var rawFuelSelected = false
    var speedSelected = false
    var statusSelected = false
    private var routeSelected = false
    var mileageSelected = false
    private var isTempReport = false
    /**
     * Guards showFilterDialog against opening a second dialog; kept in step with filterDialogState
     * by the observer in observeViewModel.
     */
    var filterDialogShown = false
    var titleText: String = ""
    /**
     * Handed to the filter dialog so it can report whether it is still showing.
     */
    private val filterDialogState = MutableLiveData<Boolean>()

    // The names the Java fuel chart screen reads this state under

    /** Name of the file being exported, set before the picker opens. */
    var fileName: String = ""

    /**
     * Read-only aliases over the mutable fields above, giving callers the values without setters.
     */
    val reportTitle: String
        get() = fileName

    val reportDate: String?
        get() = dateRange

    /** The vehicle number extra (kept in vehicleId). */
    val vehicleName: String?
        get() = vehicleId

    /** The ouid extra (kept in vehicleNumber). */
    val ouid: String?
        get() = vehicleNumber

    val reportExporter: ReportExporter?
        get() = reportHelper

    val maxFuelValue: Int
        get() = maxFuel

    val isFuelSelected: Boolean
        get() = fuelSelected

    val isRawFuelSelected: Boolean
        get() = rawFuelSelected

    val isSpeedSelected: Boolean
        get() = speedSelected

    val isStatusSelected: Boolean
        get() = statusSelected

    val isMileageSelected: Boolean
        get() = mileageSelected

    /**
     * Fills the row and cell lists, which each answer begins empty.
     */
    private fun populateTable() {
        // Row headers count from 1, so the first record is labelled "1".
        var i1 = 1
        for (data in reportData){
            cellRows?.add(buildCells(data))
            rowHeaders?.add(RowHeader("" + i1))
            i1++
        }

        adapter?.setAllItems(
            columnHeaders, rowHeaders, cellRows
        )
    }

    // Great-circle distance between two points in kilometres
    private fun calculateDistance(
        lat1: Double, lon1: Double, lat2: Double, lon2: Double
    ): Double {
        // Identical points return 0 at once rather than passing a rounded cosine to acos.
        if ((lat1 == lat2) && (lon1 == lon2)) {
            return 0.0
        } else {
            val theta = lon1 - lon2
            // Spherical law of cosines: the cosine of the central angle between the two points.
            val dist: Double = (sin(toRadians(lat1))
                    * sin(toRadians(lat2))
                    + (cos(toRadians(lat1))
                    * cos(toRadians(lat2))
                    * cos(toRadians(theta))))
            var dist1: Double = acos(dist)
            // Degrees of arc times 60 gives nautical miles, times 1.1515 gives statute miles and
            // times 1.609344 gives kilometres; one degree along a meridian works out to 60 ×
            // 1.1515 × 1.609344 ≈ 111.19 km.
            dist1 = toDegrees(dist1)
            dist1 = dist1 * 60 * 1.1515
            dist1 *= 1.609344
            // Rounding can push the cosine just above 1, making acos return NaN; that case is
            // treated as no distance.
            return if (dist1.isNaN()) 0.0 else dist1
        }
    }

    /**
     * Degrees to radians, e.g. 180 → π.
     */
    fun toRadians(dist1: Double): Double {
        return (dist1 * Math.PI / 180.0)
    }

    fun toDegrees(dist: Double): Double {
        return (dist * 180.0) / Math.PI
    }

    /**
     * Writes a running distance into each record, starting at 0 for the first one, which is
     * measured against itself. For three points 2 km and then 15 km apart, the mileages become 0,
     * 2 and 2, because the 15 km step is discarded.
     */
    private fun accumulateMileage(reportData: List<FuelChartReportData>?) {
        if (!reportData.isNullOrEmpty()) {
            var prevLat: Double = reportData[0].latitude
            var prevLng: Double = reportData[0].longitude
            var accumulatedMileage = 0.0
            for (data in reportData) {
                var mileage = calculateDistance(prevLat, prevLng, data.latitude, data.longitude)
                // The discarded point still becomes the previous position, so the next step is
                // measured from it.
                if (mileage > 10) mileage = 0.0 // ignore jumps over 10 km between points
                accumulatedMileage += mileage
                prevLat = data.latitude
                prevLng = data.longitude
                data.mileage = accumulatedMileage
            }
        }
    }

    /**
     * Called after the header lists are reset on each non-empty answer, so it must add to the
     * fresh columnHeaders.
     */
    protected abstract fun addColumnHeaders()

    protected abstract fun exportExcel()

    protected abstract fun exportPdf()

    /**
     * Decides from the current orientation rather than the requested one; the table is hidden in
     * landscape so the chart gets the whole screen.
     */
    private fun toggleOrientation() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            binding.tableView.visibility = View.GONE
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            binding.tableView.visibility = View.VISIBLE
        }
    }

    /**
     * Replaces any earlier adapter; called through initViews.
     */
    fun setupAdapter() {
        adapter = PlainFuelReportTableAdapter(this)
        binding.tableView.adapter = adapter
    }

    /** Binds the table's adapter; the screen calls it from onCreate once the layout is set. */
    fun initViews() {
        setupAdapter()
    }

    /**
     * Builds one entry per record, with the record's index as x, for the metric of the first
     * clickable label in the order fuel, speed, status, mileage, raw fuel. After
     * setupClickListeners every label is clickable, so fuel wins unless onClick has disabled the
     * others.
     */
    private fun buildChartEntries(reportData: List<FuelChartReportData>?): ArrayList<Entry> {
        val chartDataEntry = ArrayList<Entry>()
        var entry = Entry()
        // Mileage is accumulated first, mutating the records in place, so the mileage branch and
        // later table cells see the totals.
        accumulateMileage(reportData)
        // x stays the record index even when records are skipped, so gaps keep their position on
        // the axis.
        reportData?.indices?.forEach{i->
            if (binding.fuel.isClickable) {
                entry = Entry(i.toFloat(), reportData[i].y.toFloat())
                // Fuel fill and eject records carry an icon drawn at their point.
                if (reportData[i].reportTpe == DownloadReportType.FUEL_FILL.report) {
                    entry.setIcon(getDrawable(R.drawable.fuel_fill_icon))
                }
                if (reportData[i].reportTpe == DownloadReportType.FUEL_EJECT.report) {
                    entry.setIcon(getDrawable(R.drawable.fuel_eject_icon))
                }
            } else if (binding.speed.isClickable) {
                entry = Entry(i.toFloat(), reportData[i].speed.toFloat())
            } else if (binding.status.isClickable) {
                // Running plots at 50 and stopped at 0; any other status adds no entry for that
                // index.
                if (reportData[i].status == VehicleStatus.RUNNING.uiValue) {
                    entry = Entry(i.toFloat(),  50f)
                } else if (reportData[i].status == VehicleStatus.STOPPED.uiValue) {
                    entry = Entry(i.toFloat(),  0f)
                } else return@forEach
            } else if (binding.mileage.isClickable) {
                entry = Entry(i.toFloat(),  reportData[i].mileage.toFloat())
            } else if (binding.rawFuel.isClickable) {
                entry = Entry(i.toFloat(),  reportData[i].rawFuelQuantity.toFloat())
            }
            chartDataEntry.add(entry)
            Logger.error("added===============${reportData[i].added}")
        }
        return chartDataEntry
    }

    private fun setupClickListeners() {
        binding.mileage.setOnClickListener(this)
        binding.status.setOnClickListener(this)
        binding.speed.setOnClickListener(this)
        binding.fuel.setOnClickListener(this)
        binding.rawFuel.setOnClickListener(this)

    }

    /**
     * Wires the chart answer, the max-fuel answer and the dialog state to the screen; each
     * answer's loading and error states drive the shared loading animation and error handler.
     */
    private fun observeViewModel() {
        viewModel.chartLiveData.observe(this) { response ->
            when (response.state) {
                State.LOADING -> {
                    loadingAnimation.show()
                }

                State.SUCCESS -> {
                    loadingAnimation.hide()

                    // The answer replaces reportData wholesale; earlier records are dropped.
                    reportData = response.apiResponseModel?.data as ArrayList<FuelChartReportData>
                    if(reportData.isNotEmpty()){
                        binding.noRecordView.root.visibility = View.GONE
                        binding.lineChart.visibility = View.VISIBLE
                        // Each answer's table begins from empty lists.
                        rowHeaders = ArrayList(); columnHeaders = ArrayList(); cellRows = ArrayList()
                        // Headers must be added after the lists are reset and before populateTable
                        // hands them to the adapter.
                        addColumnHeaders()
                        // Replaying the last tap rebuilds the chart for the metric the user chose;
                        // with no tap yet, setupChart draws the default fuel chart.
                        selectedLabel?.let { onClick(it) } ?: setupChart()
                        // Runs after the chart so the records already hold accumulated mileage
                        // when the cells are built.
                        populateTable()
                        // Screens opened with the isTemp extra hide the filter controls.
                        if (isTempReport) {
                            binding.filterContainer.visibility = View.GONE
                        } else {
                            binding.filterContainer.visibility = View.VISIBLE
                        }
                    }else{
                        // An empty answer shows the no-record view in place of the chart; the
                        // table lists are left as they were.
                        binding.lineChart.visibility= View.GONE
                        binding.noRecordView.root.visibility = View.VISIBLE
                    }

                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(response.apiErrorModel?.exception)
                }
                else -> {}
            }
        }

        viewModel.maxValueLiveData.observe(this) { response ->
            when (response.state) {
                State.LOADING -> {
                    loadingAnimation.show()
                }

                State.SUCCESS -> {
                    loadingAnimation.hide()
                    // The answer is a map keyed by vehicleNumber, which holds the id extra; a
                    // missing answer, map or key gives 0.
                    maxFuel = response.apiResponseModel?.data?.get(vehicleNumber)?.maxFuel ?: 0
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(response.apiErrorModel?.exception)
                }

                else -> {}
            }
        }
        filterDialogState.observe(this){dialogState->
            filterDialogShown = dialogState
        }
    }

    /**
     * Forwards the filter's date range to the subclass fetch; a null filter passes a null range.
     */
    override fun onComplete(filterObject: RouteFilterObject?) {
        fetchReport(filterObject?.dateRange)
    }

    protected abstract fun fetchReport(dateRange:String?)

    /**
     * Builds the data set from reportData, colours it to match the selected label, configures the
     * axes and redraws the chart with a 1 s X animation.
     */
    private fun setupChart() {
        chartDataSet = LineDataSet(
            buildChartEntries(
                reportData
            ), resources.getString(R.string.fuel_consumption)
        )
        // Chosen by the same branch order as buildChartEntries, so the line colour matches the
        // label colour set in onClick.
        var colorRes: Int? = null
        when {
            binding.fuel.isClickable -> {
                colorRes = R.color.fuel
            }

            binding.speed.isClickable -> {
                colorRes = R.color.n_card_text_normal_speed
            }

            binding.status.isClickable -> {
                colorRes = R.color.pink_pressed
            }

            binding.mileage.isClickable -> {
                colorRes = R.color.route_overspeed
            }

            binding.rawFuel.isClickable -> {
                colorRes = R.color.route_normal
            }
        }

        if (colorRes != null) {
            chartDataSet?.setFillColor(ContextCompat.getColor(this, colorRes))
            chartDataSet?.setCircleColor(ContextCompat.getColor(this, colorRes))
            chartDataSet?.setColor(ContextCompat.getColor(this, colorRes))
        }

        // A single point draws no line segment, so circles are shown only when there is exactly
        // one entry.
        if (chartDataSet?.entryCount == 1) chartDataSet?.setDrawCircles(true) else chartDataSet?.setDrawCircles(false)
        chartDataSet?.setDrawHighlightIndicators(true)
        chartDataSet?.setLineWidth(2f)
        chartDataSet?.setCircleRadius(1f)
        chartDataSet?.setDrawFilled(true)
        chartDataSet?.setDrawCircleHole(false)
        chartDataSet?.setDrawValues(false)
        val leftAxis: YAxis = binding.lineChart.axisLeft
        // The left axis styling comes from the subclass.
        setupYAxis(leftAxis)

        val rightAxis = binding.lineChart.axisRight
        rightAxis.setDrawGridLines(false)
        rightAxis.setDrawLabels(false)

        val xAxis = binding.lineChart.xAxis
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setXOffset(5f)
        xAxis.setDrawGridLines(false)
        xAxis.setGranularity(1f)
        // X values are only record indices, so their labels are hidden.
        xAxis.setDrawLabels(false)
        val data = LineData(chartDataSet)
        val description = Description()
        description.setText("")
        val lineChart: LineChart = binding.lineChart
        lineChart.setDescription(description)
        lineChart.setData(data)
        lineChart.legend.setEnabled(false)
        lineChart.animateX(1000)

        lineChart.setTouchEnabled(true)
        // Zooming is allowed only on the fuel chart or before any other metric is chosen.
        if (routeSelected || statusSelected || speedSelected || mileageSelected || rawFuelSelected) {
            lineChart.setScaleEnabled(false)
            lineChart.setPinchZoom(false)
        } else {
            lineChart.setScaleEnabled(true)
            lineChart.setPinchZoom(true)
        }

        // The marker comes from the subclass on every rebuild.
        lineChart.setMarker(createMarkerView())
        lineChart.invalidate()

    }

    protected abstract fun createMarkerView():MarkerView

    protected abstract fun setupYAxis(leftAxis: YAxis)

    protected abstract fun buildCells(data: FuelChartReportData):List<Cell>

    /**
     * Handles taps on the five metric labels. It restores the previous label's colour, sets the
     * flags, leaves only the tapped label clickable while setupChart runs so the branch chains
     * pick its metric, and then makes every label clickable again. Views other than the five only
     * get the colour reset and re-enabling.
     */
    override fun onClick(view: View?) {
        // Uncolours the previous selection before the new label is coloured.
        selectedLabel?.setTextColor(getColor(R.color.vehicle_no_marker))
        binding.fuel.isClickable = true
        binding.rawFuel.isClickable = true
        binding.status.isClickable = true
        binding.speed.isClickable = true
        binding.mileage.isClickable = true

        when (view?.id) {

            R.id.idFuel -> {
                fuelSelected = true
                rawFuelSelected = false
                statusSelected = false
                speedSelected = false
                mileageSelected = false
                // All labels were just made clickable, so this holds for the tapped label and the
                // others are disabled.
                if (view?.isClickable == true) {
                    binding.rawFuel.isClickable = false
                    binding.status.isClickable = false
                    binding.speed.isClickable = false
                    binding.mileage.isClickable = false
                }
                // Resets zoom and clears the old data before the new set is drawn.
                binding.lineChart.fitScreen()
                binding.lineChart.clear()
                binding.lineChart.invalidate()
                (view as TextView).setTextColor(getColor(R.color.fuel))
                selectedLabel = view
                setupChart()
            }
            R.id.idrawFuel -> {
                rawFuelSelected = true
                fuelSelected = false
                statusSelected = false
                speedSelected = false
                mileageSelected = false
                if (view?.isClickable == true) {
                    binding.fuel.isClickable = false
                    binding.status.isClickable = false
                    binding.speed.isClickable = false
                    binding.mileage.isClickable = false
                }
                // onCreate colours the fuel label without recording it as selectedLabel, so the
                // reset at the top would miss it.
                binding.fuel.setTextColor(getColor(R.color.vehicle_no_marker))

                binding.lineChart.fitScreen()
                binding.lineChart.clear()
                binding.lineChart.invalidate()
                (view as TextView).setTextColor(getColor(R.color.route_normal))
                selectedLabel = view
                setupChart()
            }

            R.id.idStatus -> {
                statusSelected = true
                rawFuelSelected = false
                fuelSelected = false
                speedSelected = false
                mileageSelected = false
                if (view?.isClickable == true) {
                    binding.fuel.isClickable = false
                    binding.rawFuel.isClickable = false
                    binding.speed.isClickable = false
                    binding.mileage.isClickable = false
                }
                binding.fuel.setTextColor(getColor(R.color.vehicle_no_marker))

                binding.lineChart.fitScreen()
                binding.lineChart.clear()
                binding.lineChart.invalidate()
                (view as TextView).setTextColor(getColor(R.color.pink_pressed))
                selectedLabel = view
                setupChart()
            }

            R.id.idSpeed -> {
                speedSelected = true
                rawFuelSelected = false
                statusSelected = false
                fuelSelected = false
                mileageSelected = false
                if (view?.isClickable == true) {
                    binding.fuel.isClickable = false
                    binding.status.isClickable = false
                    binding.rawFuel.isClickable = false
                    binding.mileage.isClickable = false
                }
                binding.fuel.setTextColor(getColor(R.color.vehicle_no_marker))

                binding.lineChart.fitScreen()
                binding.lineChart.clear()
                binding.lineChart.invalidate()
                (view as TextView).setTextColor(getColor(R.color.n_card_text_normal_speed))
                selectedLabel = view
                setupChart()
            }

            R.id.idMileage -> {
                mileageSelected = true
                rawFuelSelected = false
                statusSelected = false
                speedSelected = false
                fuelSelected = false
                if (view?.isClickable == true) {
                    binding.fuel.isClickable = false
                    binding.status.isClickable = false
                    binding.speed.isClickable = false
                    binding.rawFuel.isClickable = false
                }
                binding.fuel.setTextColor(getColor(R.color.vehicle_no_marker))

                binding.lineChart.fitScreen()
                binding.lineChart.clear()
                binding.lineChart.invalidate()
                (view as TextView).setTextColor(getColor(R.color.route_overspeed))
                selectedLabel = view
                setupChart()
            }
        }
        // Re-enables every label so each can be tapped again after the chart is built.
        binding.fuel.isClickable = true
        binding.rawFuel.isClickable = true
        binding.status.isClickable = true
        binding.speed.isClickable = true
        binding.mileage.isClickable = true
    }

    /**
     * Reads the intent extras, creates the exporter and view model, starts the lists empty, wires
     * listeners and observers, and makes the floating button open the filter dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FuelChartReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        vehicleId = intent.getStringExtra(AppConstants.vehicleNoKey)
        vehicleNumber = intent.getStringExtra(AppConstants.vehicleIdKey)
        // Defaults to false when the extra is absent.
        isTempReport = intent.getBooleanExtra("isTemp", false)
        reportHelper = ReportExporter(this, vehicleId)
        viewModel = ViewModelProvider(this).get(FuelViewModel::class.java)
        reportData = ArrayList()
        rowHeaders = ArrayList()
        reportData = ArrayList()
        columnHeaders = ArrayList()
        cellRows = ArrayList()
        setupClickListeners()
        // Highlights fuel as the default metric, matching the first chart drawn before any tap.
        binding.fuel.setTextColor(getColor(R.color.fuel))

        observeViewModel()
        binding.reportFab.setOnClickListener{
            showFilterDialog(true)
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.fuel_char_report_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The extension is stored before the subclass export runs, so the export can read it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.download_excel -> {
                reportExtension = ReportExtension.excel
                exportExcel()
            }

            R.id.download_pdf -> {
                reportExtension = ReportExtension.pdf
                exportPdf()
            }

            R.id.rotate_activity -> {
                toggleOrientation()
            }
        }
        // Every item, known or not, is reported as handled.
        return true
    }

    /**
     * Use this method to show the filter dialog
     *
     */
    fun showFilterDialog(cancelable:Boolean = false) {
        // A dialog already open, as tracked by filterDialogShown, blocks another.
        if(!filterDialogShown){
            filterDialogShown = true
            // The cancelable argument goes to the dialog's constructor, while the fragment's own
            // isCancelable is forced false, so back presses and outside touches do not dismiss it.
            filterDialog = RouteFilterDialog(filterDialogState,vehicleId ,cancelable).apply { isCancelable = false }
            filterDialog?.show(supportFragmentManager, "date range filter view")
        }


    }

}
