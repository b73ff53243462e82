/*
 * Shows an expiring-coin report as a two-part table, with a serial-number column adapter and a
 * data adapter, and exports the rows to Excel or PDF. onCreate hides the filter bar, passes a
 * SearchDTO to settingsIntent.setSearchData and starts observing the report stream. A SUCCESS
 * state with rows sets the headers, fills both adapters and stores the rows in reportData.
 * exportExcel or exportPdf names a file and calls createFile, and the launcher's callback then
 * writes reportData to the chosen file in the format given by dashboardIntent.
 */
package com.renlavel.gps.tracker.com.renlavel.gps.tracker.report

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.tracklinepro1.gps.R
import com.renlavel.gps.tracker.enums.ReportExtension
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.model.ExpiringCoinReportDto
import com.renlavel.gps.tracker.model.FuelReportRequestData
import com.renlavel.gps.tracker.model.ReportRequestData
import com.renlavel.gps.tracker.model.RouteFilterObject
import com.renlavel.gps.tracker.model.SearchDTO
import com.renlavel.gps.tracker.report.ReportViewModel
import com.renlavel.gps.tracker.report.ReportDataAdapter
import com.renlavel.gps.tracker.report.ReportAdapter
import com.renlavel.gps.tracker.view.RouteFilterDialog
import export.ReportFileType
import java.util.Random

class ExpiringCoinReportActivity : HiltExpiringCoinReportActivity(),
    RouteFilterDialog.OnCompleteListener {
    /**
     * Nullable because it is only built in initLayout, and every use goes through a safe call.
     */
    private var dataAdapter: ReportDataAdapter? = null
    /**
     * lateinit, so initLayout must run before updateReportList or resetReportViews, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var snoAdapter: ReportAdapter
    /**
     * Holds the last non-empty list that was shown, and the export callback reads it; while it is
     * null the exporters get an empty list through orEmpty().
     */
    private var reportData: List<ExpiringCoinReportDto>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[ReportViewModel::class.java]
        setUpActionBar(binding.tl.myToolbar, getString(R.string.coin_expiry_report))
        binding.filterBar.visibility= View.GONE
        val searchDTO = SearchDTO()
        val ouids = ArrayList<String>()
        // ouids gets context only when it is non-null, so the search can go out with an empty
        // list.
        context?.let { ouids.add(it) }
        searchDTO.ouids = ouids
        settingsIntent.setSearchData(searchDTO)

        getVehicleListIntent()

        // AndroidX requires registerForActivityResult to be called before the activity is started,
        // which is why the launcher is created here.
        createFileLauncher = (registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                // Any value other than excel or pdf drops a successful result without writing
                // anything.
                when (dashboardIntent) {
                    ReportExtension.excel -> {
                        // The URI the user picked; if the result carries no data, no file is
                        // written.
                        result.data?.data?.let { file ->
                            exportHelper?.exportExpiringCoinExcel(
                                onNavigationComplete(),
                                file,
                                reportData.orEmpty(),
                            )
                        }
                    }

                    ReportExtension.pdf -> {
                        result.data?.data?.let { file ->
                            exportHelper?.exportExpiringCoinPdf(
                                onNavigationComplete(),
                                file,
                                reportData.orEmpty(),
                            )
                        }
                    }

                    else -> {}
                }
            } else {
                // Shown for any result code other than RESULT_OK, such as a cancelled save dialog.
                Toast.makeText(
                    this,
                    resources.getString(R.string.save_file_first),
                    Toast.LENGTH_SHORT,
                ).show()
            }
        })
    }

    override fun bindReportData(reportRequestData: ReportRequestData?) {

    }

    /**
     * Shows the table and hides the empty state before both adapters get the same list, which
     * keeps serial numbers and data rows aligned.
     */
    private fun updateReportList(reportList: List<ExpiringCoinReportDto>) {
        binding.sno.rlSNo.visibility = View.VISIBLE
        binding.emptyState.root.visibility = View.GONE
        reportData = reportList
        this.dataAdapter?.updateData(reportList)
        this.snoAdapter.updateData(reportList)
    }


    private fun setHeaders() {

        val headersList= arrayListOf(
            getString(R.string.coin_no),
            getString(R.string.expiring_on),
            getString(R.string.added_on),
        )
        // column widths for the three headers
        val longHash:List<Int>?= listOf(100, 150, 150)
        binding.sno.populateHeaders(headersList,longHash)
    }

    /**
     * Hides the table and clears both adapters when a success returns no rows.
     */
    private fun resetReportViews() {
        binding.sno.rlSNo.visibility = View.GONE
        binding.sno.headerContainer.visibility = View.GONE
        binding.emptyState.root.visibility = View.VISIBLE
        dataAdapter?.updateData(ArrayList())
        snoAdapter.updateData(ArrayList())
    }

    override fun exportExcel() {
        // The random number can be negative, so with a vehicleId of 7 and a nextInt of -42 the
        // name becomes "7-" plus the title, then "-42", then the Excel extension.
        val reportTitle: String = vehicleId + "-" + getString(R.string.coin_expiry_report) + Random().nextInt() + getExcelExtension()
        reportFileName = reportTitle
        createFile(reportTitle, ReportFileType.excel())
    }

    override fun exportPdf() {
        // Unlike the Excel name, the dot is added here before the pdf string resource.
        val reportTitle: String = vehicleId + "-" + getString(R.string.coin_expiry_report) + Random().nextInt() + "." + getString(R.string.pdf)
        reportFileName = reportTitle
        createFile(reportTitle, ReportFileType.pdf())
    }


    override fun initLayout() {
        dataAdapter = ReportDataAdapter(this,vehicleId)
        snoAdapter = ReportAdapter(this)
        binding.sno.setSnoAdapter(snoAdapter)
        binding.sno.setDataAdapter(dataAdapter)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun getVehicleListIntent() {
        // The observer is tied to this activity's lifecycle, so updates stop once it is destroyed.
        settingsIntent.getExpiringCoinReport().observe(this,{ stateData ->
            when (stateData.state) {
                State.LOADING -> loadingAnimation.show()
                State.SUCCESS -> {
                    loadingAnimation.hide()
                    val data = stateData.apiResponseModel?.data
                    if (data.isNullOrEmpty()) {
                        resetReportViews()
                    } else {
                        setHeaders()
                        updateReportList(data)
                    }
                    // Runs after both branches, so the adapters refresh whether the list was
                    // filled or cleared.
                    dataAdapter?.notifyDataSetChanged()
                    this.snoAdapter.notifyDataSetChanged()
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(stateData.apiErrorModel?.exception)
                }

                else -> {}
            }
        })
        // Each Boolean emitted by announcementViewModel is passed straight to setLoading.
        announcementViewModel.observe(this) { loading: Boolean ->
            setLoading(
                loading
            )
        }
    }

    /**
     * Left empty, so reports load only through the observer set up in getVehicleListIntent.
     */
    override fun fetchReport(isReset: Boolean) {

    }
    override fun onFuelReportSelected(data: FuelReportRequestData?) {

    }

    /**
     * Filter results are ignored because the filter bar is hidden in onCreate.
     */
    override fun onComplete(routeFilterObject: RouteFilterObject?) {

    }

}
