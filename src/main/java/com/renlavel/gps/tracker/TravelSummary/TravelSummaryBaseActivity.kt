/*
 * Shared base screen for the travel summary report, built on this flow: onCreate loads the
 * vehicle-number-to-ouid map, registers the save-file launcher and starts observing the view
 * model. requestReport sends the ouids and date range to TravelSummaryViewModel. Results come back
 * through observeTravelSummary, which fills in vehicle numbers, feeds the adapter and keeps the
 * list for export. Menu actions pick Excel or PDF and start file creation, and onSaveResult writes
 * the kept records to the chosen uri. Subclasses must set binding and adapter before results
 * arrive, and must supply onRecordsLoaded and createReportIntent.
 */
package com.renlavel.gps.tracker.TravelSummary

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renlavel.gps.tracker.enums.ReportExtension
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.filter.FilterActivity
import com.renlavel.gps.tracker.home.BaseActivity
import com.renlavel.gps.tracker.model.ReportRequestData
import com.renlavel.gps.tracker.model.TravelSummaryRecord
import com.renlavel.gps.tracker.tripSummary.TripSummaryActivity
import com.tracklinepro1.gps.R
import app.ui.binding.TravelSummaryBinding
import app.report.AppConstants
import app.report.DateHelper.instance as DateHelper
import app.report.DateRangePicker
import app.report.ErrorLogger
import app.report.PrefStore.accessor as PrefStore
import app.report.ReportExporter
import java.io.Serializable
import java.util.Calendar

abstract class TravelSummaryBaseActivity : BaseActivity(), View.OnClickListener,
    DateRangePicker.DateChangeListener, TravelSummaryBaseAdapter.OnRecordClickListener {
    var filterFlag = false
    lateinit var binding: TravelSummaryBinding
    lateinit var mAdapter: TravelSummaryBaseAdapter
    lateinit var viewModel: TravelSummaryViewModel
    var vehicleName: String? = null
    var reportHelper: DateRangePicker? = null
        private set
    var vehicleMap: Map<String, String>? = null
        private set
    var vehicleNo: String? = null
        private set
    private var ouidList: List<String>? = null
    var records: List<TravelSummaryRecord>? = null
    /**
     * File name built by saveExcel or savePdf, kept until onSaveResult passes it to the exporter.
     */
    private var fileName: String? = null
    /**
     * Format picked from the menu; onSaveResult branches on it once the user has chosen a
     * location.
     */
    private var reportExtension: ReportExtension? = null
    private var reportSaver: ReportExporter? = null

    val filterEnabled = MutableLiveData<Boolean>()

    /** The list adapter, under the name the Java screen sets and reads it. */
    var adapter: TravelSummaryBaseAdapter
        get() = mAdapter
        set(value) {
            mAdapter = value
        }

    /** The filter flag, under the name the Java screen reads it. */
    fun isFilterFlag(): Boolean = filterFlag

    private var reportRequestData = ReportRequestData()

    private fun saveExcel() {
        // vehicleName holds the formatted date range from onCreate, so the file name starts with
        // that range.
        fileName = vehicleName + "-travel summary Report" + getExcelExtension()
        createFile(fileName, AppConstants.instance.excelMimeType)
    }

    private fun savePdf() {
        fileName = vehicleName + "-travel summary Report.pdf"
        createFile(fileName, AppConstants.instance.pdfMimeType)
    }

    abstract fun onRecordsLoaded()

    private fun observeTravelSummary() {
        viewModel.travelSummary.observe(this) {
            when (it.state) {
                State.SUCCESS -> {
                    ErrorLogger.reset()
                    loadingAnimation.hide()

                    // This local shadows the records field, which is only updated after the
                    // adapter and subclass have been told.
                    val records = it.apiResponseModel?.data

                    if (records.isNullOrEmpty()) {
                        mAdapter.setData(mutableListOf())
                        // Clearing the field makes a later save attempt show "No data found to
                        // save" instead of exporting stale rows.
                        this.records = null
                        binding.noRecordFound.root.visibility = View.VISIBLE
                    } else {
                        binding.noRecordFound.root.visibility = View.GONE
                        // Resolve each record's vehicle number from its ouid
                        for (record in records) {
                            // Reverse lookup: the map is keyed by vehicle number with ouid values,
                            // so a linear scan finds the key, and the first match wins. vehicleMap
                            // must already be loaded by onCreate.
                            for ((key, value) in vehicleMap?.entries!!) {
                                if (value == record.ouid) {
                                    record.vehicleNo = key
                                    break
                                }
                            }
                        }

                        mAdapter.setData(records)

                        // Runs before this.records is reassigned, so inside onRecordsLoaded the
                        // field still holds the previous result.
                        onRecordsLoaded()
                        this.records = records
                    }
                }

                State.LOADING -> {
                    loadingAnimation.show()
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(it.apiErrorModel?.exception)
                }

                else -> Unit
            }
        }
    }

    /**
     * Outcomes: a cancelled picker gives "Please save file first". A chosen uri with records
     * loaded and the format set exports silently. Records that are null, or a null uri, give "No
     * data found to save". No format set returns silently.
     */
    private fun onSaveResult(result: ActivityResult) {
        var message = "Please save file first"
        val canProceed = result.resultCode == RESULT_OK

        if (canProceed) {
            var proceedToast = false
            records?.let { records ->
                val uri = result.data?.data
                when (reportExtension) {
                    ReportExtension.excel -> {
                        if (uri != null && reportSaver != null) {
                            reportSaver?.exportTravelSummaryExcel(
                                fileName.toString(),
                                uri,
                                records,
                                vehicleName.toString()
                            )
                            proceedToast = true
                        }
                    }

                    ReportExtension.pdf -> {
                        if (uri != null && reportSaver != null) {
                            reportSaver?.exportTravelSummaryPdf(
                                fileName.toString(),
                                uri,
                                records,
                                vehicleName.toString()
                            )
                            proceedToast = true
                        }
                    }

                    else -> {
                        proceedToast = true
                    }
                }
            }

            // Only a completed export, or no format, ends here without a toast.
            if (proceedToast) return
            message = "No data found to save"
        }

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[TravelSummaryViewModel::class.java]

        Calendar.getInstance()
        vehicleMap = PrefStore.getKeyAndOuidMap()

        // When this extra is present the screen shows one vehicle, and search and requestReport
        // narrow to it.
        vehicleNo = intent.getStringExtra(AppConstants.vehicleNoKey)

        // Default range is today to today, reused as the request range on restart and as the
        // file-name prefix.
        vehicleName =
            DateHelper.run { currentDate().let { today -> formatDateRange(today, today) } }

        reportSaver = ReportExporter(this, vehicleNo)

        // AndroidX requires this registration before the activity is started, so it must stay in
        // onCreate.
        createFileLauncher = (registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            onSaveResult(result)
        })

        observeTravelSummary()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menuInflater.inflate(R.menu.travel_summary_menu, menu)
        val item = menu.findItem(R.id.action_search)
        val searchView = item.actionView as SearchView

        // Search is hidden when the screen was opened for a single vehicle number.
        if (vehicleNo != null) {
            item.isVisible = false
        }

        setupSearch(searchView)
        return true
    }

    private fun setupSearch(searchView: SearchView) {
        searchView.setOnCloseListener { onSearchClosed() }
        searchView.setOnSearchClickListener { view -> onSearchOpened(view) }

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Returning false leaves submit handling to SearchView; filtering already happens
                // on every text change.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                mAdapter.filter?.filter(newText)
                return true
            }
        })
    }


    private fun onSearchClosed(): Boolean {
        mAdapter.setFilterActive(false)
        // Returning false lets SearchView carry out its default close behaviour after the adapter
        // filter is switched off.
        return false
    }

    private fun onSearchOpened(view: View) {
        mAdapter.setFilterActive(true)
    }

    override fun onDestroy() {
        val ps = PrefStore

        // Unless the user asked for filters to persist, the ouids chosen in FilterActivity are
        // cleared when this screen goes away.
        if (!ps.isReportFilterPersist()) {
            ps.removeSelectedOuidsForFilterReport()
        }

        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)
        // Every item is reported as handled, since the method always returns true.
        when (item.itemId) {
            R.id.action_filter -> {
                val intent = Intent(this, FilterActivity::class.java)
                intent.putExtra("activity", "report")
                startActivity(intent)
            }
            R.id.download_excel -> {
                reportExtension = ReportExtension.excel
                saveExcel()
            }

            R.id.download_pdf -> {
                reportExtension = ReportExtension.pdf
                savePdf()
            }

            R.id.home -> finish()
        }
        return true
    }

    abstract fun createReportIntent(): Intent

    private fun openTripSummary(trip: TravelSummaryRecord?, view: View) {
        val intent = Intent(this, TripSummaryActivity::class.java)
        // Prefers the vehicle number this screen was opened with, else the one resolved for the
        // record in observeTravelSummary.
        intent.putExtra(AppConstants.vehicleNoKey, vehicleNo ?: trip?.vehicleNo)
        intent.putExtra(AppConstants.vehicleTypeKey, trip?.vehicleType)
        intent.putExtra(AppConstants.instance.dateRange, vehicleName)
        intent.putExtra(AppConstants.vehicleIdKey, trip?.ouid)
        startActivity(intent)
    }

    private fun openStoppageSummary(record: TravelSummaryRecord?, view: View) {
        val intent = createReportIntent()
        record?.stoppageReports?.let {
            // The cast requires the list's runtime class to implement Serializable, or it throws
            // ClassCastException.
            intent.putExtra(AppConstants.instance.stoppageListTitle, it as Serializable)
        }
        intent.putExtra(AppConstants.vehicleNoKey, vehicleNo ?: record?.vehicleNo)
        intent.putExtra(AppConstants.vehicleTypeKey, record?.vehicleType)
        intent.putExtra(AppConstants.instance.dateRange, vehicleName)
        intent.putExtra(AppConstants.vehicleIdKey, record?.ouid)
        startActivity(intent)
    }

    fun initReportHelper(
        activity: Activity?, startDateTxt: TextView?,
        endDateTxt: TextView?, startTimeTxt: TextView?,
        endTimeTxt: TextView?
    ) {
        // A null activity leaves reportHelper null; otherwise this screen receives date changes as
        // the picker's listener.
        reportHelper = if (activity != null) {
            DateRangePicker(
                activity,
                this,
                startDateTxt,
                endDateTxt,
                startTimeTxt,
                endTimeTxt
            )
        } else {
            null
        }

    }

    fun requestReport(dateRange: String?) {
        // Example: map {"AB12"->"o1","CD34"->"o2"} with vehicleNo "CD34" gives ["o2"], and an
        // unknown number gives an empty list. With no vehicleNo every ouid is sent in map
        // iteration order, ["o1","o2"].
        ouidList = if (vehicleNo != null) {
            val ouids = HashSet<String>()

            val ouid = vehicleMap?.get(vehicleNo)
            if (ouid != null) {
                ouids.add(ouid)
            }
            ArrayList(ouids)

        } else {
            val ouids = arrayListOf<String>()

            vehicleMap?.let { list ->
                for (entry in list) {
                    ouids.add(entry.value)
                }
            }
            ArrayList(ouids)
        }

        // A fresh request object each call, so no earlier ouids or range carry over.
        reportRequestData = ReportRequestData()
        reportRequestData.ouids = ouidList
        reportRequestData.dateRange = dateRange
        this.loadingAnimation.show()
        this.viewModel.getTravelSummary(reportRequestData)
    }

    override fun onRestart() {
        super.onRestart()
        // Reloads when returning to this screen, for example from FilterActivity, using the range
        // held in vehicleName.
        requestReport(vehicleName)
    }

    @SuppressLint("InflateParams")
    override fun onRecordClick(record: TravelSummaryRecord?) {
        // The record is captured by both click lambdas; the view tags carry the same record but
        // the listeners don't read them.
        val dialog = BottomSheetDialog(this, R.style.HomeBottomDialog)
        val sheetView =
            layoutInflater.inflate(R.layout.travel_summary_bottom_sheet_layout, null)

        val lnlTripSummary: LinearLayout = sheetView.findViewById(R.id.lnl_trip_summary)!!
        val lnlStoppageSummary: LinearLayout = sheetView.findViewById(R.id.lnl_stoppage_summary)!!

        lnlTripSummary.tag = record
        lnlStoppageSummary.tag = record

        lnlTripSummary.setOnClickListener { view ->
            openTripSummary(record, view)
        }
        lnlStoppageSummary.setOnClickListener { view ->
            openStoppageSummary(record, view)
        }

        dialog.setContentView(sheetView)
        dialog.show()
    }

}
