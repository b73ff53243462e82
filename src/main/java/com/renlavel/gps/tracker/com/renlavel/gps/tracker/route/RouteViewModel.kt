/*
 * Loads vehicle route coordinates, an address for a reference key and a historical location from
 * apiHandler, each into its own LiveData that screens observe. Every load launches on
 * Dispatchers.IO in viewModelScope, first posts a loading state, then hands that same LiveData and
 * the API call to proceedNetworkCall. The three loads share no state, so they can be started in
 * any order or together.
 */
package com.renlavel.gps.tracker.com.renlavel.gps.tracker.route

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.BaseViewModel
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.HistoryLocationRequestData
import com.renlavel.gps.tracker.model.ReportRequestData
import com.renlavel.gps.tracker.model.VehicleCoordinate
import com.renlavel.gps.tracker.model.ViewModelsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RouteViewModel: BaseViewModel() {

    /**
     * Backs both getCoordinates and routeResponse, so both names hand out the same object.
     */
    private var coordinates : MutableLiveData<ViewModelsResponse<ApiResponseModel<ArrayList<VehicleCoordinate>>>> = MutableLiveData()
    private var address : MutableLiveData<ViewModelsResponse<ApiResponseModel<String>>> = MutableLiveData()
    private var historyLocation : MutableLiveData<ViewModelsResponse<ApiResponseModel<VehicleCoordinate>>> = MutableLiveData()

    /**
     * Returns the mutable holder itself, so callers can also post to it.
     */
    fun getCoordinates(): MutableLiveData<ViewModelsResponse<ApiResponseModel<ArrayList<VehicleCoordinate>>>> {
        return coordinates
    }

    fun getAddress(): MutableLiveData<ViewModelsResponse<ApiResponseModel<String>>> {
        return address
    }

    fun getHistoryLocation(): MutableLiveData<ViewModelsResponse<ApiResponseModel<VehicleCoordinate>>> {
        return historyLocation
    }

    // The names the route and history screens observe these results by.
    val routeResponse: MutableLiveData<ViewModelsResponse<ApiResponseModel<ArrayList<VehicleCoordinate>>>>
        get() = coordinates

    val addressResponse: MutableLiveData<ViewModelsResponse<ApiResponseModel<String>>>
        get() = address

    fun getRouteCoordinates(routeFilterObject: ReportRequestData) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue rather than setValue, because this coroutine runs on an IO thread, not the
            // main thread.
            coordinates.postValue(ViewModelsResponse.loading())
            proceedNetworkCall(coordinates) {
                return@proceedNetworkCall apiHandler.getVehicleRouteHistory(routeFilterObject)
            }
        }
    }

    /**
     * refKey may be null; it is passed to getVehicleAddress unchanged.
     */
    fun getAddressByRefKey(refKey: Int?) {
        viewModelScope.launch(Dispatchers.IO) {
            address.postValue(ViewModelsResponse.loading())
            proceedNetworkCall(address) {
                return@proceedNetworkCall apiHandler.getVehicleAddress(refKey)
            }
        }
    }

        /**
         * Same loading-then-call pattern as the other loads, feeding historyLocation.
         */
        fun getHistoryLocationData(requestData: HistoryLocationRequestData) {
            viewModelScope.launch(Dispatchers.IO) {
                historyLocation.postValue(ViewModelsResponse.loading())
                proceedNetworkCall(historyLocation){
                    return@proceedNetworkCall apiHandler.fetchHistoricalLocation(requestData)
                }
            }
        }

}
