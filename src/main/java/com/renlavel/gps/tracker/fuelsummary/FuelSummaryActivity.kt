/*
 * Shows a per-vehicle fuel summary report. At start a date-range dialog opens, and its completion
 * calls loadReport, which builds a request from the stored ouids and asks FuelSummaryViewModel to
 * fetch. The observer maps each result's ouid back to a vehicle number, fills formatted engine and
 * movement times, and hands the list to the adapter. For Excel or PDF export, the menu records the
 * format and file name, and handleFileResult later writes fuelSummaryDataList to the URI the user
 * picked. The loading flag, driven by the dialog's visibility LiveData, keeps a second date dialog
 * from opening while one is shown.
 */
package com.renlavel.gps.tracker.fuelsummary

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.tracklinepro1.gps.R
import com.renlavel.gps.tracker.enums.ReportExtension
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.filter.FilterActivity
import com.renlavel.gps.tracker.home.BaseActivity
import com.renlavel.gps.tracker.model.FuelSummaryData
import com.renlavel.gps.tracker.model.ReportRequestData
import com.renlavel.gps.tracker.model.RouteFilterObject
import com.renlavel.gps.tracker.view.RouteFilterDialog
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FuelSummaryBinding
import app.report.AppConstants
import app.report.HoursMinutesFormatter
import app.report.PrefStore.accessor as PrefStore
import app.report.ReportExporter

@AndroidEntryPoint
class FuelSummaryActivity : HiltFuelSummaryActivityBase(), RouteFilterDialog.OnCompleteListener,
    View.OnClickListener, FuelSummaryDataListAdapter.OnItemClickListener<FuelSummaryData> {
    lateinit var viewModel: FuelSummaryViewModel
    private var ouidList: List<String>? = null
    /**
     * The last range chosen in the dialog; used in export file names, in export contents and for
     * the day-wise screen.
     */
    private var dateRange: String? = null
    /**
     * Set just before createFile and read again in handleFileResult, so the exported report
     * carries the same name.
     */
    private var reportFileName: String? = null
    private var reportDownloader: ReportExporter? = null
    /**
     * Vehicle number (key) to ouid (value), read once in onCreate; a summary with ouid "u7" and
     * the entry "KA01" to "u7" gets vehicleNo "KA01".
     */
    lateinit var keysAndvalues: Map<String, String>
    /**
     * Set by the menu item that started the export; if it is still null, handleFileResult writes
     * nothing.
     */
    private var reportExtension: ReportExtension? = null
    /**
     * Filled only on a SUCCESS response; an export must come after a successful fetch, or reading
     * it throws.
     */
    lateinit var fuelSummaryDataList: List<FuelSummaryData>
    lateinit var binding: FuelSummaryBinding
    var adapter: FuelSummaryDataListAdapter? = null
        private set
    private var dateRangeDialog: RouteFilterDialog? = null
    /**
     * True while the date dialog is showing; showDateRangeDialog ignores calls while it is set.
     */
    var loading = false
    /**
     * Handed to the dialog, whose visibility updates are copied into loading by the observer
     * below.
     */
    private val dialogVisibility = MutableLiveData<Boolean>()


    private fun downloadExcel() {
        // A null dateRange renders as the text "null" in this template.
        reportFileName = "$dateRange-fuel summary Report${getExcelExtension()}"
        createFile(reportFileName!!, AppConstants.instance.excelMimeType)
    }

    private fun downloadPdf() {
        reportFileName = "$dateRange-fuel summary Report.pdf"
        createFile(reportFileName!!, AppConstants.instance.pdfMimeType)
    }

    private fun setClickListeners() {
        binding.btnDateRange.setOnClickListener(this)
    }

    private fun setupRecyclerView() {
        adapter = FuelSummaryDataListAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    private fun observeViewModel() {
        viewModel.summaryData.observe(this, Observer { response ->
            when (response.state) {
                State.LOADING -> loadingAnimation.show()
                State.SUCCESS -> {
                    loadingAnimation.hide()
                    fuelSummaryDataList = response?.apiResponseModel?.data as List<FuelSummaryData>
                    // Scans every map entry for each summary; if several keys share one ouid, the
                    // last one in iteration order wins.
                    fuelSummaryDataList.forEach { fuelSummary ->
                        keysAndvalues.forEach { (key, value) ->
                            if (value == fuelSummary.ouid) {
                                fuelSummary.vehicleNo = key
                            }
                        }
                        // eTime and mTime hold formatted text built from the engineTime and
                        // movementTime seconds for display.
                        fuelSummary.eTime = HoursMinutesFormatter.instance.formatSecondsAsHoursMinutes(fuelSummary.engineTime)
                        fuelSummary.mTime = HoursMinutesFormatter.instance.formatSecondsAsHoursMinutes(fuelSummary.movementTime)
                        // Format day-wise fuel summary data
                        fuelSummary.dayWiseFuelSummary?.forEach { dayWiseSummary ->
                            dayWiseSummary.eTime = HoursMinutesFormatter.instance.formatSecondsAsHoursMinutes(dayWiseSummary.engineTime)
                            dayWiseSummary.mTime = HoursMinutesFormatter.instance.formatSecondsAsHoursMinutes(dayWiseSummary.movementTime)
                        }
                    }
                    adapter?.setItems(fuelSummaryDataList)
                }
                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(response?.apiErrorModel?.exception)
                }
            }
        })
        dialogVisibility.observe(this) { isVisible ->
            loading = isVisible
        }
    }

    private fun handleFileResult(result: ActivityResult) {
        // Any result other than RESULT_OK, such as a cancelled picker, writes nothing and shows
        // the toast.
        if (result.resultCode == RESULT_OK) {
            when (reportExtension) {
                // result.data is the returned Intent and its data is the chosen URI; if either is
                // null, nothing is written.
                ReportExtension.excel -> result?.data?.also { uri ->
                    uri.data?.also { excelURI ->
                        reportDownloader?.exportFuelSummaryExcel(
                            reportFileName.toString(),
                            excelURI,
                            fuelSummaryDataList,
                            dateRange.toString(),
                        )
                    }
                }

                ReportExtension.pdf -> result?.data?.also { uri ->
                    uri.data?.also { pdfURI ->
                        reportDownloader?.writeFuelSummaryPdf(
                            reportFileName.toString(),
                            pdfURI,
                            fuelSummaryDataList,
                            dateRange.toString(),
                        )
                    }
                }

                else -> {}
            }
        } else Toast.makeText(this@FuelSummaryActivity, "Please save file first", Toast.LENGTH_SHORT)
            .show()
    }

    private fun setupSearchView(viewGroup: SearchView) {
        viewGroup.setOnQueryTextListener(
            FuelSummaryQueryListener()
        )
    }

    private fun showDateRangeDialog(dateRangeFlag: Boolean) {
        // loading is set before show, so repeated taps are ignored until the dialog reports
        // through dialogVisibility that it is hidden.
        if (!loading) {
            loading = true
            dateRangeDialog = RouteFilterDialog(
                dialogVisibility,
                "Select Date Range",
                dateRangeFlag,
            )
            dateRangeDialog?.show(supportFragmentManager, "select Date Range")
        }
    }

    fun loadReport(dateRange: String?) {
        // An explicit filter selection takes priority; otherwise every ouid in the stored key map
        // is requested.
        if(PrefStore.selectedOuidsForFilterReport!=null){
                ouidList = PrefStore.selectedOuidsForFilterReport?.toMutableList()
        }
        else{
            ouidList = PrefStore.keyAndOuidMap.values.toMutableList()
        }
        val reportRequestData = ReportRequestData().apply {
            this.dateRange = dateRange
            // The cast relies on toMutableList producing an ArrayList.
            this.ouids = ouidList as ArrayList<String>
        }
        loadingAnimation.show()
        viewModel.fetchFuelSummary(reportRequestData)
    }

    override fun onComplete(data: RouteFilterObject?) {
        // A null result still triggers a load, with a null range.
        dateRange = data?.dateRange
        loadReport(dateRange)
    }

    /**
     * Opens the day-wise screen for this vehicle's ouid and number, keeping the current date
     * range.
     */
    override fun onItemClick(data: FuelSummaryData) {
        val intent = Intent(this,DayWiseFuelSummaryReportActivity::class.java)
        intent.putExtra(AppConstants.vehicleIdKey,data.ouid)
        intent.putExtra(AppConstants.vehicleNoKey,data.vehicleNo)
        intent.putExtra(AppConstants.instance.searchingDate,dateRange)
        startActivity(intent)

    }

    override fun onClick(view: View) {
        // Only the date-range button is registered for this listener.
        when (view.id) {
            R.id.btn_date_range -> {
                showDateRangeDialog(true)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FuelSummaryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(binding.tl.myToolbar,"Fuel Summary")
        // Read once; later changes to the stored map are not seen until the activity is recreated.
        keysAndvalues = PrefStore.keyAndOuidMap

        viewModel = ViewModelProvider(this).get(FuelSummaryViewModel::class.java)
        setupRecyclerView()
        setClickListeners()
        observeViewModel()
        reportDownloader = ReportExporter(this, "")
        // Opens the date dialog at start with the flag false; the button passes true.
        showDateRangeDialog(false)
        // registerForActivityResult must run before the activity is started, which is why it sits
        // in onCreate.
        createFileLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                handleFileResult(result)
            }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.travel_summary_menu, menu)
        val toolbarMenu = menu.findItem(R.id.action_search)
        setupSearchView(toolbarMenu.actionView as SearchView)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The superclass result is ignored, and every item is reported as handled.
        super.onOptionsItemSelected(item)
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }

            R.id.download_excel -> {
                reportExtension = ReportExtension.excel
                downloadExcel()
            }

            R.id.download_pdf -> {
                reportExtension = ReportExtension.pdf
                downloadPdf()
            }
            R.id.action_filter -> {
                val intent = Intent(this,FilterActivity::class.java)
                // Tells FilterActivity it was opened from a report.
                intent.putExtra("activity","report")
               this.startActivity( intent)
            }
        }
        return true
    }
}
