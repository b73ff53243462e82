/*
 * Shows one vehicle's fuel consumption as a table for a chosen date range, and exports the same
 * data to Excel or PDF. onCreate sets up the layout, toolbar and table, opens the date range
 * dialog and starts observing. When the dialog completes, onComplete saves the range, and
 * applyDateRange asks viewModel for data with ouid and that range. The observer turns each
 * FuelConsumptionReportDTO into a row of 17 cells that must stay in the same order as the 17
 * column headers, and keeps the list in fuelData so the export launcher can write it to the Uri
 * the user picks.
 */
package com.renlavel.gps.tracker.report

import android.annotation.SuppressLint
import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import com.tracklinepro1.gps.R
import com.renlavel.gps.tracker.enums.ReportExtension
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.model.Cell
import com.renlavel.gps.tracker.model.ColumnHeader
import com.renlavel.gps.tracker.model.FuelConsumptionReportDTO
import com.renlavel.gps.tracker.model.FuelReportRequestData
import com.renlavel.gps.tracker.model.RouteFilterObject
import com.renlavel.gps.tracker.model.RowHeader
import com.renlavel.gps.tracker.view.RouteFilterDialog
import androidx.appcompat.widget.Toolbar
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FuelReportBinding
import app.report.DateHelper.instance as DateHelper
import app.report.AppConstants
import app.report.UnitLabels
import java.util.Locale
import java.util.Random

@AndroidEntryPoint
class FuelConsumedReportActivity : Hilt_FuelConsumedReportActivity(), RouteFilterDialog.OnCompleteListener {
    /**
     * Set in onCreate before any view is used; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FuelReportBinding

    /**
     * The first call from onCreate uses canCancel = false, and the floating button passes true.
     * isCancelable is forced off either way, so back presses and outside taps never close the
     * dialog.
     */
    private fun showDateRangeFilter(canCancel: Boolean = false) {
        if (!isDialogShowing) {
            // Set before show so a second tap cannot open a second dialog; the dialog gets
            // loadingState, whose observer writes back into this flag.
            isDialogShowing = true
            dateDialog = RouteFilterDialog(loadingState, reportTitle, canCancel)
            dateDialog?.isCancelable = false
            dateDialog?.show(supportFragmentManager, "date range filter view")
        }
    }

    /**
     * Only appends, so callers clear columnHeaders first or the headers repeat. Unit labels are
     * read at call time, and the order must match the cells built in observeViewModels.
     */
    private fun addColumnHeaders() {
        columnHeaders.apply {
            add(ColumnHeader(getString(R.string.date)))
            add(ColumnHeader("${getString(R.string.initial_fuel)} (${UnitLabels.getFUEL_LITRE(this@FuelConsumedReportActivity)})"))
            add(ColumnHeader("${getString(R.string.final_fuel)} (${UnitLabels.getFUEL_LITRE(this@FuelConsumedReportActivity)})"))
            add(ColumnHeader("${getString(R.string.distance)} (${UnitLabels.getDISTANCE_KMS(this@FuelConsumedReportActivity)})"))
            add(ColumnHeader(getString(R.string.engine_hrs)))
            add(ColumnHeader(getString(R.string.engine_hrs_motion)))
            add(ColumnHeader(getString(R.string.engine_hrs_idle)))
            add(ColumnHeader("${getString(R.string.fuel_consumed)} (${UnitLabels.getFUEL_LITRE(this@FuelConsumedReportActivity)})"))
            add(ColumnHeader("${getString(R.string.consumed_in_motion)} (${UnitLabels.getFUEL_LITRE(this@FuelConsumedReportActivity)})"))
            add(ColumnHeader("${getString(R.string.fuel_in_idle)} (${UnitLabels.getFUEL_LITRE(this@FuelConsumedReportActivity)})"))
            add(ColumnHeader("${getString(R.string.total_fuel_filled)} (${UnitLabels.getFUEL_LITRE(this@FuelConsumedReportActivity)})"))
            add(ColumnHeader(getString(R.string.total_fillings)))
            add(ColumnHeader("${getString(R.string.fuel_theft)} (${UnitLabels.getFUEL_LITRE(this@FuelConsumedReportActivity)})"))
            add(ColumnHeader(getString(R.string.total_thefts)))
            add(ColumnHeader(getString(R.string.average)))
            add(ColumnHeader("${getString(R.string.avg_speed)} (${UnitLabels.getSPEED_KMH(this@FuelConsumedReportActivity)})"))
            add(ColumnHeader("${getString(R.string.max_speed)} (${UnitLabels.getSPEED_KMH(this@FuelConsumedReportActivity)})"))
        }
    }

    @SuppressLint("DefaultLocale")
    private fun observeViewModels() {
        viewModel.fuelConsumptionData.observe(this) { state ->
            when (state.state) {

                State.LOADING -> {
                    loadingAnimation.show()
                }

                State.SUCCESS -> {
                    loadingAnimation.hide()
                    // Kept in a field so exportExcel and exportPdf later write the same rows that
                    // are shown.
                    fuelData = state.apiResponseModel?.data as MutableList<FuelConsumptionReportDTO>

                    if (fuelData.isNotEmpty()) {
                        binding.noRecord.root.visibility = View.GONE
                        // Clearing all three lists before rebuilding makes each new result replace
                        // the table instead of adding to it.
                        columnHeaders.clear()
                        rowHeaders?.clear()
                        rows?.clear()
                        addColumnHeaders()
                        // Row numbers shown in the row header start at 1.
                        var m = 1
                        fuelData.forEach { it ->
                            val list: MutableList<Cell> = mutableListOf()

                            list.add(Cell(it.added))
                            // Locale.US keeps a dot as the decimal separator whatever the device
                            // locale, e.g. 5.0 becomes "5.00".
                            list.add(
                                Cell(
                                    String.format(
                                        Locale.US, "%.2f", it.initialFuel
                                    )
                                )
                            )
                            list.add(Cell(
                                String.format(
                                    Locale.US, "%.2f", it.finalFuel
                                )
                            ))
                            list.add(
                                Cell(
                                    String.format(
                                        Locale.US, "%.2f", it.distance
                                    )
                                )
                            )
                            // Total engine time is running plus idle duration, so this column
                            // always equals the next two added together.
                            list.add(Cell(DateHelper.formatDurationPadded(it.runningDuration + it.idleDuration)))
                            list.add(Cell(DateHelper.formatDurationPadded(it.runningDuration)))
                            list.add(Cell(DateHelper.formatDurationPadded(it.idleDuration)))
                            list.add(
                                Cell(
                                    String.format(
                                        Locale.US, "%.2f", it.fuelConsume
                                    )
                                )
                            )
                            list.add(
                                Cell(
                                    String.format(
                                        Locale.US, "%.2f", it.runningFuelConsumption
                                    )
                                )
                            )
                            list.add(
                                Cell(
                                    String.format(
                                        Locale.US, "%.2f", it.idleFuelConsumption
                                    )
                                )
                            )
                            list.add(
                                Cell(
                                    String.format(
                                        Locale.US, "%.2f", it.fuelFilled
                                    )
                                )
                            )
                            // Counts are passed to Cell as raw values, without decimal formatting.
                            list.add(Cell(it.fuelFillCount))
                            list.add(
                                Cell(
                                    String.format(
                                        Locale.US, "%.2f", it.fuelTheft
                                    )
                                )
                            )
                            // fuelEjectCount fills the total thefts column. In the next cell, a
                            // distance of 120.0 over 10.0 consumed shows as "12.00", while the
                            // zero case passes the Int 0 instead of a string.
                            list.add(Cell(it.fuelEjectCount))
                            // Distance per unit of fuel; 0 when nothing was consumed
                            list.add(
                                if (it.fuelConsume == 0.0) Cell(0) else Cell(
                                    String.format(
                                        Locale.US, "%.2f", it.distance / it.fuelConsume
                                    )
                                )
                            )
                            list.add(Cell(String.format(Locale.US, "%.2f", it.averageSpeed).toDouble().toInt()))
                            list.add(Cell(String.format(Locale.US, "%.2f", it.maxSpeed).toDouble().toInt()))
                            // A row and its header are always added together, so their indices
                            // stay aligned.
                            rows?.add(list)
                            rowHeaders?.add(RowHeader("" + m))
                            m++
                        }
                        tableAdapter.setAllItems(columnHeaders, rowHeaders, rows)
                    } else {
                        // An empty result clears the table with empty lists and shows the
                        // no-record view instead.
                        tableAdapter.setAllItems(
                            ArrayList(),
                            ArrayList(),
                            ArrayList()
                        )
                        binding.noRecord.root.visibility = View.VISIBLE
                    }
                    // Runs for both the filled and the empty result, so the table view redraws
                    // either way.
                    tableAdapter.notifyChanges()
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    // The exception may be null when apiErrorModel is null; handleApiError gets it
                    // as is.
                    handleApiError(state.apiErrorModel?.exception)
                }

                else -> {}
            }
        }
        // Keeps isDialogShowing in step with loadingState, which the dialog also holds.
        loadingState.observe(this) {
            isDialogShowing = it
        }
    }

    override fun exportExcel() {
        // The random int lowers the chance of two exports clashing on a name and may be negative.
        // The name is kept in reportName because the launcher callback writes the file later under
        // it.
        val fileName = reportTitle + vehicleNo + "-" + resources.getString(R.string.fuel_consumption) + Random().nextInt() + getExcelExtension()
        reportName = fileName
        createFile(fileName, AppConstants.instance.excelMimeType)
    }

    override fun exportPdf() {
        // Unlike the Excel name, this one has no "-" before the report label, and its extension is
        // built as "." plus the pdf string.
        val fileName = reportTitle + vehicleNo + resources.getString(R.string.fuel_consumption) + Random().nextInt() + "." + getString(R.string.pdf)
        reportName = fileName
        createFile(fileName, AppConstants.instance.pdfMimeType)
    }

    /**
     * registerForActivityResult must be called before the activity reaches STARTED, so this has to
     * run early in the lifecycle.
     */
    override fun launchFileSaver() {
        createFileLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // reportExtension picks the writer; any other value writes nothing.
                when (reportExtension) {
                    ReportExtension.excel -> {
                        // The Uri comes from the picker result; if it is null, no file is written
                        // and no message is shown.
                        result.data?.data?.also { dist: Uri ->
                            reportExporter?.writeFuelConsumptionExcel(
                                reportName, dist, fuelData, vehicleNo.toString()
                            )
                        }
                    }
                    ReportExtension.pdf -> {
                        result.data?.data?.also { dist: Uri ->
                            reportExporter?.writeFuelConsumptionPdf(
                                reportName, dist, fuelData, vehicleNo.toString()
                            )
                        }
                    }
                    else -> {}
                }
            } else {
                // Any result other than RESULT_OK, such as leaving the picker, only shows this
                // toast.
                Toast.makeText(
                    this,
                    getString(R.string.save_file_first),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun setupToolbar(toolbar: Toolbar, title: String?) {
        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationIcon(R.drawable.back_action)
        // The back arrow finishes this activity directly rather than using up navigation.
        toolbar.setNavigationOnClickListener { finish() }
    }

    /**
     * Order matters: binding must exist before setupToolbar reads binding.tl, and
     * setupContentTable runs before tableView gets its adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FuelReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.tl.myToolbar, "$reportTitle ${resources.getString(R.string.fuel_consumption)}")

        setupContentTable(binding.contentTable)

        cellAdapter = CellAdapter(this)

        tableAdapter.setTableListener(this)
        tableView?.adapter = tableAdapter

        // No data is requested here; the first request only comes from onComplete once a range is
        // picked.
        showDateRangeFilter()

        observeViewModels()

        binding.reportFab.setOnClickListener {
            showDateRangeFilter(true)
        }
    }


    /**
     * A null filter passes a null dateRange to both saveDateRange and applyDateRange.
     */
    override fun onComplete(filter: RouteFilterObject?) {
        saveDateRange(filter?.dateRange)
        applyDateRange(filter?.dateRange)
    }

    /**
     * Builds a new request each time, so only ouid and dateRange are set on it. The loading
     * animation is shown at once, before the view model reports LOADING.
     */
    fun applyDateRange(dateRange: String?) {
        val requestData = FuelReportRequestData()
        requestData.ouid = ouid
        requestData.dateRange = dateRange
        viewModel.getFuelConsumptionData(requestData)
        loadingAnimation.show()
    }
}
