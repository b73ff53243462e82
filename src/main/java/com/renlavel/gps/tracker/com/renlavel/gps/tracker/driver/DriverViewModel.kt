/*
 * Runs driver-management network requests and publishes the state of each through its own
 * LiveData. Every request method starts a coroutine on the main dispatcher and first sets a
 * loading value on its result LiveData. It then hands that LiveData and an apiHandler call to
 * proceedNetworkCall from BaseViewModel. The six result fields are the only state here. The short
 * methods at the end forward to the same requests and fields.
 */
package com.renlavel.gps.tracker.com.renlavel.gps.tracker.driver

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.BaseViewModel
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.DriverAssignData
import com.renlavel.gps.tracker.model.DriverData
import com.renlavel.gps.tracker.model.ViewModelsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DriverViewModel : BaseViewModel() {

    /**
     * Each request writes only to its own LiveData, so results of the same type, such as the
     * driver list and the vehicle drivers, never overwrite each other.
     */
    val driverListResult = MutableLiveData<ViewModelsResponse<ApiResponseModel<List<DriverData>>>>()
    val assignResult = MutableLiveData<ViewModelsResponse<ApiResponseModel<DriverAssignData>>>()
    val vehicleDriverResult = MutableLiveData<ViewModelsResponse<ApiResponseModel<List<DriverData>>>>()
    val removeResult = MutableLiveData<ViewModelsResponse<ApiResponseModel<DriverData>>>()
    val addResult = MutableLiveData<ViewModelsResponse<ApiResponseModel<DriverData>>>()
    val updateResult = MutableLiveData<ViewModelsResponse<ApiResponseModel<DriverData>>>()

    fun getDriverList() {
        // Assigning LiveData.value must happen on the main thread, which is why every launch here
        // uses Dispatchers.Main.
        viewModelScope.launch(Dispatchers.Main) {
            // Loading is set before the call so observers see the request start, and a repeated
            // call sets loading again on the same LiveData.
            driverListResult.value = ViewModelsResponse.loading()
            proceedNetworkCall(driverListResult) {
                apiHandler.getDriverDetailList()
            }
        }
    }

    /**
     * deviceId may be null and is passed to the API unchanged.
     */
    fun getVehicleDriver(deviceId: String?) {
        viewModelScope.launch(Dispatchers.Main) {
            vehicleDriverResult.value = ViewModelsResponse.loading()
            proceedNetworkCall(vehicleDriverResult) {
                apiHandler.getDriverList(deviceId)
            }
        }
    }

    fun removeVehicleDriver(deviceId: String?, assignId: String?) {
        viewModelScope.launch(Dispatchers.Main) {
            removeResult.value = ViewModelsResponse.loading()
            proceedNetworkCall(removeResult) {
                apiHandler.removeDriver(deviceId, assignId)
            }
        }
    }

    fun assignDriver(assignBody: DriverAssignData?) {
        viewModelScope.launch(Dispatchers.Main) {
            assignResult.value = ViewModelsResponse.loading()
            proceedNetworkCall(assignResult) {
                apiHandler.assignDriver(assignBody)
            }
        }
    }

    fun addNewDriver(driverData: DriverData) {
        viewModelScope.launch(Dispatchers.Main) {
            addResult.value = ViewModelsResponse.loading()
            proceedNetworkCall(addResult) {
                apiHandler.saveDriverApp(driverData)
            }
        }
    }


    fun updateDriverDetail(driverData: DriverData) {
        viewModelScope.launch(Dispatchers.Main) {
            updateResult.value = ViewModelsResponse.loading()
            proceedNetworkCall(updateResult) {
                apiHandler.editDriverApp(driverData)
            }
        }
    }

    fun addDriver(driverData: DriverData) = addNewDriver(driverData)

    fun updateDriver(driverData: DriverData) = updateDriverDetail(driverData)

    fun loadDrivers() = getDriverList()

    /**
     * Returns the same object as addResult, so observing either gives identical values.
     */
    fun getAddDriverData(): MutableLiveData<ViewModelsResponse<ApiResponseModel<DriverData>>> = addResult

    fun getUpdateDriverData(): MutableLiveData<ViewModelsResponse<ApiResponseModel<DriverData>>> = updateResult
}
