/*
 * Fetches a fuel summary off the main thread and publishes a loading state, then the call's
 * outcome, through summaryData, which the activity observes.
 */
package com.renlavel.gps.tracker.fuelsummary

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.BaseViewModel
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.FuelSummaryData
import com.renlavel.gps.tracker.model.ReportRequestData
import com.renlavel.gps.tracker.model.ViewModelsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FuelSummaryViewModel: BaseViewModel() {
    private var _summaryData = MutableLiveData<ViewModelsResponse<ApiResponseModel<List<FuelSummaryData>>>>()
    /**
     * Exposed as MutableLiveData, so observers could also write to it.
     */
    val summaryData: MutableLiveData<ViewModelsResponse<ApiResponseModel<List<FuelSummaryData>>>>
        get() = _summaryData

    fun fetchFuelSummary(requestData: ReportRequestData) {
        // The IO dispatcher keeps the network call off the main thread; because of that, values
        // must go through postValue, since setValue works only on the main thread.
        viewModelScope.launch(Dispatchers.IO){
            _summaryData.postValue(ViewModelsResponse.loading())
            // The request runs with _summaryData passed in, so the call's outcome is reported into
            // the same LiveData.
            proceedNetworkCall(_summaryData) {
                apiHandler.fetchFuelDetailSummary(
                    requestData
                )
            }
        }
    }
}
