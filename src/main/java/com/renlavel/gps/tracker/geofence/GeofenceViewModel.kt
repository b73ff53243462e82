/*
 * Runs the geofence network requests off the main thread and publishes each one's state through
 * its own LiveData. Each request method launches a coroutine on Dispatchers.IO in viewModelScope,
 * posts a loading state, then passes its LiveData and a lambda calling apiHandler to
 * proceedNetworkCall. The getters hand out the mutable LiveData itself for observing. The last
 * three methods are aliases for the save, group and list requests.
 */
package com.renlavel.gps.tracker.geofence

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.BaseViewModel
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.GeoDetailData
import com.renlavel.gps.tracker.model.ViewModelsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GeofenceViewModel : BaseViewModel() {
    /**
     * Each LiveData is shared by every call of its request method, so overlapping calls post into
     * one stream and observers see whichever state arrives last.
     */
    private val saveGeofenceResult =
        MutableLiveData<ViewModelsResponse<ApiResponseModel<GeoDetailData>>>()
    private val updateGeofenceResult =
        MutableLiveData<ViewModelsResponse<ApiResponseModel<GeoDetailData>>>()
    private val groupNamesResult =
        MutableLiveData<ViewModelsResponse<ApiResponseModel<Map<String, String>>>>()
    private val geofenceListResult =
        MutableLiveData<ViewModelsResponse<ApiResponseModel<List<GeoDetailData>>>>()

    fun getGeofenceListResult(): MutableLiveData<ViewModelsResponse<ApiResponseModel<List<GeoDetailData>>>> {
        return geofenceListResult
    }
    fun getGroupNamesResult(): MutableLiveData<ViewModelsResponse<ApiResponseModel<Map<String, String>>>> {
        return groupNamesResult
    }

    fun getSaveGeofenceResult(): MutableLiveData<ViewModelsResponse<ApiResponseModel<GeoDetailData>>> {
        return saveGeofenceResult
    }
    fun getUpdateGeofenceResult(): MutableLiveData<ViewModelsResponse<ApiResponseModel<GeoDetailData>>> {
        return updateGeofenceResult
    }
    fun saveGeoFence(geofenceData: GeoDetailData) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed rather than setValue because this runs on an IO thread; the
            // loading state reaches observers on the main thread asynchronously.
            saveGeofenceResult.postValue(ViewModelsResponse.loading())
            proceedNetworkCall(saveGeofenceResult) { apiHandler.saveGeofence(geofenceData)}
        }
    }
    fun updateGeofence(updateedGeofenceData: GeoDetailData){
        viewModelScope.launch(Dispatchers.IO) {
            updateGeofenceResult.postValue(ViewModelsResponse.loading())
            proceedNetworkCall(updateGeofenceResult) { apiHandler.editGeofence(updateedGeofenceData)}
        }
    }
    fun getGroupsData() {
        viewModelScope.launch(Dispatchers.IO) {
            groupNamesResult.postValue(ViewModelsResponse.loading())
            proceedNetworkCall(groupNamesResult) { apiHandler.getGroupList()}
        }
    }
    fun getGeofenceNameReceive() {
        viewModelScope.launch(Dispatchers.IO) {
           geofenceListResult.postValue(ViewModelsResponse.loading())
            proceedNetworkCall(geofenceListResult) { apiHandler.getGeofenceDetailList()}
        }
    }

    fun saveGeofence(geofenceData: GeoDetailData) = saveGeoFence(geofenceData)

    fun loadGroups() = getGroupsData()

    fun loadGeofenceNames() = getGeofenceNameReceive()
}
