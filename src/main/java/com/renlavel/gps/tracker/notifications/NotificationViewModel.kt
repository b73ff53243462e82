/*
 * Fetches notifications for one device on the IO dispatcher and publishes a loading state, then
 * the call's outcome, through one LiveData the screen observes.
 */
package com.renlavel.gps.tracker.notifications

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.BaseViewModel
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.ViewModelsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotificationViewModel: BaseViewModel() {

    val notificationsLiveData = MutableLiveData<ViewModelsResponse<ApiResponseModel<Any>>>()

    fun getNotifications(deviceId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs off the main thread; loading is queued before
            // the call starts.
            notificationsLiveData.postValue(ViewModelsResponse.loading())
            proceedNetworkCall(notificationsLiveData) {
                apiHandler.getNotifications(deviceId)
            }
        }
    }
}
