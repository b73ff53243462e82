/*
 * Runs the list, delete and save requests for maintenance alerts on the IO dispatcher inside
 * viewModelScope, each reporting through its own LiveData stream. Every call first posts a loading
 * state, then hands the stream and the API call to proceedNetworkCall from the base class, which
 * posts the outcome.
 */
package com.renlavel.gps.tracker.maintenance

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.BaseViewModel
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.MaintenanceAlertData
import com.renlavel.gps.tracker.model.ViewModelsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MaintenanceViewModel : BaseViewModel() {

    /**
     * postValue is needed because writes happen off the main thread; observers get the latest
     * value, so a loading post followed quickly by a result may be seen only as the result.
     */
    val alertListResponse = MutableLiveData<ViewModelsResponse<ApiResponseModel<Any>>>()
    val deleteResponse = MutableLiveData<ViewModelsResponse<ApiResponseModel<Any>>>()
    val saveResponse = MutableLiveData<ViewModelsResponse<ApiResponseModel<Any>>>()

    /**
     * params is the vehicle id from the activity, passed through unchanged, null included.
     */
    fun fetchMaintenanceAlertList(params: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            alertListResponse.postValue(ViewModelsResponse.loading())
            proceedNetworkCall(alertListResponse) { apiHandler.getVehicleServiceStatus(params) }
        }
    }

    /**
     * params is the swiped alert's serviceEntityId.
     */
    fun deleteMaintenanceAlert(params: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            deleteResponse.postValue(ViewModelsResponse.loading())
            proceedNetworkCall(deleteResponse) { apiHandler.deleteVehicleService(params) }
        }
    }

    fun saveMaintenanceAlert(maintenanceAlertData: MaintenanceAlertData?) {
        viewModelScope.launch(Dispatchers.IO) {
            saveResponse.postValue(ViewModelsResponse.loading())
            proceedNetworkCall(saveResponse) { apiHandler.addVehicleService(maintenanceAlertData) }
        }
    }
}
