package com.renlavel.gps.tracker.report

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import app.report.AppConstants
import app.report.ReportExporter
import app.ui.binding.ListLayoutBinding
import com.renlavel.gps.tracker.enums.ReportExtension
import com.renlavel.gps.tracker.home.BaseActivity
import com.renlavel.gps.tracker.view.ReportFilterFragment
import com.tracklinepro1.gps.R

/**
 * Shared base of the sensor report screen. It holds the vehicle extras, the chosen date range,
 * export name and format, and answers the download menu; the screen supplies its adapters, the
 * filter dialog, the observers and the two writers.
 */
abstract class BaseReportActivity : BaseActivity(), ReportFilterFragment.ReportCallback,
    ReportFilterFragment.FuelReportCallback {

    lateinit var binding: ListLayoutBinding

    lateinit var viewModel: ReportViewModel

    /** The vehicle number extra, shown in the title and handed to the filter dialog. */
    var vehicleId: String? = null

    /** The vehicle id extra, sent as the id of the report request. */
    var context: String? = null

    /** The range of the last applied filter, used in file names and export headers. */
    var dateRange: String? = null

    /** Name of the file being exported; set before the picker opens. */
    var filename: String = ""

    /** Format picked from the menu; read when the picker returns. */
    var reportExtension: ReportExtension? = null

    var exporter: ReportExporter? = null

    /** The filter dialog posts whether it is still showing here. */
    val loadingState = MutableLiveData<Boolean>()

    var openFilter = false

    abstract fun exportExcel()

    abstract fun exportPdf()

    abstract fun observeViewModel()

    abstract fun initAdapters()

    abstract fun showFilterDialog(resetFilter: Boolean)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sensor_report)

        vehicleId = intent.getStringExtra(AppConstants.vehicleNoKey)
        context = intent.getStringExtra(AppConstants.vehicleIdKey)
        exporter = ReportExporter(this, vehicleId)

        // The adapters read vehicleId and the binding, so they are built after both exist.
        initAdapters()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.travel_summary_menu, menu)
        // The search action of the shared menu is not used on report screens.
        menu.removeItem(R.id.action_search)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()

            R.id.download_pdf -> {
                // Set before the export so the picker result is written in this format.
                reportExtension = ReportExtension.pdf
                exportPdf()
            }

            R.id.download_excel -> {
                reportExtension = ReportExtension.excel
                exportExcel()
            }

            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }
}
