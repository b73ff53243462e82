/*
 * Loads a day-wise travel summary for a report request and publishes its loading, result and error
 * states through summaryData.
 */
package com.renlavel.gps.tracker.tripSummary

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.BaseViewModel
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.ReportRequestData
import com.renlavel.gps.tracker.model.TravelSummaryModel
import com.renlavel.gps.tracker.model.ViewModelsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TripSummaryViewModel() : BaseViewModel() {
    val summaryData = MutableLiveData<ViewModelsResponse<ApiResponseModel<List<TravelSummaryModel>>>>()

    fun loadTripSummary(data: ReportRequestData) {
        // Runs on the IO dispatcher, so updates use postValue rather than setting the value
        // directly; proceedNetworkCall from BaseViewModel receives summaryData and the API call to
        // run.
        viewModelScope.launch(Dispatchers.IO) {
            summaryData.postValue(ViewModelsResponse.loading())
            proceedNetworkCall(summaryData) {
                apiHandler.getDayWiseTravelSummary(data)
            }
        }
    }
}
