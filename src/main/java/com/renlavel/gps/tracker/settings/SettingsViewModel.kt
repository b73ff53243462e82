/*
 * Runs the settings screen's account requests (password change, push registration and
 * unregistration, profile save) off the main thread and reports each one through its own LiveData.
 * Every request method starts a coroutine on Dispatchers.IO in viewModelScope and posts a loading
 * state. It then passes its LiveData and an apiHandler call to proceedNetworkCall, inherited from
 * BaseViewModel. The alias methods at the end forward unchanged, so both names feed the same
 * results.
 */
package com.renlavel.gps.tracker.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.BaseViewModel
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.GcmRegisterData
import com.renlavel.gps.tracker.model.LoginData
import com.renlavel.gps.tracker.model.PasswordData
import com.renlavel.gps.tracker.model.UserProfileSettingDTO
import com.renlavel.gps.tracker.model.ViewModelsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingsViewModel : BaseViewModel() {
    /**
     * These are written with postValue because the writes come from IO threads. Several posts made
     * before the main thread runs can collapse into the last one, so a fast response may mean
     * observers never see the loading state.
     */
    val notificationRegisterResult = MutableLiveData<ViewModelsResponse<ApiResponseModel<LoginData>>>()
    val notificationUnRegisterResult = MutableLiveData<ViewModelsResponse<ApiResponseModel<Any>>>()
    val changePasswordResult = MutableLiveData<ViewModelsResponse<ApiResponseModel<Any>>>()
    val profileUpdateResult = MutableLiveData<ViewModelsResponse<ApiResponseModel<UserProfileSettingDTO>>>()

    fun changePassword(data: PasswordData?) {
        viewModelScope.launch(Dispatchers.IO) {
            changePasswordResult.postValue(ViewModelsResponse.loading())
            proceedNetworkCall(changePasswordResult) {
                apiHandler.changePassword(data)
            }
        }
    }

    fun notificationRegister(gcmKey: String?, deviceId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            notificationRegisterResult.postValue(ViewModelsResponse.loading())
            // The request object is built fresh on each call, so a null gcmKey or deviceId is set
            // on it as null rather than kept from an earlier call.
            val data = GcmRegisterData()
            data.gcmKey = gcmKey
            data.deviceId = deviceId
            proceedNetworkCall(notificationRegisterResult) {
                apiHandler.registerGcmDevice(data)
            }
        }
    }

    fun notificationUnRegister(gcmKey: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            notificationUnRegisterResult.postValue(ViewModelsResponse.loading())
            proceedNetworkCall(notificationUnRegisterResult) {
                apiHandler.setVehicleActive(gcmKey, null)
            }
        }
    }

    fun updateUserProfileSetting(profileSettingData: UserProfileSettingDTO) {
        viewModelScope.launch(Dispatchers.IO) {
            profileUpdateResult.postValue(ViewModelsResponse.loading())
            proceedNetworkCall(profileUpdateResult) {
                apiHandler.saveUserProfileSetting(profileSettingData)
            }
        }
    }

    // The names the settings screen calls.
    fun registerNotification(gcmKey: String?, deviceId: String?) = notificationRegister(gcmKey, deviceId)

    fun unregisterNotification(gcmKey: String?) = notificationUnRegister(gcmKey)

    fun updateUserProfile(profileSettingData: UserProfileSettingDTO) = updateUserProfileSetting(profileSettingData)
}
