/*
 * Loads vehicle data and sends sensor commands, each reporting through a LiveData that is set to
 * loading on the main thread and then passed with the request to proceedNetworkCall. Both vehicle
 * lookups write to vehicleInfoResult, so an observer sees whichever request writes last. Sensor
 * updates write to updateResult and keep their job so that resetCommand can cancel it.
 */
package com.renlavel.gps.tracker.com.renlavel.gps.tracker.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.BaseViewModel
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.SensorDTO
import com.renlavel.gps.tracker.model.VehicleData
import com.renlavel.gps.tracker.model.ViewModelsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VehicleViewModel:BaseViewModel() {
    val vehicleInfoResult: MutableLiveData<ViewModelsResponse<ApiResponseModel<Map<String, VehicleData>>>> = MutableLiveData()
    val updateResult:    MutableLiveData<ViewModelsResponse<ApiResponseModel<Any>>> = MutableLiveData()
    fun getVehicleInfoByTransporter() {
        viewModelScope.launch(Dispatchers.Main) {
            vehicleInfoResult.value = ViewModelsResponse.loading()
            // Passes an empty key, whereas getVehicleInfoByVehicleId passes the caller's id to
            // fetchVehicleMapByKey.
            proceedNetworkCall(vehicleInfoResult){
                apiHandler.getVehicleInfo("")
            }
        }
    }

    fun getVehicleInfoByVehicleId(vehicleData: String?) {
        viewModelScope.launch(Dispatchers.Main) {
            vehicleInfoResult.value = ViewModelsResponse.loading()
            proceedNetworkCall(vehicleInfoResult){
                apiHandler.fetchVehicleMapByKey(vehicleData)
            }
        }
    }

    /** The sensor command still in flight, if any. */
    private var commandJob: kotlinx.coroutines.Job? = null

    fun updateSensor(dto:SensorDTO?){
        // Each call overwrites commandJob, so only the latest command can be cancelled, and an
        // earlier one that is still running keeps going.
        commandJob = viewModelScope.launch(Dispatchers.Main){
            updateResult.value = ViewModelsResponse.loading()
            proceedNetworkCall(updateResult){
                apiHandler.setSensorMode(dto)
            }
        }
    }

    /** The name the vehicle list fragment sends a sensor command by. */
    fun sendSensor(dto: SensorDTO?) = updateSensor(dto)

    /** Cancels the sensor command still in flight, if any. */
    fun resetCommand() {
        // Does nothing if updateSensor has not run yet.
        commandJob?.cancel()
    }
}
