/*
 * Loads per-vehicle distance totals for a date range and shows them as a sortable, searchable
 * table and a horizontal bar chart, with export to Excel or PDF. applyDayRange turns a preset into
 * a range string, fetchSummary builds the request, and the groupSummaryData observer stores the
 * returned rows, sorts them, then calls rebuildTable and drawChart. Menu actions re-sort, filter
 * or export the same rows, and tapping a bar opens the day-wise screen for that vehicle. Export
 * runs in two steps: a menu action sets reportExtension and fileName and asks for a document, then
 * the result callback from onCreate writes the rows. The comparators return 0 until
 * onCreateOptionsMenu has looked up the sort items.
 */
package com.renlavel.gps.tracker.kmSummary

import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.tracklinepro1.gps.R
import com.renlavel.gps.tracker.analyticsdashboard.WholeAxisFormatter
import com.renlavel.gps.tracker.enums.DayEnum
import com.renlavel.gps.tracker.enums.ReportExtension
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.fuel.FuelReportTableAdapter
import com.renlavel.gps.tracker.home.BaseActivity
import com.renlavel.gps.tracker.model.Cell
import com.renlavel.gps.tracker.model.ColumnHeader
import com.renlavel.gps.tracker.model.ReportRequestData
import com.renlavel.gps.tracker.model.RowHeader
import app.ui.binding.GroupKmSummaryBinding
import app.report.AppConstants
import app.report.DateHelper.instance as DateHelper
import app.report.ErrorLogger
import app.report.PrefStore
import app.report.ReportExporter
import app.report.UnitLabels
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import java.util.Random

/**
 * Each row is a map from column key to string value. The code relies on the keys Vehicle,
 * TotalDistance and TotalKm, and on every row listing its keys in the same order.
 */
abstract class KmSummaryActivity : BaseActivity() {
    lateinit var viewModel: KmSummaryViewModel
    lateinit var barChart: HorizontalBarChart
    lateinit var binding: GroupKmSummaryBinding

    private lateinit var myCalendar: Calendar
    lateinit var searchDate: String
    var sortKmItem: MenuItem? = null
    var sortVehicleItem: MenuItem? = null
    /**
     * After a successful load, originalRows, copyRows and filteredRows all point to the same list
     * object, so sorting one reorders the others. Only filterRows gives filteredRows a separate
     * list.
     */
    var originalRows: MutableList<Map<String, String>>? = null
    var copyRows: MutableList<Map<String, String>>? = null
    var filteredRows: MutableList<Map<String, String>>? = null
    private var reportExtension: ReportExtension? = null
    private var reportWriter: ReportExporter? = null

    var intentVehicle: String? = null
    val reportRequestData = ReportRequestData()
    private var vehicleMap: Map<String, String>? = null
    private var selectedVehicles: MutableList<String>? = null
    var tableView: FuelReportTableAdapter? = null
    private var rowHeaders: ArrayList<RowHeader>? = null
    private var columnHeaders: ArrayList<ColumnHeader>? = null
    private var cells: ArrayList<MutableList<Cell>>? = null
    var dataLoaded = false
    /**
     * Count of keys in the first row, TotalKm included. buildColumnHeaders sets it and the
     * exporters receive it.
     */
    private var headerCount = 0
    val progressVisible = androidx.lifecycle.MutableLiveData<Boolean>()
    /**
     * Set when an export starts and read again in the document-creation callback, so the writer
     * gets the same name.
     */
    private var fileName = ""


    inner class DescendingRowComparator : Comparator<Map<String, String>?> {
        override fun compare(
            a: Map<String, String>?,
            b: Map<String, String>?
        ): Int {
            // Before the options menu exists, every pair compares equal, so the stable
            // Collections.sort leaves the order unchanged.
            if (sortVehicleItem == null) return 0

            // 1️⃣ Sort by TotalDistance, largest first
            if (sortKmItem?.isChecked == true) {
                val columns = originalRows?.firstOrNull()
                // The number of positions to scan comes from the first loaded row. The `!!` throws
                // if originalRows is null when this comparator runs.
                val columnSize = columns?.size!!

                for (i in 0 until columnSize) {
                    // This matches only when both rows hold TotalDistance at the same position. If
                    // no position matches, the vehicle check below decides.
                    if (a?.keys?.elementAt(i) == "TotalDistance" && b?.keys?.elementAt(i) == "TotalDistance") {
                        // a and b are swapped so larger distances come first. With a=120 and b=80,
                        // aVal=80 and bVal=120, which returns -1 and puts a first. A value that is
                        // not an integer makes toInt throw NumberFormatException.
                        val aVal = b!!.values.elementAt(i).toInt()
                        val bVal = a!!.values.elementAt(i).toString().toInt()

                        return when {
                            aVal > bVal -> 1
                            aVal < bVal -> -1
                            else -> 0
                        }
                    }
                }
            }

            // 2️⃣ Sort by Vehicle No, descending
            if (sortVehicleItem?.isChecked == true) {
                // Compares the first entry of each row as text, with a and b swapped: "B2" sorts
                // before "A1".
                val aVal = b!!.entries.elementAt(0).value
                val bVal = a?.entries?.elementAt(0)?.value
                return aVal.compareTo(bVal.toString())
            }

            return 0
        }
    }


    inner class AscendingRowComparator : Comparator<Map<String, String>?> {
        override fun compare(
            a: Map<String, String>?,
            b: Map<String, String>?
        ): Int {
            if (sortVehicleItem == null) return 0

            // 1️⃣ Sort by TotalDistance, smallest first
            if (sortKmItem?.isChecked == true) {
                val columns = originalRows?.firstOrNull()

                for (i in 0..<columns!!.size) {
                    if (a?.keys?.elementAt(i) == "TotalDistance" && b?.keys?.elementAt(i) == "TotalDistance") {
                        // Unswapped, so smaller distances come first. With a=80 and b=120, this
                        // returns -1.
                        val aVal = a!!.values.elementAt(i).toInt()
                        val bVal = b!!.values.elementAt(i).toString().toInt()

                        return when {
                            aVal > bVal -> 1
                            aVal < bVal -> -1
                            else -> 0
                        }
                    }
                }
            }

            // 2️⃣ Sort by Vehicle No, ascending
            if (sortVehicleItem?.isChecked == true) {
                // String comparison, not numeric: "A10" sorts before "A9".
                val aVal = a!!.entries.elementAt(0).value
                val bVal = b?.entries?.elementAt(0)?.value
                return aVal.compareTo(bVal.toString())
            }

            return 0
        }
    }


    private fun exportExcel() {
        // The name is the range text, the report label, a random int (possibly negative) and the
        // Excel extension. The random part makes it unlikely that repeated exports of one range
        // share a name.
        fileName = searchDate + resources.getString(R.string.distance_report) + Random().nextInt() + getExcelExtension()
        createFile(fileName, AppConstants.instance.excelMimeType)

    }

    private fun exportPdf() {
        // Same naming as exportExcel with a .pdf suffix. Writing happens later in the callback
        // registered in onCreate.
        fileName = searchDate + resources.getString(R.string.distance_report) + Random().nextInt() + ".pdf"
        createFile(fileName, AppConstants.instance.pdfMimeType)
    }



    /**
     * One bar per row that has TotalDistance. Rows [{Vehicle=A, TotalDistance=12}, {Vehicle=B,
     * TotalDistance=7}] give entries (0, 12) and (1, 7).
     */
    private fun buildChartEntries(data: List<Map<String, String>>): ArrayList<BarEntry> {
        Log.d("Listsize", "" + data.size)
        val arr = ArrayList<BarEntry>()
        // x is the row's position, which keeps each bar aligned with its vehicle label and with
        // the row BarSelectionListener looks up. A row without TotalDistance leaves a gap at its
        // index.
        for (i in 0..<data.size) {
            for (stringStringEntry in data.get(i).entries) {
                if (stringStringEntry.key == "TotalDistance") {
                    arr.add(
                        BarEntry(
                            i.toFloat(),
                            data.get(i).getValue(stringStringEntry.key)
                                .toFloat()
                        )
                    )
                }
            }
        }

        return arr
    }

    private fun observeViewModel() {
        viewModel.groupSummaryData.observe(this) { response ->
            when (response.state) {
                State.LOADING -> {
                    loadingAnimation.show()
                }

                State.SUCCESS -> {
                    // A success clears any error recorded earlier by ErrorLogger before the views
                    // update.
                    ErrorLogger.clear()
                    loadingAnimation.hide()
                    val data = response.apiResponseModel?.data
                    if (data != null && data.size > 0) {
                        binding.tvDate.visibility = View.VISIBLE
                        binding.hzntlBarChart.visibility = View.VISIBLE
                        binding.tableView.visibility = View.VISIBLE
                        binding.noRecordFound.root.visibility = View.GONE
                        binding.tvDate.text = resources.getString(R.string.today)
                        // These casts do not copy, so all three fields share the response list.
                        originalRows = data as MutableList<Map<String, String>>
                        copyRows = data as MutableList<Map<String, String>>
                        filteredRows = data as MutableList<Map<String, String>>
                        originalRows?.let {
                            // The descending sort runs first and rebuildTable copies values into
                            // cells in that order. The ascending sort then reorders the same list
                            // for the chart, and the table keeps the order it was built with.
                            Collections.sort(it, DescendingRowComparator())
                            rebuildTable()
                        }
                        copyRows?.let {
                            Collections.sort(it, AscendingRowComparator())
                            drawChart(it)
                        }
                    } else {
                        Toast.makeText(
                            this@KmSummaryActivity,
                            resources.getString(R.string.No_data_found),
                            Toast.LENGTH_LONG
                        ).show()
                        // With the rows nulled, the sort actions skip their work and exports write
                        // nothing.
                        originalRows = null
                        copyRows = null
                        filteredRows = null
                        binding.hzntlBarChart.visibility = View.GONE
                        binding.tableView.visibility = View.GONE
                        binding.tvDate.visibility = View.GONE
                        binding.noRecordFound.root.visibility = View.VISIBLE
                    }
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(response.apiErrorModel?.exception)
                }

                else -> {}
            }
        }

        // dataLoaded follows the latest value posted to progressVisible.
        progressVisible.observe(this) { dataLoaded = it }
    }

    fun applyDayRange(de: DayEnum?) {
        // A fresh calendar on each call makes offsets count from now rather than from a previous
        // range.
        myCalendar = Calendar.getInstance()
        var origin = ""
        var dest = ""

        when (de) {
            DayEnum.TODAY -> {
                origin = DateHelper.dateFormat.format(myCalendar.time)
                dest = origin
            }

            DayEnum.YESTERDAY -> {
                myCalendar.add(Calendar.DAY_OF_MONTH, -1)
                origin = DateHelper.dateFormat.format(myCalendar.time)
                dest = origin
            }

            DayEnum.WEEK -> {
                dest = DateHelper.dateFormat.format(myCalendar.time)
                // Six days back plus today gives seven days: on the 10th, the range is the 4th to
                // the 10th.
                myCalendar.add(Calendar.DAY_OF_MONTH, -6)
                origin = DateHelper.dateFormat.format(myCalendar.time)
            }

            DayEnum.THIS_MONTH -> {
                dest = DateHelper.dateFormat.format(myCalendar.time)
                myCalendar.set(Calendar.DAY_OF_MONTH, 1)
                origin = DateHelper.dateFormat.format(myCalendar.time)
            }

            DayEnum.LAST_MONTH -> {
                // The month is moved back before the day is set, and the last day is read from
                // that month. Called in March, this gives February 1 to February 28, or 29 in a
                // leap year.
                myCalendar.add(Calendar.MONTH, -1)
                myCalendar.set(Calendar.DAY_OF_MONTH, 1)
                origin = DateHelper.dateFormat.format(myCalendar.time)
                myCalendar.set(Calendar.DAY_OF_MONTH, myCalendar.getActualMaximum(Calendar.DAY_OF_MONTH))
                dest = DateHelper.dateFormat.format(myCalendar.time)
            }
            else -> {}
        }

        // searchDate is kept for export names, the day-wise screen and onRestart.
        searchDate = DateHelper.dateRange(origin, dest)
        fetchSummary(searchDate)
    }

    fun fetchSummary(s: String?) {
        val selectedOuids: MutableList<String>
        // Map keys are unique, so this selects at most one vehicle, and an empty list if
        // intentVehicle is not a key.
        if (intentVehicle != null) {
            val tempSelectedOuid = HashSet<String>()
            vehicleMap?.forEach { (key, value) ->
                if (key == intentVehicle) {
                    tempSelectedOuid.add(key)
                }
            }
            selectedOuids = ArrayList<String>(tempSelectedOuid)
        } else {
            // The `!!` throws if the stored map is null.
            selectedOuids = ArrayList<String>(vehicleMap!!.keys)
        }
        selectedVehicles = selectedOuids
        val requestData = ReportRequestData()
        requestData.dateRange = s
        requestData.vehicleList = selectedVehicles
        loadingAnimation.show()
        // The result arrives through the groupSummaryData observer registered in observeViewModel.
        viewModel.loadGroupSummaryKm(requestData)
    }

    fun buildColumnHeaders(data: Map<String, String>) {
        for (stringStringEntry in data.entries) {
            // TotalKm is counted but gets no header, and rebuildTable skips its cells too. Keys
            // Vehicle, TotalDistance and TotalKm give 2 headers and a headerCount of 3.
            if (stringStringEntry.key == "TotalKm") {
                headerCount++
                continue
            } else if (stringStringEntry.key == "TotalDistance") {
                columnHeaders?.add(
                    ColumnHeader(resources.getString(R.string.group_summary_distance) + " (" + UnitLabels.formatter.distanceUnitLabel(this@KmSummaryActivity) + ")")
                )
            } else if (stringStringEntry.key == "Vehicle") {
                columnHeaders?.add(
                    ColumnHeader(resources.getString(R.string.vehicle))
                )
            } else {
                columnHeaders?.add(ColumnHeader(stringStringEntry.key))
            }
            headerCount++
        }
    }

    private fun rebuildTable() {
        // The reset stops headers, cells and headerCount from piling up across rebuilds. The
        // cleared lists are the same instances handed to the adapter.
        headerCount = 0
        columnHeaders?.clear()
        rowHeaders?.clear()
        cells?.clear()
        // Headers come from the first row of originalRows and cells from filteredRows, so both
        // must share one key order for columns to line up.
        originalRows?.let { rows ->
            val firstRow = rows.firstOrNull()
            firstRow?.let { buildColumnHeaders(it) }
        }
        filteredRows?.forEachIndexed { i, rowData ->
            val rowCells = mutableListOf<Cell>()
            for ((key, value) in rowData) {
                if (key != "TotalKm") {
                    rowCells.add(Cell(value))
                }
            }
            cells?.add(rowCells)
            // Row headers are 1-based positions, not values from the data.
            rowHeaders?.add(RowHeader((i + 1).toString()))
        }
        tableView?.setAllItems(columnHeaders, rowHeaders, cells)
        tableView?.notifyDataSetChanged()
    }

    private fun drawChart(data: List<Map<String, String>>) {
        val scale = resources.displayMetrics.density
        // Converts dp to pixels with rounding. At density 2.0, 60 dp gives 60*2+0.5 = 120.5, which
        // becomes 120 px.
        if (data.size < 3) {
            val params = barChart.layoutParams
            params.height = (60 * scale + 0.5f).toInt()
        } else {
            val params = barChart.layoutParams
            params.height = (170 * scale + 0.5f).toInt()
        }
        barChart.setDoubleTapToZoomEnabled(false)

        // Labels follow row order. A label matches its bar's x only if every row has both Vehicle
        // and TotalDistance.
        val labelList = ArrayList<String>()
        for (map in data) {
            for (stringStringEntry in map.entries) {
                if (stringStringEntry.key == "Vehicle") {
                    labelList.add(map.getValue(stringStringEntry.key))
                }
            }
        }

        val barDataSet = BarDataSet(buildChartEntries(data), "km Covered")
        // The two colours alternate bar by bar.
        barDataSet.setColors(
            ContextCompat.getColor(this, R.color.chart_color_1),
            ContextCompat.getColor(this, R.color.chart_color_2)
        )
        // The tap highlight is invisible, but a tap still reaches BarSelectionListener.
        barDataSet.setHighLightAlpha(0)

        val barData = BarData(barDataSet)
        barData.setBarWidth(0.5f)

        val yl = barChart.axisLeft
        yl.setDrawLabels(false)
        yl.setDrawAxisLine(false)
        // The left axis is off, so only the right axis shows the value scale, both starting at 0.
        yl.setEnabled(false)
        yl.setAxisMinimum(0f)

        val yr = barChart.axisRight
        yr.setDrawAxisLine(true)
        yr.setDrawGridLines(true)
        yr.setAxisMinimum(0f)

        val xAxis = barChart.xAxis
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setGranularity(1f)
        xAxis.setTextSize(12f)
        xAxis.setValueFormatter(IndexAxisValueFormatter(labelList))

        barChart.axisRight.setValueFormatter(WholeAxisFormatter())

        val desc = Description()
        desc.setText(UnitLabels.formatter.distanceUnitLabel(this@KmSummaryActivity))

        barChart.data = barData
        barChart.description = desc
        barChart.setExtraOffsets(10f, 10f, 40f, 5f)
        barChart.setDrawBarShadow(false)
        barChart.setScaleMinima(0f, 0f)
        barChart.fitScreen()

        barChart.setOnChartValueSelectedListener(BarSelectionListener(data))
        barChart.setDrawGridBackground(false)
        barChart.setVisibleXRangeMinimum(1f)
        // At most six bars show at once; more rows need scrolling.
        barChart.setVisibleXRangeMaximum(6f)
        barChart.legend.setEnabled(false)
        barChart.animateY(1000)
        barChart.invalidate()
    }
    inner class BarSelectionListener(private val list: List<Map<String, String>>) :
        OnChartValueSelectedListener {

        override fun onValueSelected(mainEntry: Entry?, subEntry: Highlight?) {
            if (subEntry == null) return
            // Highlight x is the row index set in buildChartEntries, so it maps straight back to
            // the row in the list the chart was drawn from.
            val index = subEntry.x.toInt()
            openDayWiseKm(list[index])
        }

        override fun onNothingSelected() {
        }
    }
    /** A tapped bar opens the day-wise KM of that bar's vehicle for the range shown. */
    open fun openDayWiseKm(row: Map<String, String>) {
        val intent = android.content.Intent(this, DayWiseKmActivity::class.java)
        intent.putExtra(AppConstants.vehicleNoKey, row["Vehicle"])
        // The vehicle id is looked up by vehicle number and is null if the number is not in the
        // map.
        intent.putExtra(AppConstants.vehicleIdKey, vehicleMap?.get(row["Vehicle"]))
        intent.putExtra(AppConstants.instance.dateRange, searchDate)
        startActivity(intent)
    }

    fun filterRows(text: String?) {
        // Null or empty text restores the full loaded list.
        filteredRows = if (TextUtils.isEmpty(text)) {
            originalRows
        } else {
            val filtered: MutableList<Map<String, String>> = ArrayList()
            originalRows?.forEach { row ->
                for (cell in row.values) {
                    // Matches a substring of any value, ignoring case. The break adds each row at
                    // most once.
                    if (cell.lowercase(Locale.getDefault())
                            .contains(text.toString(), true)
                    ) {
                        filtered.add(row)
                        break
                    }
                }
            }
            filtered
        }

        // UI state
        if (!filteredRows.isNullOrEmpty()) {
            binding.hzntlBarChart.visibility = View.VISIBLE
            binding.tableView.visibility = View.VISIBLE
            binding.tvDate.visibility = View.VISIBLE
            binding.noRecordFound.root.visibility = View.GONE

            // Table and chart are rebuilt from the new list, and originalRows stays unchanged for
            // export and re-sorting.
            rebuildTable()
            filteredRows?.let { drawChart(it) }
            tableView?.notifyDataSetChanged()
        } else {
            binding.hzntlBarChart.visibility = View.GONE
            binding.tableView.visibility = View.GONE
            binding.tvDate.visibility = View.GONE
            binding.noRecordFound.root.visibility = View.VISIBLE
        }
    }

    private fun setupSearchView(searchView: SearchView) {
        // Returning false lets the SearchView carry out its own close handling.
        searchView.setOnCloseListener {
            binding.actionCustom.visibility = View.VISIBLE
            false
        }
        searchView.setOnSearchClickListener(View.OnClickListener { view: View? -> binding.actionCustom.visibility = View.GONE })
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Filtering runs on every keystroke, not on submit.
            override fun onQueryTextChange(newText: String?): Boolean {
                filterRows(newText)
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean = false
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[KmSummaryViewModel::class.java]
        myCalendar = Calendar.getInstance()

        // When present, fetchSummary requests only this vehicle and the menu hides search and
        // sort.
        intentVehicle = intent.getStringExtra(AppConstants.vehicleNoKey)
        vehicleMap = PrefStore.accessor.getKeyAndOuidMap()
        columnHeaders = arrayListOf()
        rowHeaders = arrayListOf()
        cells = arrayListOf()
        val selectedOuids = arrayListOf<String>()

        val todayDate = DateHelper.currentDate()
        // The default range of today gives export names and the day-wise screen a value before any
        // day range is applied.
        searchDate = DateHelper.dateRange(todayDate, todayDate)

        reportWriter = ReportExporter(this, intentVehicle)

        observeViewModel()
        // The launcher is registered in onCreate because AndroidX requires registration before the
        // activity starts. reportExtension, set by the menu action, picks the writer. A null Uri,
        // as when no document is created, writes nothing. The full originalRows are written, not
        // the filtered rows.
        createFileLauncher = (
            registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                when (reportExtension) {
                    ReportExtension.excel -> {
                        result.data?.data?.let { uri ->
                            originalRows?.let { rows -> reportWriter?.writeDistanceExcel(fileName, uri, rows, searchDate, headerCount) }
                        }
                    }
                    ReportExtension.pdf -> {
                        result.data?.data?.let { uri ->
                            originalRows?.let { rows -> reportWriter?.writeDistancePdf(fileName, uri, rows, searchDate, headerCount) }
                        }
                    }

                    else -> {

                    }
                }
            }
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.km_summary_menu, menu)
        val searchItem = menu.findItem(R.id.action_search)
        val searchView = searchItem.actionView as SearchView
        val sortMenuItem = menu.findItem(R.id.sort_action)
        val sortByKm = menu.findItem(R.id.sort_action).subMenu
        // The comparators read these items' checked state.
        sortKmItem = sortByKm?.findItem(R.id.sort_km)
        val sortByVehicleNo = menu.findItem(R.id.sort_action).subMenu
        sortVehicleItem = sortByVehicleNo?.findItem(R.id.sort_vehicleNo)
        searchView.maxWidth = 1000
        if (intentVehicle != null) {
            searchItem.isVisible = false
            sortMenuItem?.isVisible = false
        }
        setupSearchView(searchView)

        return true
    }

    override fun onDestroy() {
        // The stored vehicle filter is cleared on destroy unless the preference says to keep it.
        if (!PrefStore.accessor.isReportFilterPersist) {
            PrefStore.accessor.removeSelectedOuidsForFilterReport()
        }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The superclass result is ignored, and this method returns true for every item.
        super.onOptionsItemSelected(item)
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.download_excel -> {
                reportExtension = ReportExtension.excel
                exportExcel()
            }
            R.id.download_pdf -> {
                reportExtension = ReportExtension.pdf
                exportPdf()
            }
            R.id.sort_km -> {
                // The checks are made mutually exclusive so the comparators apply a single
                // criterion.
                sortKmItem?.isChecked = true
                sortVehicleItem?.isChecked = false
                // Sorting and drawing are skipped when nothing is loaded.
                if (!originalRows.isNullOrEmpty()) {
                    originalRows?.let { rows ->
                        Collections.sort(rows, DescendingRowComparator())
                        rebuildTable()
                    }
                    copyRows?.let { header ->
                        Collections.sort(header, AscendingRowComparator())
                        drawChart(header)
                    }
                }
            }
            R.id.sort_vehicleNo -> {
                sortVehicleItem?.isChecked = true
                sortKmItem?.isChecked = false
                if (!originalRows.isNullOrEmpty()) {
                    originalRows?.let { rows ->
                        Collections.sort(rows, DescendingRowComparator())
                        rebuildTable()
                    }
                    copyRows?.let { header ->
                        Collections.sort(header, AscendingRowComparator())
                        drawChart(header)
                    }
                }
            }
        }
        return true
    }

    override fun onRestart() {
        super.onRestart()
        // Reloads the last range when the user returns, for example from the day-wise screen.
        fetchSummary(searchDate)
    }
}
