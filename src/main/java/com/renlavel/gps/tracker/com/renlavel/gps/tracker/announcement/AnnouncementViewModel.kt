/*
 * Runs four server requests (subscription check, announcement deletion, announcement popup fetch
 * and user authorities) on the IO dispatcher and publishes their states through LiveData. Each
 * request first posts a loading state, then hands its LiveData and an apiHandler call to the
 * inherited proceedNetworkCall. Observers read results from the public LiveData fields, except
 * deletion, which is reached through getDeleteResult.
 */
package com.renlavel.gps.tracker.com.renlavel.gps.tracker.announcement

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.BaseViewModel
import com.renlavel.gps.tracker.model.AnnouncementData
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.ViewModelsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AnnouncementViewModel : BaseViewModel() {

    val announcementResult = MutableLiveData<ViewModelsResponse<ApiResponseModel<AnnouncementData>>>()
    /**
     * Kept private; getDeleteResult hands out this same MutableLiveData instance.
     */
    private val deleteResult = MutableLiveData<ViewModelsResponse<ApiResponseModel<String>>>()

    val authoritiesResult = MutableLiveData<ViewModelsResponse<ApiResponseModel<Set<String>>>>()
    val subscriptionResult = MutableLiveData<ViewModelsResponse<ApiResponseModel<Any>>>()

    fun checkSubscription() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue rather than setValue because this coroutine runs on an IO thread, not the
            // main thread.
            subscriptionResult.postValue(ViewModelsResponse.loading())
            proceedNetworkCall(subscriptionResult){
                apiHandler.checkSubscription()
            }
        }
    }

    /**
     * The id is passed unchanged to apiHandler.deleteAnnouncement, and the outcome reaches
     * observers only through getDeleteResult.
     */
    fun deleteAnnouncement(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            deleteResult.postValue(ViewModelsResponse.loading())
            proceedNetworkCall(deleteResult){
                apiHandler.deleteAnnouncement(id)
            }
        }
    }

    fun getAnnouncement() {
        viewModelScope.launch(Dispatchers.IO) {
            announcementResult.postValue(ViewModelsResponse.loading())
            proceedNetworkCall(announcementResult){
                apiHandler.getAnnouncementPopup()
            }
        }
    }

    fun getAuthorities() {
        viewModelScope.launch(Dispatchers.IO) {
            authoritiesResult.postValue(ViewModelsResponse.loading())
            proceedNetworkCall(authoritiesResult){
                apiHandler.getUserAuthorities()
            }
        }
    }

    fun getDeleteResult() = deleteResult

    // announcementResult, authoritiesResult and subscriptionResult are public properties; their
    // Kotlin getters already give Java callers getAnnouncementResult() etc.
}
