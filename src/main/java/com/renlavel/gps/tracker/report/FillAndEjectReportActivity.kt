/*
 * Shows a vehicle's fuel fill and eject events in a table whose location cells can be tapped.
 * onCreate inflates the layout, sets up the toolbar and a ClickableFuelReportTableAdapter, opens a
 * non-cancelable filter dialog and starts observing fuelFillData. A filter choice arrives in
 * onFuelReportSelected, which builds a new request and calls getFillAndEjectReport. handleResponse
 * stores the result with setFuelFillList and rebuilds the shared columnHeaders, rowHeaders and
 * cellRows from it. Rows follow list order, so a location tap arrives in openLocation as a row
 * index into the same list.
 */
package com.renlavel.gps.tracker.report

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import app.ui.binding.FillEjectBinding
import com.tracklinepro1.gps.R
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.fuel.ClickableFuelReportTableAdapter
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.Cell
import com.renlavel.gps.tracker.model.ColumnHeader
import com.renlavel.gps.tracker.model.FuelFillReportData
import com.renlavel.gps.tracker.model.FuelReportRequestData
import com.renlavel.gps.tracker.model.ReportRequestData
import com.renlavel.gps.tracker.model.RowHeader
import com.renlavel.gps.tracker.model.ViewModelsResponse
import com.renlavel.gps.tracker.view.FuelReportFilterFragment
import com.renlavel.gps.tracker.view.ReportFilterFragment
import app.report.DateHelper
import app.report.PrefStore
import app.report.UnitLabels

class FillAndEjectReportActivity : Hilt_FillAndEjectReportActivity(),
    ReportFilterFragment.FuelReportCallback, ReportFilterFragment.ReportCallback {

    /**
     * This is only assigned in showFilter, which onCreate calls before any other use.
     */
    private lateinit var fuelFilterView: FuelReportFilterFragment

    lateinit var binding: FillEjectBinding

    private fun openMap(location: String?) {
        // The location string goes into the map query as is; a null location puts the text "null"
        // into the query.
        val stringUri = "http://maps.google.com/maps?q=loc:$location"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(stringUri))
        startActivity(intent)
    }

    private fun addColumnHeaders() {
        columnHeaders.add(ColumnHeader(getString(R.string.fuel_type)))
        columnHeaders.add(ColumnHeader(getString(R.string.start_date)))
        columnHeaders.add(ColumnHeader(getString(R.string.end_date)))
        // These six headers must stay in the same order as the six cells added per row in
        // handleResponse.
        columnHeaders.add(ColumnHeader(getString(R.string.fuel_l) + " (" + UnitLabels.getFuelUnit(this) + ")"))
        columnHeaders.add(ColumnHeader(getString(R.string.loc)))
        columnHeaders.add(ColumnHeader(resources.getString(R.string.address)))
    }

    private fun observeFuelReport() {
        viewModel.fuelFillData.observe(this) { result ->
            handleResponse(result)
        }

        loadingState.observe(this) { flag: Boolean -> handleFlag(flag) }
    }

    private fun handleResponse(reportResult: ViewModelsResponse<ApiResponseModel<List<FuelFillReportData>>>) {
        when (reportResult.state) {
            State.LOADING -> {
                loadingAnimation.show()
            }

            State.SUCCESS -> {
                loadingAnimation.hide()
                setFuelFillList(reportResult.apiResponseModel?.data as MutableList<FuelFillReportData?>)
                Log.d("FuelFillReportData", "" + fuelFillList().size)

                if (fuelFillList().isNotEmpty()) {
                    binding.noRecordFound.root.visibility = View.GONE

                    // Clear existing data
                    columnHeaders.clear()
                    rowHeaders?.clear()
                    cellRows?.clear()

                    addColumnHeaders()

                    // Row labels count from 1, while openLocation indexes the list from 0.
                    var rowNo = 1
                    for (data in fuelFillList()) {
                        val values: MutableList<Cell> = ArrayList()

                        values.add(Cell(data?.reportType))
                        // With the 12-hour preference the dates are reformatted; otherwise the
                        // server strings are shown unchanged.
                        if(PrefStore.isTwelveHourTimeFormat()){
                            values.add(Cell(DateHelper.toDateTime12h(data?.startDate)))
                            values.add(Cell(DateHelper.toDateTime12h(data?.endDate)))
                        } else {
                            values.add(Cell(data?.startDate))
                            values.add(Cell(data?.endDate))
                        }
                        // Two decimals, so 5.5 shows as "5.50"; a null quantity formats as "null".
                        values.add(Cell(String.format("%.2f", data?.fuelQuntity)))
                        values.add(Cell(data?.location))
                        // A missing address shows "Not Found" so that each row keeps six cells.
                        if(data?.address == null) {
                            values.add(Cell("Not Found"))
                        } else {
                            values.add(Cell(data?.address))
                        }

                        cellRows?.add(values)

                        rowHeaders?.add(RowHeader("" + rowNo))
                        rowNo++
                    }

                    tableAdapter.setAllItems(columnHeaders, rowHeaders, cellRows)
                } else {
                    // An empty result clears all three adapter lists and shows the no-record view.
                    tableAdapter.setAllItems(ArrayList(), ArrayList(), ArrayList())
                    binding.noRecordFound.root.visibility = View.VISIBLE
                }

                // Notify that the underlying data has changed so the TableView updates the UI
                tableAdapter.notifyDataSetChanged()
            }

            State.ERROR -> {
                loadingAnimation.hide()
                handleApiError(reportResult.apiErrorModel?.exception)
            }

            else -> {}
        }
    }


    private fun handleFlag(loading: Boolean) {
        setLoading(loading)
    }

    private fun onNavigationClick(view: View) {
        finish()
    }

    private fun setupToolbar() {
        this.setSupportActionBar(binding.toolbar)
        supportActionBar?.title = vehicleName + "  " + resources.getString(R.string.fuel_fill_eject)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationIcon(R.drawable.back_action)
        binding.toolbar.setNavigationOnClickListener { view: View -> this.onNavigationClick(view) }
    }

    private fun onFilterClick(view: View?) {
        showFilter(true)
    }

    private fun showFilter(isShowFilter: Boolean = false) {
        // While a load is running, no new filter dialog is opened.
        if (!isLoading) {
            setLoading(true)
            fuelFilterView = FuelReportFilterFragment(
                loadingState,
                vehicleName, isShowFilter
            )
            // Because the dialog cannot be dismissed, a filter must be chosen before a report is
            // loaded.
            fuelFilterView.isCancelable = false
            fuelFilterView.show(supportFragmentManager, "date range filter view")
        }
    }

    /**
     * The general report callback is not used here; only fuel selections trigger requests.
     */
    override fun onReportSelected(reportRequestData: ReportRequestData?) {
    }

    override fun onFuelReportSelected(fuelReportRequestData: FuelReportRequestData?) {
        showDateRange(fuelReportRequestData?.dateRange)
        requestFuelReport(
            fuelReportRequestData?.dateRange,
            fuelReportRequestData
        )
    }

    fun requestFuelReport(
        date: String?,
        fuelReportRequest: FuelReportRequestData?
    ) {
        // A fresh request carries only ouid, date range and report types; a null selection leaves
        // reportTypes null.
        val fuelReportRequestTemp = FuelReportRequestData()
        fuelReportRequestTemp.ouid = this.ouid
        fuelReportRequestTemp.dateRange = date
        fuelReportRequestTemp.reportTypes = fuelReportRequest?.reportTypes

        viewModel.getFillAndEjectReport(fuelReportRequestTemp)

        // The animation is hidden again by the SUCCESS or ERROR branch of handleResponse.
        loadingAnimation.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FillEjectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        initLayout(binding.tableView)

        tableAdapter = ClickableFuelReportTableAdapter(this)
        // This registers the activity, so location taps in the table reach openLocation.
        tableAdapter.setOnLocationClickListener(this)

        tableView?.setAdapter(tableAdapter)
        showFilter()
        observeFuelReport()
        binding.reportFab.setOnClickListener { view: View? ->
            this.onFilterClick(
                view
            )
        }
    }


    override fun openLocation(rowIndex: Int) {
        // The row index matches the list position because handleResponse builds rows in list
        // order.
        val data = fuelFillList()[rowIndex]
        val location = data?.location

        openMap(location)
    }
}
