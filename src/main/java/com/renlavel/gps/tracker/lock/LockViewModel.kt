/*
 * Runs the vehicle lock command and the lock history request on the IO dispatcher, each posting a
 * loading state and then handing its call to proceedNetworkCall with its own LiveData.
 */
package com.renlavel.gps.tracker.lock

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.BaseViewModel
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.LockData
import com.renlavel.gps.tracker.model.LockHistoryDTO
import com.renlavel.gps.tracker.model.ViewModelsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LockViewModel : BaseViewModel() {
  /**
   * The lock reply's payload is typed Any?, so it carries no specific data type.
   */
  val lockResponse = MutableLiveData<ViewModelsResponse<ApiResponseModel<Any?>>>()
  val lockHistory = MutableLiveData<ViewModelsResponse<ApiResponseModel<List<LockHistoryDTO>>>>()

  fun lockVehicle(data : LockData) {
    viewModelScope.launch(Dispatchers.IO) {
      lockResponse.postValue(ViewModelsResponse.loading())
      proceedNetworkCall(lockResponse) { apiHandler.lockVehicle(data) }
    }
  }
  fun loadLockHistory(vehicleId: String) {
    viewModelScope.launch(Dispatchers.IO) {
      lockHistory.postValue(ViewModelsResponse.loading())
      // If the result is also posted before the main thread handles the loading post, LiveData
      // delivers only the latest value and observers never see LOADING.
      proceedNetworkCall(lockHistory) { apiHandler.getLockReportDetail(vehicleId) }
    }
  }
}
