/*
 * Holds the LiveData that the travel summary screen observes. getTravelSummary runs the request on
 * the IO dispatcher inside viewModelScope, so it is cancelled with the view model, and the outcome
 * is delivered through proceedNetworkCall.
 */
package com.renlavel.gps.tracker.TravelSummary

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.BaseViewModel
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.ReportRequestData
import com.renlavel.gps.tracker.model.TravelSummaryRecord
import com.renlavel.gps.tracker.model.ViewModelsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TravelSummaryViewModel : BaseViewModel() {
    val travelSummary =
        MutableLiveData<ViewModelsResponse<ApiResponseModel<List<TravelSummaryRecord>>>>()

    fun getTravelSummary(reportRequestData: ReportRequestData) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed because this runs off the main thread, and the screen shows its
            // loading animation on this state.
            travelSummary.postValue(ViewModelsResponse.loading())
            proceedNetworkCall(travelSummary) {
                apiHandler.fetchStoppageSummary(reportRequestData)
            }
        }
    }
}
