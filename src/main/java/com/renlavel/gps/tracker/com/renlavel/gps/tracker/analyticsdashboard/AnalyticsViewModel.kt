/*
 * Loads analytics dashboard data and a transporter's vehicle map on the IO dispatcher, each into
 * its own LiveData, which observers read through analyticsDashboard and vehicleMap. Each request
 * first posts a loading state, then passes its LiveData and API call to proceedNetworkCall.
 */
package com.renlavel.gps.tracker.com.renlavel.gps.tracker.analyticsdashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.BaseViewModel
import com.renlavel.gps.tracker.model.AnalyticsDashboardDTO
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.SearchDTO
import com.renlavel.gps.tracker.model.VehicleData
import com.renlavel.gps.tracker.model.ViewModelsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AnalyticsViewModel : BaseViewModel() {

    private val analyticsLiveData =
        MutableLiveData<ViewModelsResponse<ApiResponseModel<AnalyticsDashboardDTO>>>()

    private val vehicleLiveData =
        MutableLiveData<ViewModelsResponse<ApiResponseModel<Map<String, VehicleData>>>>()

    val analyticsDashboard
        get() = analyticsLiveData

    val vehicleMap
        get() = vehicleLiveData

    fun getData(searchDTO: SearchDTO) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is required here because this coroutine runs off the main thread, where
            // LiveData.setValue would throw; the loading state is queued before the request
            // begins.
            analyticsLiveData.postValue(ViewModelsResponse.loading())
            proceedNetworkCall(analyticsLiveData) {
                apiHandler.getAnalyticsDashboardData(searchDTO)
            }
        }
    }

    fun getVehicleByTransporter(transporterName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Repeated calls each launch an independent request against the same LiveData.
            vehicleLiveData.postValue(ViewModelsResponse.loading())
            proceedNetworkCall(vehicleLiveData) {
                apiHandler.getVehicleInfo(transporterName)
            }
        }
    }
}
