/*
 * Sends three server requests for SIM tracking: adding a SIM detail, loading the user's vehicles
 * and scheduling SIM tracking. Each method starts a coroutine on the IO dispatcher, posts a
 * loading state to its own LiveData, then hands that LiveData and the request to the base class's
 * proceedNetworkCall.
 */
package com.renlavel.gps.tracker.simtrack

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.BaseViewModel
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.SimDetail
import com.renlavel.gps.tracker.model.SimTrackData
import com.renlavel.gps.tracker.model.VehicleData
import com.renlavel.gps.tracker.model.ViewModelsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SimTrackViewModel : BaseViewModel() {




    val addSimDetailResult = MutableLiveData<ViewModelsResponse<ApiResponseModel<Any>>>()
    fun addSimDetail(simDetail: SimDetail) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used rather than setValue because this runs off the main thread, so
            // observers see loading before anything proceedNetworkCall posts.
            addSimDetailResult.postValue(ViewModelsResponse.loading())
            proceedNetworkCall(addSimDetailResult) {
                apiHandler.addVehicle(simDetail)
            }
        }
    }


    /** The user's vehicles, from which the schedule screen lists the mobile ones. */
    val vehiclesResult = MutableLiveData<ViewModelsResponse<ApiResponseModel<Map<String, VehicleData>>>>()
    fun loadVehicles() {
        viewModelScope.launch(Dispatchers.IO) {
            vehiclesResult.postValue(ViewModelsResponse.loading())
            proceedNetworkCall(vehiclesResult) { apiHandler.getVehicleInfo("") }
        }
    }


    /**
     * Each request has its own LiveData, so a schedule result is never mixed up with the vehicle
     * list or the add-detail result.
     */
    val scheduleSimTrackResult = MutableLiveData<ViewModelsResponse<ApiResponseModel<Any>>>()
    fun scheduleSimTrack(data: SimTrackData) {
        viewModelScope.launch(Dispatchers.IO) {
            scheduleSimTrackResult.postValue(ViewModelsResponse.loading())
            proceedNetworkCall(scheduleSimTrackResult) {
                apiHandler.addSimTrackingSchedule(data)
            }
        }
    }
}
