/*
 * Runs the login screen's server requests and exposes each outcome as LiveData for observers.
 * Every public method starts a coroutine in viewModelScope on the IO dispatcher. It posts a
 * loading state to its own result field, then hands that field and an apiHandler call to
 * proceedNetworkCall from BaseViewModel. The methods share no state beyond their result fields, so
 * they can be called in any order or at the same time. Calling a method again posts a fresh
 * loading state to the same field, and the coroutines are cancelled when the view model is
 * cleared.
 */
package com.renlavel.gps.tracker.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.BaseViewModel
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.ClientTransporterData
import com.renlavel.gps.tracker.model.GcmRegisterData
import com.renlavel.gps.tracker.model.LoginData
import com.renlavel.gps.tracker.model.LoginHistoryData
import com.renlavel.gps.tracker.model.LoginRequestData
import com.renlavel.gps.tracker.model.OtpRequestData
import com.renlavel.gps.tracker.model.ViewModelsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginViewModel : BaseViewModel() {

    /**
     * Within this class, each field is written only by its matching method below, so an observer
     * of one field sees states from that request alone.
     */
    val authTokenResult: MutableLiveData<ViewModelsResponse<ApiResponseModel<LoginData>>> = MutableLiveData()
    val authByOtpResult: MutableLiveData<ViewModelsResponse<ApiResponseModel<LoginData>>> = MutableLiveData()
    val gcmRegisterResult: MutableLiveData<ViewModelsResponse<ApiResponseModel<LoginData>>> = MutableLiveData()
    val resendOtpResult: MutableLiveData<ViewModelsResponse<ApiResponseModel<LoginData>>> = MutableLiveData()
    val loginHistoryResult: MutableLiveData<ViewModelsResponse<ApiResponseModel<LoginHistoryData>>> = MutableLiveData()
    val clientTransporterResult: MutableLiveData<ViewModelsResponse<ApiResponseModel<List<ClientTransporterData>>>> = MutableLiveData()
    val unRegisterGcmResult: MutableLiveData<ViewModelsResponse<ApiResponseModel<Any>>> = MutableLiveData()

    fun resendOtp(data: OtpRequestData?) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed because this runs off the main thread; LiveData may drop this
            // loading value if a later post arrives before the main thread dispatches it.
            resendOtpResult.postValue(ViewModelsResponse.loading())

            proceedNetworkCall(resendOtpResult) {
                // A null data value is passed to sendOtp unchanged, with no check here.
                apiHandler.sendOtp(data)
            }
        }
    }

    fun saveLoginHistoryData(data: LoginHistoryData?) {
        viewModelScope.launch(Dispatchers.IO) {
            loginHistoryResult.postValue(ViewModelsResponse.loading())

            proceedNetworkCall(loginHistoryResult) {
                apiHandler.saveLoginHistory(data)
            }
        }
    }

    fun unRegisterGCM(data: String) {
        viewModelScope.launch(Dispatchers.IO) {
            unRegisterGcmResult.postValue(ViewModelsResponse.loading())

            proceedNetworkCall(unRegisterGcmResult) {
                // The given string is sent with a fixed true flag, and the reply is typed as
                // ApiResponseModel<Any>.
                apiHandler.setVehicleActive(data, true)
            }
        }
    }

    fun getAuthByOtp(data: OtpRequestData?) {
        viewModelScope.launch(Dispatchers.IO) {
            authByOtpResult.postValue(ViewModelsResponse.loading())

            proceedNetworkCall(authByOtpResult) {
                apiHandler.verifyOtp(data)
            }
        }
    }

    fun getAuthTokenAndUserData(data: LoginRequestData) {
        viewModelScope.launch(Dispatchers.IO) {
            authTokenResult.postValue(ViewModelsResponse.loading())

            proceedNetworkCall(authTokenResult) {
                apiHandler.signIn(data)
            }
        }
    }

    /**
     * Takes no input, so the request carries nothing from the caller.
     */
    fun getUserClientTransporterData() {
        viewModelScope.launch(Dispatchers.IO) {
            clientTransporterResult.postValue(ViewModelsResponse.loading())

            proceedNetworkCall(clientTransporterResult) {
                apiHandler.getClientTransporters()
            }
        }
    }

    fun registerGcm(data: GcmRegisterData) {
        viewModelScope.launch(Dispatchers.IO) {
            gcmRegisterResult.postValue(ViewModelsResponse.loading())

            proceedNetworkCall(gcmRegisterResult) {
                apiHandler.registerGcmDevice(data)
            }
        }
    }
}
