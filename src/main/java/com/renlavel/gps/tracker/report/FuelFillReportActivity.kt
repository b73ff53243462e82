/*
 * Serves as a base screen for fuel reports. In onCreate it reads the vehicle extras from the
 * launching intent, builds the exporter and empty data lists, and registers the save launcher.
 * Picking a menu item records the export format in extension, builds fileName and calls
 * createFile. The launcher then delivers the picked Uri to handleSaveResult, which passes
 * fileName, the fuel fill list and subtitle to the exporter. Many properties below are second
 * names for the same fields, so writing through one changes what the others return.
 */
package com.renlavel.gps.tracker.report

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider

import com.evrencoskun.tableview.TableView
import com.tracklinepro1.gps.R
import com.renlavel.gps.tracker.enums.ReportExtension
import com.renlavel.gps.tracker.fuel.FuelReportTableAdapter
import com.renlavel.gps.tracker.home.BaseActivity
import com.renlavel.gps.tracker.model.Cell
import com.renlavel.gps.tracker.model.ColumnHeader
import com.renlavel.gps.tracker.model.FuelConsumptionReportDTO
import com.renlavel.gps.tracker.model.FuelFillReportData
import com.renlavel.gps.tracker.model.ReportRequestData
import com.renlavel.gps.tracker.model.RowHeader
import com.renlavel.gps.tracker.view.RouteFilterDialog

import app.report.AppConstants
import app.report.ReportExporter

import java.util.Random

open class FuelReportBaseActivity : BaseActivity(), FuelReportTableAdapter.OnCellClickListener {
    var vehicleName: String? = null
        private set
    var dateRange: String? = null
        private set

    var dialog: RouteFilterDialog? = null
    var rowHeaders: MutableList<RowHeader>? = null
        private set
    lateinit var mColumnHeaderList: MutableList<ColumnHeader>
    var cellRows: MutableList<List<Cell>>? = null
        private set

    lateinit var adapter: FuelReportTableAdapter
    var tableView: TableView? = null
    var subtitle: String? = null
    var fileName: String = ""

    var exporter: ReportExporter? = null
        private set
    var extension: ReportExtension? = null
        private set

    val loading = MutableLiveData<Boolean?>()

    lateinit var viewModel: ReportViewModel
    private val reportRequestData = ReportRequestData()
    /**
     * Read only when a save result arrives; handleSaveResult copies it with toList then, so rows
     * added before the file is picked are included.
     */
    lateinit var reportDataList: MutableList<FuelFillReportData?>
    lateinit var fuelConsumptionReportDataList: MutableList<FuelConsumptionReportDTO?>

    var isSaving = false

    /**
     * Runs when the save launcher returns. extension must already hold the format chosen in the
     * menu, because it alone picks the exporter call; a null extension writes nothing.
     */
    private fun handleSaveResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            val uri = data?.data
            if (uri != null) {
                // Only the fuel fill list is exported here; the format set in
                // onOptionsItemSelected selects the Excel or PDF writer.
                when (extension) {
                    ReportExtension.excel -> exporter?.exportFuelFillExcel(
                        fileName, uri, reportDataList.toList() as List<FuelFillReportData>, subtitle.toString()
                    )

                    ReportExtension.pdf -> exporter?.exportFuelFillPdf(
                        fileName, uri, reportDataList.toList() as List<FuelFillReportData>, subtitle.toString()
                    )

                    else -> {}
                }
            }
        } else {
            // Any result other than RESULT_OK, such as the picker being cancelled, ends here and
            // nothing is written.
            Toast.makeText(this, getResources().getString(R.string.save_file_first), Toast.LENGTH_SHORT).show()
        }
    }

    open fun downloadExcel() {
        // The name joins vehicleName, subtitle, a dash, the fill/eject label, a random int and the
        // Excel extension. For example, vehicle V1, subtitle S and random -42 give
        // V1S-<label>-42<ext>. The int may be negative, and a null vehicleName or subtitle adds
        // the text "null".
        fileName =
            vehicleName + subtitle + "-" + getResources().getString(R.string.fuel_fill_eject) + Random()
                .nextInt() + getExcelExtension()

        createFile(fileName, AppConstants.instance.getExcelMimeType())
    }

    open fun downloadPdf() {
        fileName =
            vehicleName + subtitle + "-" + getResources().getString(R.string.fuel_fill_eject) + Random()
                .nextInt() + "." + getResources().getString(R.string.pdf)

        createFile(fileName, AppConstants.instance.getPdfMimeType())
    }

    /**
     * registerForActivityResult must run before the activity reaches STARTED, which is why it is
     * reached from onCreate through launchFileSaver.
     */
    open fun registerSaveLauncher() {
        createFileLauncher = (
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult -> this.handleSaveResult(result) })
    }

    /**
     * Forwards the tapped row index to openLocation, which does nothing unless a subclass
     * overrides it.
     */
    override fun onCellClick(position: Int) {
        openLocation(position)
    }


    // The names the fill/eject and fuel consumed screens read this state under

    val columnHeaders: MutableList<ColumnHeader>
        get() = mColumnHeaderList

    val rows: MutableList<List<Cell>>?
        get() = cellRows

    /**
     * tableAdapter and cellAdapter both read and write the same adapter field, so setting one
     * replaces the other.
     */
    var tableAdapter: FuelReportTableAdapter
        get() = adapter
        set(value) {
            adapter = value
        }

    var cellAdapter: FuelReportTableAdapter
        get() = adapter
        set(value) {
            adapter = value
        }

    /** Tells whether the date filter dialog is open; the dialog reports its state through it. */
    val loadingState = MutableLiveData<Boolean>()

    var isDialogShowing = false

    /**
     * Mirrors isDialogShowing, which only setLoading changes here.
     */
    val isLoading: Boolean
        get() = isDialogShowing

    fun setLoading(loading: Boolean) {
        isDialogShowing = loading
    }

    var dateDialog: RouteFilterDialog?
        get() = dialog
        set(value) {
            dialog = value
        }

    /** The vehicle extra, shown in titles and file names. */
    val reportTitle: String?
        get() = vehicleName

    /** The ouid extra (stored as dateRange), sent with each request. */
    val ouid: String?
        get() = dateRange

    /** The chosen date range (kept in subtitle), used in file names and export headers. */
    val vehicleNo: String?
        get() = subtitle

    /**
     * saveDateRange and showDateRange both just overwrite subtitle, which later feeds file names
     * and the export subtitle.
     */
    fun saveDateRange(range: String?) {
        subtitle = range
    }

    fun showDateRange(range: String?) {
        subtitle = range
    }

    /**
     * Same field that handleSaveResult passes to the exporter, so changing it after createFile
     * changes the name given to the export.
     */
    var reportName: String
        get() = fileName
        set(value) {
            fileName = value
        }

    val reportExtension: ReportExtension?
        get() = extension

    val reportExporter: ReportExporter?
        get() = exporter

    /**
     * A separate list, not linked to fuelConsumptionReportDataList.
     */
    var fuelData: MutableList<FuelConsumptionReportDTO> = ArrayList()

    /**
     * Replaces the list reference that handleSaveResult exports.
     */
    fun setFuelFillList(list: MutableList<FuelFillReportData?>) {
        reportDataList = list
    }

    fun fuelFillList(): MutableList<FuelFillReportData?> = reportDataList

    /**
     * initLayout and setupContentTable both only store the table.
     */
    fun initLayout(table: TableView) {
        tableView = table
    }

    fun setupContentTable(table: TableView) {
        tableView = table
    }

    /** Called with the row of a tapped location cell; screens with a location column open it. */
    open fun openLocation(rowIndex: Int) {
    }

    /**
     * Delegates to setUpActionBar from BaseActivity.
     */
    open fun setupToolbar(toolbar: Toolbar, title: String?) {
        setUpActionBar(toolbar, title)
    }

    /**
     * exportExcel and exportPdf are hooks that subclasses can override to change what the menu
     * items do.
     */
    open fun exportExcel() {
        downloadExcel()
    }

    open fun exportPdf() {
        downloadPdf()
    }

    /** Registers the launcher that writes the export into the picked file. */
    open fun launchFileSaver() {
        // Overriding this or registerSaveLauncher without registering a launcher leaves
        // handleSaveResult never called.
        registerSaveLauncher()
    }

    /** --- Lifecycle --- */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // initialize view model
        viewModel = ViewModelProvider(this).get(ReportViewModel::class.java)
        // The vehicleNoKey extra goes into vehicleName, which the exporter and file names use.
        vehicleName = getIntent().getStringExtra(AppConstants.vehicleNoKey)
        // Holds the vehicleIdKey extra despite the field name.
        dateRange = getIntent().getStringExtra(AppConstants.vehicleIdKey)
        exporter = ReportExporter(this, vehicleName)
        reportDataList = ArrayList<FuelFillReportData?>()
        rowHeaders = ArrayList<RowHeader>()
        mColumnHeaderList = ArrayList<ColumnHeader>()
        cellRows = ArrayList<List<Cell>>()
        fuelConsumptionReportDataList = ArrayList<FuelConsumptionReportDTO?>()

        // Registration must come after the lists exist and before the activity starts.
        launchFileSaver()
    }


    /** --- Menu & Events --- */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = getMenuInflater()
        inflater.inflate(R.menu.fuel_fill_eject_report_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // extension is set before the export hook runs, so the later save result picks the
        // matching format.
        when (item.itemId) {
            R.id.download_pdf -> {
                extension = ReportExtension.pdf
                exportPdf()
            }

            R.id.download_excel -> {
                extension = ReportExtension.excel
                exportExcel()
            }
        }
        // Returns true for every item, handled or not, so no item reaches the superclass handler.
        return true
    }
}
