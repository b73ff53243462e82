/*
 * Sends an enquiry to the server and reports its progress through one LiveData: a caller observes
 * enquiryResult, then calls getEnquiry, which sets the state to loading before the network call
 * runs.
 */
package com.renlavel.gps.tracker.com.renlavel.gps.tracker.enquiry

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.BaseViewModel
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.EnquiryData
import com.renlavel.gps.tracker.model.ViewModelsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EnquiryViewModel:BaseViewModel() {
    val enquiryResult: MutableLiveData<ViewModelsResponse<ApiResponseModel<Any>>> = MutableLiveData()

    fun getEnquiry(eData: EnquiryData) {
        // The main dispatcher is used because LiveData.value may only be set on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            enquiryResult.value = ViewModelsResponse.loading()
            proceedNetworkCall(enquiryResult){
                apiHandler.saveEnquiry(eData)
            }
        }
    }
}
