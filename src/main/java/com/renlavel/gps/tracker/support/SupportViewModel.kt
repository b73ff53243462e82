package com.renlavel.gps.tracker.support

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.BaseViewModel
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.TicketDetailData
import com.renlavel.gps.tracker.model.ViewModelsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each request posts loading to its own LiveData, then passes that LiveData to proceedNetworkCall.
 * Coroutines run in viewModelScope, so they are cancelled when the ViewModel is cleared.
 */
class SupportViewModel : BaseViewModel() {
    val ticketDetailList = MutableLiveData<ViewModelsResponse<ApiResponseModel<List<TicketDetailData>>>>()
    val raiseTicketResult = MutableLiveData<ViewModelsResponse<ApiResponseModel<Any>>>()
    val answerTickets = MutableLiveData<ViewModelsResponse<ApiResponseModel<List<TicketDetailData>>>>()
    val deleteTicketResult = MutableLiveData<ViewModelsResponse<ApiResponseModel<Any>>>()
    val completeTicketResult = MutableLiveData<ViewModelsResponse<ApiResponseModel<Any>>>()
    val reopenTicketResult = MutableLiveData<ViewModelsResponse<ApiResponseModel<TicketDetailData>>>()
    val ticketDetailResult = MutableLiveData<ViewModelsResponse<ApiResponseModel<TicketDetailData>>>()
    fun raiseTicket(data: TicketDetailData) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue, not setValue, because this runs on an IO thread. Values posted before the
            // main thread runs are merged, so observers may see only the later value and miss
            // loading.
            raiseTicketResult.postValue(ViewModelsResponse.loading())
            proceedNetworkCall(raiseTicketResult) { apiHandler.addTicket(data) }
        }
    }

    fun reopenTicket(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            reopenTicketResult.postValue(ViewModelsResponse.loading())
            proceedNetworkCall(reopenTicketResult) { apiHandler.reOpenTicketChat(id) }
        }
    }

    // Posts into the same LiveData as getTicketDetailData(id)
    fun sendMessage(id: String, message: String) {
        viewModelScope.launch(Dispatchers.IO) {
            ticketDetailResult.postValue(ViewModelsResponse.loading())
            proceedNetworkCall(ticketDetailResult) { apiHandler.sendTicketChat(id, message) }
        }
    }

    fun completeTicket(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            completeTicketResult.postValue(ViewModelsResponse.loading())
            proceedNetworkCall(completeTicketResult) { apiHandler.completeTicketChat(id) }
        }
    }

    fun deleteTicket(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            deleteTicketResult.postValue(ViewModelsResponse.loading())
            proceedNetworkCall(deleteTicketResult) { apiHandler.deleteTicket(id) }
        }
    }
    fun getAnswerTicketsData() {
        viewModelScope.launch(Dispatchers.IO) {
            answerTickets.postValue(ViewModelsResponse.loading())
            proceedNetworkCall(answerTickets) { apiHandler.getTicketAnswers() }
        }
    }

    /**
     * Fills ticketDetailList; the overload taking an id fills ticketDetailResult instead.
     */
    fun getTicketDetailData() {
        viewModelScope.launch(Dispatchers.IO) {
            ticketDetailList.postValue(ViewModelsResponse.loading())
            proceedNetworkCall(ticketDetailList) { apiHandler.fetchRaisedTickets()}
        }
    }

    fun getTicketDetailData(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // If this and sendMessage are both in flight, whichever posts last decides what
            // observers keep.
            ticketDetailResult.postValue(ViewModelsResponse.loading())
            proceedNetworkCall(ticketDetailResult) { apiHandler.getTicketDetail(id) }
        }
    }

    // The names the ticket screens call.
    fun ticketListResponse() = ticketDetailList

    fun raiseTicketResponse() = raiseTicketResult

    fun secondTicketListResponse() = answerTickets

    fun deleteTicketResponse() = deleteTicketResult

    fun completeTicketResponse() = completeTicketResult

    fun reopenTicketResponse() = reopenTicketResult

    fun fetchRaisedTickets() = getTicketDetailData()

    fun fetchAnsweredTickets() = getAnswerTicketsData()
}
