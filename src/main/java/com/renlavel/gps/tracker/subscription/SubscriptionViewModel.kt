/*
 * Runs the subscription API requests on the IO dispatcher in viewModelScope and publishes their
 * state through LiveData that the screen observes. Each request first posts a loading state, then
 * hands its LiveData and the apiHandler call to proceedNetworkCall from BaseViewModel.
 */
package com.renlavel.gps.tracker.subscription

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.BaseViewModel
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.SubscriptionExpiredReportData
import com.renlavel.gps.tracker.model.ViewModelsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SubscriptionViewModel : BaseViewModel() {

    val isLoading = MutableLiveData<Boolean>()
    /**
     * Returns the same isLoading object, so observers of either name see the same values.
     */
    val loadingLiveData: MutableLiveData<Boolean> get() = isLoading
    val dueDateLiveData = MutableLiveData<ViewModelsResponse<ApiResponseModel<Map<String, String>>>>()
    val expiredDataLiveData = MutableLiveData<ViewModelsResponse<ApiResponseModel<List<SubscriptionExpiredReportData>>>>()


    /**
     * Only delegates, with the same argument, to getSubscriptionDueDate.
     */
    fun fetchSubscriptionDueDate(clientUsernames: List<String?>?) = getSubscriptionDueDate(clientUsernames)

    fun getSubscriptionDueDate(clientUsernames: List<String?>?) {
        viewModelScope.launch(Dispatchers.IO) {

            dueDateLiveData.postValue(ViewModelsResponse.loading())
           proceedNetworkCall(dueDateLiveData) {  apiHandler.fetchSubscriptionDueDate( clientUsernames) }
        }
    }

    fun getSubscriptionExpiredData(selectedClient: String?, selectedTransporters: String?) {
        viewModelScope.launch(Dispatchers.IO) {

            // postValue is used because this runs on an IO thread. The loading state goes out
            // first, so the observer shows the loading animation before the outcome arrives.
            expiredDataLiveData.postValue(ViewModelsResponse.loading())
            proceedNetworkCall(expiredDataLiveData) { apiHandler.fetchExpiredSubscriptions( selectedClient, selectedTransporters) }
        }
    }

}
