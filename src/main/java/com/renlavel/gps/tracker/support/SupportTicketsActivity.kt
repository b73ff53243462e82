/*
 * Base screen for support ticket lists that loads tickets through SupportViewModel and shows them
 * through an adapter supplied by a subclass. onCreate reads ticketType from the launching intent
 * and subscribes six handler objects to the view model's LiveData streams, tied to this activity's
 * lifecycle. The two list streams push their data into abstractTicketsAdapter and displayTickets.
 * The raise, delete, complete and reopen streams show a toast and call reloadTickets to fetch the
 * list again. Each handler shows loadingAnimation on LOADING, hides it on SUCCESS or ERROR, and
 * passes errors to handleApiError.
 */
package com.renlavel.gps.tracker.support

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.tracklinepro1.gps.R
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.home.BaseActivity
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.TicketDetailData
import com.renlavel.gps.tracker.model.ViewModelsResponse
import app.report.AppConstants
import app.ui.binding.SupportBinding

abstract class SupportTicketsActivity : BaseActivity(), RaiseTicketFragment.TicketSubmitListener {

    lateinit var viewModel: SupportViewModel
    /**
     * This is lateinit and read only by the list handlers, so a subclass has to assign it before
     * the first fetch completes.
     */
    lateinit var abstractTicketsAdapter: AbstractTicketsAdapter
    lateinit var binding: SupportBinding
    var ticketType: String? = null
        private set

    private fun observeViewModel() {
         viewModel.ticketListResponse().observe(this, TicketListObserver()::handleTicketsResponse)
        viewModel.raiseTicketResponse().observe(this, RaiseTicketObserver()::handleRaiseResponse)
       viewModel.secondTicketListResponse().observe(this, SecondTicketListObserver()::handleSecondTicketsResponse)
        viewModel.deleteTicketResponse().observe(this, DeleteTicketObserver()::handleDeleteResponse)
        viewModel.completeTicketResponse().observe(this, CompleteTicketObserver()::handleCompleteResponse)
        viewModel.reopenTicketResponse().observe(this, ReopenTicketObserver()::handleReopenResponse)
    }

    /**
     * Called by RaiseTicketFragment. The result comes back through RaiseTicketObserver, which
     * reloads the list on success.
     */
    override fun onTicketSubmit(data: TicketDetailData) {
        loadingAnimation.show()
       viewModel.raiseTicket(data)
    }

    abstract fun displayTickets(tickets: List<TicketDetailData?>)
    /**
     * Only the exact string "raisedtickets" fetches raised tickets. Null or any other value, for
     * example "answered", falls through to answered tickets.
     */
    protected fun reloadTickets() {
        if (ticketType == "raisedtickets") {
            viewModel.fetchRaisedTickets()
        } else {
            viewModel.fetchAnsweredTickets()
        }
        loadingAnimation.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[SupportViewModel::class.java]
        // This is null if the extra is absent, and reloads then fetch answered tickets.
        ticketType = intent.getStringExtra(AppConstants.fromParam)
        // Runs after viewModel and ticketType are set, because the handlers and reloadTickets use
        // both.
        observeViewModel()

    }

    /**
     * Refetches the current list each time the activity returns from being stopped, so changes
     * made on another screen show up. The loader is shown before super runs.
     */
    override fun onRestart() {
        loadingAnimation.show()
        super.onRestart()
        if (ticketType == "raisedtickets") {
            viewModel.fetchRaisedTickets()
        } else {
            viewModel.fetchAnsweredTickets()
        }
    }

    private inner class TicketListObserver {

        fun handleTicketsResponse(response: ViewModelsResponse<ApiResponseModel<List<TicketDetailData>>>) {
            when (response.state) {
                State.LOADING -> {
                   loadingAnimation.show()
                }

                State.SUCCESS -> {
                  loadingAnimation.hide()
                    // If the body carries no data, the handler returns here after hiding the
                    // loader but without touching the adapter, so the previous list stays on
                    // screen.
                    val tickets = (response.apiResponseModel?.data ?: return) as MutableList<TicketDetailData?>
                    // updateTickets resets any status filter, and the subclass then receives the
                    // same list to render.
                    abstractTicketsAdapter.updateTickets(tickets)
                    displayTickets(tickets)
                }

                State.ERROR -> {
                  loadingAnimation.hide()

                    // The exception is null when the response carries no error model, and
                    // handleApiError receives it as is.
                    val exception = response.apiErrorModel?.exception
                    handleApiError(exception)
                }

                else -> {}
            }
        }
    }

    private inner class RaiseTicketObserver {

        fun handleRaiseResponse(response: ViewModelsResponse<ApiResponseModel<Any>>) {
            when (response.state) {
                State.LOADING -> {
                    loadingAnimation.show()
                }

                State.SUCCESS -> {
                     loadingAnimation.hide()
                    val message = getString(R.string.ticket_raised)
                    Toast.makeText(this@SupportTicketsActivity, message, Toast.LENGTH_SHORT)
                        .show()
                    // Refetches so the newly raised ticket appears. This shows the loader again
                    // right after it was hidden.
                    reloadTickets()
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    val exception = response.apiErrorModel?.exception
                    handleApiError(exception)
                }

                else -> {}
            }
        }
    }

    private inner class SecondTicketListObserver {

        /**
         * Handles the second list stream exactly like TicketListObserver, so whichever list result
         * arrives last replaces what the adapter shows.
         */
        fun handleSecondTicketsResponse(response: ViewModelsResponse<ApiResponseModel<List<TicketDetailData>>>) {
            when (response.state) {
                State.LOADING -> {
                    loadingAnimation.show()
                }

                State.SUCCESS -> {
                    loadingAnimation.hide()
                    val tickets = (response.apiResponseModel?.data ?: return) as MutableList<TicketDetailData?>
                    abstractTicketsAdapter.updateTickets(tickets)
                    displayTickets(tickets)
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    val exception = response.apiErrorModel?.exception
                    handleApiError(exception)
                }

                else -> {}
            }
        }
    }

    private inner class DeleteTicketObserver {

        fun handleDeleteResponse(response: ViewModelsResponse<ApiResponseModel<Any>>) {
            when (response.state) {
                State.LOADING -> {
                    loadingAnimation.show()
                }

                State.SUCCESS -> {
                    loadingAnimation.hide()
                    val message = getString(R.string.ticket_deleted)
                    Toast.makeText(this@SupportTicketsActivity, message, Toast.LENGTH_SHORT)
                        .show()
                    // Refetches the list for the current ticketType so the deleted ticket
                    // disappears.
                    reloadTickets()
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    val exception = response.apiErrorModel?.exception
                    handleApiError(exception)
                }

                else -> {}
            }
        }
    }

    private inner class CompleteTicketObserver {

        fun handleCompleteResponse(response: ViewModelsResponse<ApiResponseModel<Any>>) {
            when (response.state) {
                State.LOADING -> {
                    loadingAnimation.show()
                }

                State.SUCCESS -> {
                    loadingAnimation.hide()
                    val message = getString(R.string.ticket_completed)
                    Toast.makeText(this@SupportTicketsActivity, message, Toast.LENGTH_SHORT)
                        .show()
                    reloadTickets()
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    val exception = response.apiErrorModel?.exception
                    handleApiError(exception)
                }

                else -> {}
            }
        }
    }

    private inner class ReopenTicketObserver {

        /**
         * The ticket returned in the response is not read. The whole list is refetched instead.
         */
        fun handleReopenResponse(response: ViewModelsResponse<ApiResponseModel<TicketDetailData>>) {
            when (response.state) {
                State.LOADING -> {
                    loadingAnimation.show()
                }

                State.SUCCESS -> {
                  loadingAnimation.hide()
                    val message = getString(R.string.ticket_reopened)
                    Toast.makeText(this@SupportTicketsActivity, message, Toast.LENGTH_SHORT)
                        .show()
                    reloadTickets()
                }

                State.ERROR -> {
                     loadingAnimation.hide()
                    val exception = response.apiErrorModel?.exception
                    handleApiError(exception)
                }

                else -> {}
            }
        }
    }
}
