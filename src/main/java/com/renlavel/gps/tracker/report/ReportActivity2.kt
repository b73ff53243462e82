/*
 * Loads an e-lock report for one vehicle through ReportViewModel and shows it as rows in a
 * LinearLayout, beside a serial-number column that scrolls with it. Picking a date range in
 * RouteFilterDialog calls onComplete, then requestReport, then the view model; the eLockReportData
 * observer then fills the table and keeps the list in reportData. The download menu items set
 * reportExtension and fileName and call createFile. onSaveResult later reads those same fields,
 * together with reportData and dateRange, so they must stay unchanged between the menu tap and the
 * returned result.
 */
package com.renlavel.gps.tracker.report

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.report.AppConstants
import app.report.DisplayUtils
import app.report.Logger
import app.report.ReportExporter
import app.ui.binding.ELockTableBinding
import app.ui.binding.ElockReportBinding
import app.ui.binding.SnoTextViewBinding
import com.tracklinepro1.gps.R
import com.renlavel.gps.tracker.enums.ReportExtension
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.home.BaseActivity
import com.renlavel.gps.tracker.model.ELockReportResponseModel
import com.renlavel.gps.tracker.model.ReportRequestData
import com.renlavel.gps.tracker.model.RouteFilterObject
import com.renlavel.gps.tracker.view.RouteFilterDialog
import java.util.Random

open class ReportActivity2 : BaseActivity(), RouteFilterDialog.OnCompleteListener {
    lateinit var viewModel: ReportViewModel
    lateinit var binding: ElockReportBinding
    private lateinit var tableLayout: LinearLayout
    /**
     * Guards showFilterDialog so only one dialog is open at a time; it is set before showing and
     * cleared only through filterLiveData.
     */
    private var filterDialogShown = false
    private val filterLiveData = MutableLiveData<Boolean>()
    private var ouid: String? = null
    private var vehicleId: String? = null
    /**
     * Kept from the last requestReport call so the file name and the exporter use the same range
     * the report was fetched with.
     */
    private var dateRange: String? = null

    /**
     * Set by the menu choice and read again in onSaveResult to pick the PDF or Excel exporter;
     * while null, a save result exports nothing.
     */
    private var reportExtension: ReportExtension? = null
    private var exporter: ReportExporter? = null
    private var fileName: String = ""

    /**
     * Holds the list from the last success response that reached the non-empty branch; the export
     * menu items check it for data.
     */
    private var reportData: List<ELockReportResponseModel>? = null

    private var tableLayoutParams: LinearLayout.LayoutParams? = null

    private fun onReportLoaded(response: List<ELockReportResponseModel>) {
        populateTable(response)
    }

    private fun setReportData(reportData: List<ELockReportResponseModel>?) {
        this.reportData = reportData
    }

    @SuppressLint("SetTextI18n")
    private fun populateTable(data: List<ELockReportResponseModel>) {

        // Both containers are cleared first so a reload replaces the old rows instead of appending
        // to them, and the two columns keep exactly one view per model.
        tableLayout.removeAllViews()
        binding.rlSNo.removeAllViews()
        // The serial shown is 1-based: the model at index 0 gets "1".
        data.forEachIndexed { index, model ->
            val sno = index + 1
            // Add data rows
            val dataRowBinding = ELockTableBinding.bind(LayoutInflater.from(this).inflate(R.layout.elock_table_layout, null, false))
            dataRowBinding.title = ouid
            dataRowBinding.report = model
            // Each serial cell gets the fixed table_height, so every cell in the serial column has
            // the same height.
            val height = resources.getDimensionPixelSize(R.dimen.table_height)
            val headerBinding: SnoTextViewBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.sno_textview, null, false)

            val tvBinding = headerBinding.snoText
            tvBinding.text = sno.toString()
            tvBinding.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            binding.rlSNo.addView(headerBinding.root)
            tableLayout.addView(dataRowBinding.root)
        }
    }

    private fun exportPdf() {
        // Built as ouid, dateRange, "-", the report label, a random int, a dot and the pdf string;
        // a null ouid or dateRange appears as the text "null", and a negative nextInt adds a minus
        // sign.
        fileName =
            "$ouid$dateRange-" + "${getString(R.string.eLock_report)}${Random().nextInt()}.${getString(R.string.pdf)}"
        createFile(fileName, AppConstants.instance.pdfMimeType)
    }

    private fun exportExcel() {
        // Unlike the PDF name, no dot is added here, so getExcelExtension supplies the whole
        // suffix.
        fileName = "$ouid$dateRange-${getString(R.string.eLock_report)}${Random().nextInt()}${getExcelExtension()}"
        createFile(fileName, AppConstants.instance.excelMimeType)
    }

    private fun setupScrollSync() {
        // Each scroll view copies its offsets to the other, whatever the helper names say. The
        // echo stops because scrollTo with unchanged offsets reports no scroll change.
        binding.tableScrollView.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            syncScrollToTable(
                view,
                scrollX,
                scrollY, oldScrollX, oldScrollY
            )
        }
        binding.snoScrollView.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            syncScrollToHeader(
                view,
                scrollX,
                scrollY, oldScrollX, oldScrollY
            )
        }
    }

    private fun syncScrollToTable(view: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        binding.snoScrollView.apply {
            scrollTo(scrollX, scrollY)
        }
    }

    private fun syncScrollToHeader(view: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        binding.tableScrollView.apply {
            scrollTo(scrollX, scrollY)
        }
    }

    private fun observeViewModel() {
        viewModel.eLockReportData.observe(this) { response ->
            when (response.state) {
                State.LOADING -> loadingAnimation.show()
                State.SUCCESS -> {
                    loadingAnimation.hide()
                    val reportState = response.apiResponseModel?.data
                    Logger.error("response====================${response.apiResponseModel?.data}")
                    // An empty list hides the table parts and shows the no-record view. A null
                    // list takes the else branch instead: the table is shown but not repopulated,
                    // and reportData becomes null.
                    if (reportState?.isEmpty() == true) {
                        binding.rlSNo.visibility = View.GONE
                        binding.headerSno.visibility = View.GONE
                        binding.tableHeader.root.visibility = View.GONE
                        binding.table.visibility = View.GONE
                        binding.noRecordFound.root.visibility = View.VISIBLE
                    } else {
                        binding.rlSNo.visibility = View.VISIBLE
                        binding.headerSno.visibility = View.VISIBLE
                        binding.tableHeader.root.visibility = View.VISIBLE
                        binding.table.visibility = View.VISIBLE
                        binding.noRecordFound.root.visibility = View.GONE
                        if (reportState != null) {
                            onReportLoaded(reportState)
                        }
                        // Stored after populating so the export menu items see the list that is
                        // now on screen.
                        setReportData(reportState)
                    }
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    // The exception may be null when the response carries no error model;
                    // handleApiError receives it as is.
                    handleApiError(response.apiErrorModel?.exception)
                }
            }
        }

        // State posted by the dialog through filterLiveData updates the guard that showFilterDialog
        // checks.
        filterLiveData.observe(this) { filterShown ->
            setFilterDialogShown(filterShown)
        }
    }

    private fun onSaveResult(result: ActivityResult) {
        // A cancelled or failed save shows a toast and exports nothing.
        if (Activity.RESULT_OK != result.resultCode) {
            Toast.makeText(this, resources.getString(R.string.save_file_first), Toast.LENGTH_SHORT).show()
            return
        }
        when (reportExtension) {
            ReportExtension.excel -> {
                // A result without a URI ends the save silently.
                val uri = result.data?.data ?: return
                exporter?.exportELockExcel(
                    fileName,
                    uri,
                    reportData?.let { it.toList() } as List<ELockReportResponseModel>,
                    dateRange.toString(),
                )
            }

            ReportExtension.pdf -> {
                val uri = result.data?.data ?: return
                exporter?.exportELockPdf(
                    fileName,
                    uri,
                    reportData?.let { it.toList() } as List<ELockReportResponseModel>,
                    dateRange.toString(),
                )
            }

            else -> {}
        }
    }

    /**
     * ouids receives vehicleId, not ouid, as its only entry. The list stays empty when vehicleId
     * is null.
     */
    fun requestReport(dateRange: String?) {
        this.dateRange = dateRange
        val requestReport = ReportRequestData()

        val list = ArrayList<String>()
        vehicleId?.let { list.add(it) }
        requestReport.ouids = list
        requestReport.dateRange = dateRange
        viewModel.getELockReport(requestReport)
    }

    fun setFilterDialogShown(shown: Boolean) {
        filterDialogShown = shown
    }

    /**
     * The dialog cannot be cancelled, so filterDialogShown stays true until the dialog itself
     * posts to filterLiveData.
     */
    fun showFilterDialog(isRouteFilter: Boolean = false) {
        if (!filterDialogShown) {
            filterDialogShown = true
            val filterDialog = RouteFilterDialog(filterLiveData, ouid, isRouteFilter)
            filterDialog.isCancelable = false
            filterDialog.show(supportFragmentManager, "reportFilter")
        }
    }

    override fun onComplete(values: RouteFilterObject?) {
        // Only dateRange is taken from the filter result; a null result requests with a null
        // range.
        requestReport(values?.dateRange)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is a lateinit property, so it must already be set when this line reads
        // binding.table, or the access throws.
        tableLayout = binding.table
        // vehicleId is sent in the request, while ouid is used for titles, file names and the
        // exporter.
        vehicleId = intent.getStringExtra(AppConstants.vehicleIdKey)
        ouid = intent.getStringExtra(AppConstants.vehicleNoKey)
        viewModel = ViewModelProvider(this)[ReportViewModel::class.java]

        tableLayoutParams = LinearLayout.LayoutParams(
            DisplayUtils.helper.dpToPx(this, 100f),
            DisplayUtils.helper.dpToPx(this, 50f)
        ).apply {
            setMargins(1, 1, 1, 1)
        }

        exporter = ReportExporter(this, ouid)
        observeViewModel()
        setupScrollSync()
        // AndroidX requires registerForActivityResult before the activity reaches STARTED, which
        // is why the launcher is created here in onCreate.
        createFileLauncher = (registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onSaveResult(it)
        })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.report_activity, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.download_excel -> {
                reportExtension = ReportExtension.excel
                // reportExtension is set even when there is no data; the export only starts when
                // reportData holds at least one row.
                if (reportData?.isNotEmpty() == true) {
                    exportExcel()
                } else {
                    Toast.makeText(this, resources.getString(R.string.No_data_found), Toast.LENGTH_SHORT).show()
                }
            }

            R.id.download_pdf -> {
                reportExtension = ReportExtension.pdf
                if (reportData?.isNotEmpty() == true) {
                    exportPdf()
                } else {
                    Toast.makeText(this, resources.getString(R.string.No_data_found), Toast.LENGTH_SHORT).show()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
