/*
 * Drives the driving behaviour report screen. On creation it titles the toolbar, shows a
 * non-cancelable EditNameDialogFragment tied to the shared loading LiveData, registers the
 * file-save launcher and subscribes to the view model. bindReportData narrows a request to the
 * selected ouid and passes it to viewModel.getDrivingBehaviour. ReportStateObserver then stores
 * the returned rows, gives them to the adapter and toggles the empty-state layout. An export
 * records a file name and opens a picker through createFile, and the launcher writes the stored
 * rows to the chosen URI.
 */
package com.renlavel.gps.tracker.DrivingBehaviour

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.tracklinepro1.gps.R
import com.renlavel.gps.tracker.enums.ReportExtension
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.FuelReportRequestData
import com.renlavel.gps.tracker.model.ReportRequestData
import com.renlavel.gps.tracker.model.VideoAnalysisDataDTO
import com.renlavel.gps.tracker.model.ViewModelsResponse
import com.renlavel.gps.tracker.view.EditNameDialogFragment
import app.report.AppConstants

class DrivingBehaviourActivity : DrivingBehaviourHiltActivity(){

    /**
     * Replaced by a new dialog each time one is shown.
     */
    private var editNameFragment: EditNameDialogFragment? = null
    /**
     * Stays null until initLayout runs, so calls through it use safe calls.
     */
    private var adapter: DrivingBehaviourAdapter? = null


    /**
     * The file name joins the report name, the localized report title and the Excel extension; createFile
     * opens the picker, and the launcher set up in onCreate writes the data.
     */
    override fun exportExcel() {
        val fileName =
            getReportName() + "-" + resources.getString(R.string.driving_behaviour_report) + getExcelExtension()
        setFileName(fileName)
        createFile(fileName, AppConstants.instance.excelMimeType)

    }


    /**
     * Unlike the Excel name, this one uses fixed English text rather than a string resource.
     */
    override fun exportPdf() {
        val fileName = "${getReportName()}-driving behaviour Report" + ".pdf"
        setFileName(fileName)
        createFile(fileName, AppConstants.instance.pdfMimeType)
    }

    override fun onFuelReportSelected(data: FuelReportRequestData?) {

    }

    override fun initLayout() {
        adapter = DrivingBehaviourAdapter(this)
        // Hides the rlSNo view of the shared report table for this report.
        binding.reportTable.rlSNo.visibility=View.GONE
        binding.reportTable.dataAdapter = adapter
    }

    override fun bindReportData(data: ReportRequestData?) {
        // Replaces any existing ouids with a list holding only the selected ouid, or with an empty
        // list when none is selected; a null request is still passed on unchanged.
        data?.ouids = ArrayList<String>().apply {
            getSelectedOuid()?.let { add(it) }
        }

        viewModel.getDrivingBehaviour(data)
    }

    override fun getVehicleListIntent() {
        // Both observers are tied to this activity's lifecycle, so they stop receiving updates
        // once it is destroyed.
        viewModel.videoAnalysisData.observe(this, ReportStateObserver())
        getLoadingLiveData().observe(this, LoadingToggleObserver())

    }

    override fun fetchReport(vehicleSelected: Boolean) {
      // While a load is running the call does nothing, so repeated triggers cannot stack dialogs;
      // the loading flag is set before the dialog is shown.
      if (!isLoading()) {
            setLoading(true)
            editNameFragment = EditNameDialogFragment(
                getLoadingLiveData(), getReportLabel(), vehicleSelected
            )
            editNameFragment?.isCancelable = false
            editNameFragment!!.show(supportFragmentManager, "fragment_edit_name")
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val toolbar: Toolbar = binding.tl.myToolbar
        setUpActionBar(toolbar, resources.getString(R.string.driving_behaivour)+ ' '+getReportLabel())

        // The name dialog opens straight away, with vehicleSelected false.
        editNameFragment = EditNameDialogFragment(getLoadingLiveData(), getReportLabel(), false)
        editNameFragment?.isCancelable = false
        editNameFragment!!.show(supportFragmentManager, "fragment_edit_name")

        // Writes the report into the file the user picked, in the chosen format
        createFileLauncher = (
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // The format is read when the picker returns, not when the export started; any
                    // other extension writes nothing.
                    when (getReportExtension()) {
                        ReportExtension.excel -> {
                            result.data?.data?.let { uri ->
                                getReportExporter()?.exportDrivingBehaviourExcel(getExportContext(), uri, getReportDataList(), getReportName().toString())
                            }
                        }

                        ReportExtension.pdf -> {
                            result.data?.data?.let { uri ->
                                getReportExporter()?.exportViolationPdf(getExportContext(), uri, getReportDataList(), getReportName().toString())
                            }
                        }
                        else -> {}
                    }
                } else {
                    // Shown when the picker is cancelled or returns any code other than RESULT_OK.
                    Toast.makeText(
                        this,
                        resources.getString(R.string.save_file_first),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        )

        // Observers are subscribed only after the launcher has been registered.
        getVehicleListIntent()
    }


    private inner class ReportStateObserver : Observer<ViewModelsResponse<ApiResponseModel<List<VideoAnalysisDataDTO>>>> {

        override fun onChanged(response: ViewModelsResponse<ApiResponseModel<List<VideoAnalysisDataDTO>>>) {
            when (response.state) {
                State.LOADING -> getLoader().show()

                State.SUCCESS -> {
                    getLoader().hide()
                    // Null data becomes an empty list, and the rows are stored as a mutable copy
                    // so that later exports read the same rows.
                    setReportDataList((response.apiResponseModel?.data ?: emptyList<VideoAnalysisDataDTO>()).toMutableList())
                     if (getReportDataList().isNotEmpty()) {
                            adapter?.updateVideos(getReportDataList())
                        binding.noDataLayout.root.visibility = View.GONE
                    }
                    else{
                         // Clearing the adapter makes sure stale rows from an earlier report
                         // disappear behind the no-data layout.
                         adapter?.updateVideos(ArrayList())
                        binding.noDataLayout.root.visibility = View.VISIBLE
                    }
                }

                State.ERROR -> {
                    getLoader().hide()
                    // The exception passed on may be null when the response has no error model.
                    handleApiError(response.apiErrorModel?.exception)
                }

                else -> {}
            }
        }

    }

    private inner class LoadingToggleObserver : Observer<Boolean> {

        override fun onChanged(state: Boolean) {
            // Copies the shared loading value into the activity flag, so the guard in fetchReport
            // sees when the dialog's work has finished.
            setLoading(state)
        }
    }

}
