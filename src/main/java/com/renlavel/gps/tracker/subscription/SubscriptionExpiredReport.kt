/*
 * Shows expired-subscription records for a chosen client and transporter, lets the user filter
 * them, and exports them to Excel or PDF. onCreate fills the client spinner from PrefStore.
 * Picking a client rebuilds the transporter spinner, and picking a transporter asks
 * SubscriptionViewModel for data. The result arrives through the expiredDataLiveData observer,
 * which stores reportData and fills the list. A download menu item records reportExtension and
 * fileName, and the activity-result callback later reads those two fields together with
 * reportData, so an export writes whatever was fetched last.
 */
package com.renlavel.gps.tracker.subscription

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.report.AppConstants
import app.report.PrefStore
import app.report.ReportExporter
import app.ui.binding.SubscriptionReportBinding
import com.renlavel.gps.tracker.enums.ReportExtension
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.model.ClientTransporterData
import com.renlavel.gps.tracker.model.SubscriptionExpiredReportData
import com.tracklinepro1.gps.R
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import kotlin.collections.toList
import java.util.Date

class SubscriptionExpiredReport : HiltBaseSubscriptionExpiredReport() {
    /**
     * Position 0 holds the "select client" placeholder and is followed by the client names from
     * PrefStore, so the spinner treats index 0 as "no client".
     */
    private var clientUsernames:MutableList<String>?=null
    private var clientAdapter:ArrayAdapter<String>?=null
    lateinit var binding: SubscriptionReportBinding
    lateinit  var adapter: SubscriptionExpiredAdapter
    /**
     * Rebuilt each time a client matches: index 0 is the "select transporter" placeholder, index 1
     * is "select all", and the transporter names follow.
     */
    lateinit var transporters: MutableList<String>
    private var transporterAdapter:ArrayAdapter<String>?=null
    /**
     * Read once in onCreate and not refreshed while the screen is open.
     */
    var clientTransporters: List<ClientTransporterData?>?=null
    var selectedClient: String?=null
    lateinit  var viewModel: SubscriptionViewModel
    /**
     * Set by the menu handler and read only when the save result comes back, so it must stay
     * unchanged between those two steps.
     */
    private var reportExtension: ReportExtension?=null
    private var exporter: ReportExporter?=null
    /**
     * Holds the latest successful response. It stays null until one arrives, and exports pass
     * whatever it holds at that moment.
     */
    var reportData: List<SubscriptionExpiredReportData>?=null
    private var fileName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SubscriptionReportBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setUpActionBar(
            binding.tl.myToolbar,
            resources.getString(R.string.subscription_expired_report)
        )

        // The placeholder is added before setupClientSpinner appends the client names, which keeps
        // it at position 0.
        clientUsernames = mutableListOf()
        clientUsernames!!.add(resources.getString(R.string.select_client))

        clientTransporters = PrefStore.accessor.getClientTransporterList()

        setupClientSpinner()

        // ViewModel setup
        viewModel = ViewModelProvider(this)[SubscriptionViewModel::class.java]

        // The adapter takes the ViewModel, so it has to be built after viewModel is assigned.
        adapter = SubscriptionExpiredAdapter(this, viewModel)
        binding.reportRecycler.layoutManager = LinearLayoutManager(this)
        binding.reportRecycler.adapter = adapter

        exporter = ReportExporter(this, null)
        observeViewModel()

        // registerForActivityResult has to run while the activity is being created, before it
        // reaches STARTED, or AndroidX throws.
        createFileLauncher = (
            registerForActivityResult(StartActivityForResult()) { result ->
                handleFileSaveResult(result)
            }
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.subscription_expired_report_menu, menu)
        val myActionMenuItem = menu.findItem(R.id.action_search)
        val searchView =
            myActionMenuItem.actionView
        // The cast only works if the action_search menu item declares a SearchView as its action
        // view.
        setupSearchView(searchView as SearchView)
        return  true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.download_excel -> {
                reportExtension = ReportExtension.excel
                createExcelFile()
            }
            R.id.download_pdf -> {
                reportExtension = ReportExtension.pdf
                createPdfFile()
            }
        }
        return true
    }

    private fun createExcelFile() {
        // The name starts with the current Date's default toString, so each export gets a
        // different name down to the second. That text contains spaces and colons.
        fileName = Date().toString() + "-Subscription Expired Report" + getExcelExtension()
        createFile(fileName, AppConstants.instance.excelMimeType)
    }

    private fun createPdfFile() {
        fileName = Date().toString() + "-Subscription Expired Report.pdf"
        createFile(fileName, AppConstants.instance.pdfMimeType)
    }


    private fun observeViewModel() {
        // Hides the no-record view while loading is true and shows it once loading turns false.
        viewModel.isLoading.observe(this) { isLoading ->
            binding.noRecordView.root.visibility = if (isLoading) View.GONE else View.VISIBLE
        }

        viewModel.expiredDataLiveData.observe(this) { response ->
            when (response.state) {
                State.LOADING -> loadingAnimation.show()
                State.SUCCESS -> {
                    loadingAnimation.hide()
                    // A null or empty list leads to the no-record view instead of the recycler.
                    reportData = response.apiResponseModel?.data as MutableList<SubscriptionExpiredReportData>?
                    val data = reportData
                    if (data != null && data.isNotEmpty()) {
                        binding.reportRecycler.visibility = View.VISIBLE
                        binding.noRecordView.root.visibility = View.GONE
                        // The adapter gets its own mutable copy, so changes to the adapter's list
                        // do not alter reportData.
                        adapter.setItems(data.toMutableList())
                    } else {
                        binding.reportRecycler.visibility = View.GONE
                        binding.noRecordView.root.visibility = View.VISIBLE
                    }

                }
                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(response.apiErrorModel?.exception)
                }

            }
        }
    }

    private fun setupSearchView(searchView: SearchView)
    {
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener
        {
            // Returning false leaves the submit action to SearchView's default handling. Filtering
            // already happens as the text changes.
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // The adapter's Filter runs again on every text change. With an empty or null
                // query, the result depends on the adapter's filter.
                adapter.filter.filter(newText)
                return true
            }
        })
    }

    private fun setupClientSpinner() {
        val alias = PrefStore.accessor.clients()
        if (alias != null) {
            clientUsernames?.addAll(alias)
        }

        clientAdapter = ArrayAdapter(
            this,
            R.layout.custom_spinner,
            clientUsernames
        )
        binding.clientsSpinner.adapter = clientAdapter
        binding.clientsSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long
            ) {
                // The placeholder only hides the transporter spinner. selectedClient keeps its
                // previous value.
                if (position == 0) {
                    binding.transportersSpinner.visibility = View.GONE
                } else {
                    binding.transportersSpinner.visibility = View.VISIBLE
                    selectedClient = parent?.selectedItem.toString()

                    // Names are compared ignoring case. If several entries match, the list is
                    // rebuilt for each one and the last match wins.
                    clientTransporters?.forEach { clientTransporter ->
                        if (clientTransporter?.clientUsername.equals(selectedClient, ignoreCase = true)) {
                            transporters = mutableListOf()
                            transporters.add(getString(R.string.select_transporter))
                            transporters.add(getString(R.string.select_all))
                            clientTransporter?.transporterUsernames?.let { transporter ->
                                transporters.addAll(transporter)
                            }
                            updateTransporterSpinner()
                        }
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }



    private fun updateTransporterSpinner() {
        // Each call installs a fresh adapter and listener. The spinner then starts on the
        // placeholder, which the listener ignores.
        transporterAdapter = ArrayAdapter(this, R.layout.custom_spinner, transporters)
        binding.transportersSpinner.adapter = transporterAdapter
        binding.transportersSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                // The placeholder row triggers no request and no loading animation.
                if (position == 0) return

                loadingAnimation.show()

                val selectedTransporter = parent?.selectedItem.toString()

                // Check if "Select All" is chosen
                if (selectedTransporter == getString(R.string.select_all)) {
                    viewModel.getSubscriptionExpiredData(selectedClient, "all")
                } else {
                    viewModel.getSubscriptionExpiredData(selectedClient, parent?.selectedItem.toString())
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    private fun handleFileSaveResult(result: ActivityResult) {
        // A cancelled or failed save picker writes nothing and only shows a toast.
        if (result.resultCode == RESULT_OK) {
            when (reportExtension) {
                ReportExtension.excel -> {
                    // Nothing is written if the result carries no URI. reportData is copied with
                    // toList, or null is passed if nothing has been fetched yet.
                    result.data?.data?.also { uri ->
                        exporter?.exportSubscriptionExpiredExcel(fileName, uri, reportData?.let { it.toList() })
                    }
                }

                ReportExtension.pdf -> {
                    result.data?.data?.also { uri ->
                        exporter?.exportSubscriptionExpiredPdf(fileName, uri, reportData?.let { it.toList() })
                    }
                }

                else -> {}
            }
        } else {
            Toast.makeText(this, "Please save file first", Toast.LENGTH_SHORT).show()
        }
    }

}
