/*
 * Confirms a payment by sending its signature request to the server off the main thread and
 * exposing loading and result states through one LiveData.
 */
package com.renlavel.gps.tracker.payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.BaseViewModel
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.PaymentSignatureRequestModal
import com.renlavel.gps.tracker.model.ViewModelsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PaymentViewModel : BaseViewModel() {

    val paymentResult = MutableLiveData<ViewModelsResponse<ApiResponseModel<Any>>>()

    /**
     * Posts loading first, then hands paymentResult and the verifyPaymentSignature call to
     * proceedNetworkCall; postValue is used because the coroutine runs on Dispatchers.IO.
     */
    fun confirmPayment(modal: PaymentSignatureRequestModal) {
        viewModelScope.launch(Dispatchers.IO) {
            paymentResult.postValue(ViewModelsResponse.loading())
            proceedNetworkCall(paymentResult) {
                apiHandler.verifyPaymentSignature(modal)
            }
        }
    }
}
