/*
 * Drives the support-ticket screens: each action launches a coroutine on the IO dispatcher, posts
 * a loading state to its own LiveData, then passes that LiveData and an apiHandler call to
 * proceedNetworkCall from BaseViewModel. Screens observe the LiveData directly or through the
 * accessor functions, and the alias functions forward to the loaders. Sending a message and
 * loading one ticket share ticketDetailResult, so its observer cannot tell which call produced a
 * value. searchTickets filters the last delivered lists in memory and writes the result back into
 * those same LiveData.
 */
package com.renlavel.gps.tracker.support

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.BaseViewModel
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.TicketDetailData
import com.renlavel.gps.tracker.model.ViewModelsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SupportViewModel : BaseViewModel() {
    /**
     * Raised tickets, filled by the no-argument getTicketDetailData and later overwritten with
     * filtered lists by searchTickets.
     */
    val ticketDetailList = MutableLiveData<ViewModelsResponse<ApiResponseModel<List<TicketDetailData>>>>()
    val raiseTicketResult = MutableLiveData<ViewModelsResponse<ApiResponseModel<Any>>>()
    val answerTickets = MutableLiveData<ViewModelsResponse<ApiResponseModel<List<TicketDetailData>>>>()
    val deleteTicketResult = MutableLiveData<ViewModelsResponse<ApiResponseModel<Any>>>()
    val completeTicketResult = MutableLiveData<ViewModelsResponse<ApiResponseModel<Any>>>()
    val reopenTicketResult = MutableLiveData<ViewModelsResponse<ApiResponseModel<TicketDetailData>>>()
    val ticketDetailResult = MutableLiveData<ViewModelsResponse<ApiResponseModel<TicketDetailData>>>()
    fun raiseTicket(data: TicketDetailData) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is required off the main thread; if the result is posted before the main
            // thread runs, observers may receive only the result and never the loading state.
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

    fun getTicketDetailData() {
        viewModelScope.launch(Dispatchers.IO) {
            ticketDetailList.postValue(ViewModelsResponse.loading())
            proceedNetworkCall(ticketDetailList) { apiHandler.fetchRaisedTickets()}
        }
    }

    fun getTicketDetailData(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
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

    /**
     * Forwards to the no-argument overload, which loads the raised list, not a single ticket.
     */
    fun fetchRaisedTickets() = getTicketDetailData()

    fun fetchAnsweredTickets() = getAnswerTicketsData()

    fun closeTicket(id: String) = completeTicket(id)

    fun loadTicketDetail(id: String) = getTicketDetailData(id)

    fun getTicketDetailResponse() = ticketDetailResult

    // The lists as last loaded from the server, kept so a search can narrow them and an empty
    // query can restore them.
    private var loadedRaised: List<TicketDetailData>? = null
    /**
     * The exact list object searchTickets last posted for raised tickets, compared by identity to
     * tell it apart from a fresh server load.
     */
    private var shownRaised: List<TicketDetailData>? = null
    private var loadedAnswered: List<TicketDetailData>? = null
    private var shownAnswered: List<TicketDetailData>? = null

    /**
     * Narrows the loaded raised and answered lists to the tickets whose id, type, description,
     * e-mail or phone contains the query (ignoring case) and posts the result to the same
     * LiveData the screens observe. An empty query shows the whole loaded list again.
     */
    fun searchTickets(query: String?) {
        // A list that is not the one this method last posted must come from a new load, so it
        // becomes the base; without this check a second search would filter an already filtered
        // list. Example: 10 loaded, query "ab" shows 3; an empty query then reads those 3, finds
        // they are shownRaised, and restores all 10.
        val raised = ticketDetailList.value?.apiResponseModel?.data
        if (raised != null && raised !== shownRaised) loadedRaised = raised
        val answered = answerTickets.value?.apiResponseModel?.data
        if (answered != null && answered !== shownAnswered) loadedAnswered = answered
        loadedRaised?.let {
            shownRaised = matching(it, query)
            // Uses setValue, so this must run on the main thread; the status is success whatever
            // the loaded response held.
            ticketDetailList.value = ViewModelsResponse.success(listModel(shownRaised))
        }
        loadedAnswered?.let {
            shownAnswered = matching(it, query)
            answerTickets.value = ViewModelsResponse.success(listModel(shownAnswered))
        }
    }

    private fun matching(tickets: List<TicketDetailData>, query: String?): List<TicketDetailData> {
        // A null, empty or spaces-only query returns the same list instance, so the shown list is
        // then identical to the loaded one.
        if (query.isNullOrBlank()) return tickets
        // Null fields fail the safe call and the == true test; one matching field of the five is
        // enough, so "AB" matches an e-mail "ab@x".
        return tickets.filter { ticket ->
            listOf(ticket.id, ticket.type, ticket.description, ticket.email, ticket.phoneNo)
                .any { it?.contains(query, ignoreCase = true) == true }
        }
    }

    private fun listModel(tickets: List<TicketDetailData>?): ApiResponseModel<List<TicketDetailData>> {
        // Only the data is set; every other field of the model keeps its default.
        val model = ApiResponseModel<List<TicketDetailData>>()
        model.setData(tickets)
        return model
    }
}
