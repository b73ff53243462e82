/*
 * Loads the two km reports on the IO dispatcher and publishes each through its own LiveData. Each
 * load first posts a loading state, then hands the API call to proceedNetworkCall together with
 * the LiveData it should fill.
 */
package com.renlavel.gps.tracker.kmSummary

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.BaseViewModel
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.DayWiseKm
import com.renlavel.gps.tracker.model.ReportRequestData
import com.renlavel.gps.tracker.model.ViewModelsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class KmSummaryViewModel : BaseViewModel() {
  /**
   * Each row of the distance report arrives as a map of string keys to string values.
   */
  val groupSummaryData = MutableLiveData<ViewModelsResponse<ApiResponseModel<List<Map<String, String>>>>>()
  val dayWiseKmData = MutableLiveData<ViewModelsResponse<ApiResponseModel<List<DayWiseKm>>>>()

  fun loadDayWiseKm(data : ReportRequestData) {
    viewModelScope.launch(Dispatchers.IO) {
      // postValue rather than setValue, because this runs off the main thread.
      dayWiseKmData.postValue(ViewModelsResponse.loading())
      proceedNetworkCall(dayWiseKmData) { apiHandler.fetchDayWiseKmReport(data) }
    }
  }

  fun loadGroupSummaryKm(data : ReportRequestData) {
    viewModelScope.launch(Dispatchers.IO) {
      groupSummaryData.postValue(ViewModelsResponse.loading())
      proceedNetworkCall(groupSummaryData) { apiHandler.fetchDistanceReport(data) }
    }
  }
}
