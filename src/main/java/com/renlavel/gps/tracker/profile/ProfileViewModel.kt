/*
 * Loads and updates the user's profile and vehicle data for the UI. Each public method launches a
 * coroutine on Dispatchers.IO in viewModelScope, posts a loading state to its own LiveData, then
 * hands that LiveData and an apiHandler call to proceedNetworkCall from BaseViewModel. The four
 * LiveData fields are separate, so a screen observes only the one tied to the call it made.
 */
package com.renlavel.gps.tracker.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.BaseViewModel
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.MyProfileData
import com.renlavel.gps.tracker.model.VehicleData
import com.renlavel.gps.tracker.model.VehicleProfileUpdate
import com.renlavel.gps.tracker.model.ViewModelsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProfileViewModel : BaseViewModel() {

    /**
     * Filled by getVehicleProfile with vehicles keyed by string, unlike vehicleResult, which
     * receives the single VehicleData from updateVehicleProfile.
     */
    val vehiclesResult =
        MutableLiveData<ViewModelsResponse<ApiResponseModel<Map<String, VehicleData>>>>()

    val vehicleResult =
        MutableLiveData<ViewModelsResponse<ApiResponseModel<VehicleData>>>()

    val profileUpdateResult =
        MutableLiveData<ViewModelsResponse<ApiResponseModel<MyProfileData>>>()

    val profileResult =
        MutableLiveData<ViewModelsResponse<ApiResponseModel<MyProfileData>>>()

    fun getProfileData() {
        // With postValue, a quick reply can replace the loading value before observers see it, and
        // repeated calls start separate coroutines posting to the same LiveData.
        viewModelScope.launch(Dispatchers.IO) {
            profileResult.postValue(ViewModelsResponse.loading())
            proceedNetworkCall(profileResult) {
                apiHandler.getMyProfile()
            }
        }
    }

    fun getVehicleProfile(vehicleId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            vehiclesResult.postValue(ViewModelsResponse.loading())
            proceedNetworkCall(vehiclesResult) {
                apiHandler.fetchVehicleMapByKey(vehicleId)
            }
        }
    }

    fun submitProfileData(data: MyProfileData) {
        viewModelScope.launch(Dispatchers.IO) {
            profileUpdateResult.postValue(ViewModelsResponse.loading())
            proceedNetworkCall(profileUpdateResult) {
                apiHandler.updateMyProfile(data)
            }
        }
    }

    fun updateVehicleProfile(update: VehicleProfileUpdate) {
        viewModelScope.launch(Dispatchers.IO) {
            vehicleResult.postValue(ViewModelsResponse.loading())
            proceedNetworkCall(vehicleResult) {
                apiHandler.updateVehicleDetail(update)
            }
        }
    }

    fun fetchProfileData() = getProfileData()

    fun fetchVehicleProfile(vehicleId: String) = getVehicleProfile(vehicleId)
}
