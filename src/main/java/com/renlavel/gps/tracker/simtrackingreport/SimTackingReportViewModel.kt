/*
 * Fetches the SIM tracking report. getSimTrackingReportData starts on the IO dispatcher, posts
 * loading to reportResult, then lets proceedNetworkCall run getSimTrackingReport against that same
 * LiveData.
 */
package com.renlavel.gps.tracker.simtrackingreport

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.BaseViewModel
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.SimTrackingData
import com.renlavel.gps.tracker.model.ViewModelsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SimTackingReportViewModel : BaseViewModel() {
    /**
     * Holds the loading state first, then whatever proceedNetworkCall posts for the report
     * request.
     */
    val reportResult = MutableLiveData<ViewModelsResponse<ApiResponseModel<SimTrackingData>>>()

    fun getSimTrackingReportData() {
        viewModelScope.launch(Dispatchers.IO) {
            reportResult.postValue(ViewModelsResponse.loading())
            proceedNetworkCall(reportResult) { apiHandler.getSimTrackingReport() }
        }
    }
}
