/*
 * Lists support tickets as either raised tickets or answered tickets, chosen by the inherited
 * ticket type. onCreate inflates the layout, wires the filter and raise buttons, and picks
 * TicketDetailAdapter or TicketAnsweredAdapter. It then sets this activity as the adapter's action
 * listener and loads the tickets. Row actions come back through the TicketActionListener methods.
 * Select opens TicketChatActivity; reopen, close, delete and search show the loading animation and
 * hand the ticket id or query to the view model. Filter buttons narrow the adapter by status, and
 * displayTickets fills the four counters.
 */
package com.renlavel.gps.tracker.support;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.listener.TicketActionListener;
import app.report.AppConstants;
import app.ui.binding.SupportBinding;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.enums.TicketStatus;
import com.renlavel.gps.tracker.model.TicketDetailData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Activity for viewing raised and answered tickets
 */
public class RaisedAnsweredTicketsActivity extends RaisedTicketsHiltActivity 
        implements TicketActionListener, View.OnClickListener {
    
    /**
     * Set up click listeners for this activity
     */
    private void setupClickListeners() {
        // All five buttons share onClick, which tells them apart by view id.
        getBinding().btnAll.setOnClickListener(this);
        getBinding().btnEnquire.setOnClickListener(this);
        getBinding().btnResponse.setOnClickListener(this);
        getBinding().btnComplete.setOnClickListener(this);
        getBinding().btnRaiseTicket.setOnClickListener(this);
    }

    /**
     * Set up toolbar with title and navigation
     *
     * @param title Title to display in toolbar
     */
    private void setupToolbar(String title) {
        setSupportActionBar(getBinding().headerInclude.root);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
        androidx.appcompat.app.ActionBar homeActionBar = getSupportActionBar();
        if (homeActionBar != null) {
            homeActionBar.setDisplayHomeAsUpEnabled(true);
        }
        getBinding().headerInclude.root.setNavigationIcon(R.drawable.back_action);
        getBinding().headerInclude.root.setNavigationOnClickListener(view -> finish());
    }

    @Override
    public void onTicketSelected(TicketDetailData ticket) {
        Intent intent = new Intent(this, TicketChatActivity.class);
        String key;
        String value;
        
        // The key is the same in both branches and only the value differs: TicketChatActivity
        // receives client for raised tickets and support for any other ticket type.
        if (Intrinsics.areEqual(getTicketType(), "raisedtickets")) {
            key = AppConstants.instance.getFromParam();
            value = "client";
        } else {
            key = AppConstants.instance.getFromParam();
            value = "support";
        }
        intent.putExtra(key, value);
        // A null ticket puts a null id extra rather than failing.
        intent.putExtra(AppConstants.instance.getTicketId(), ticket != null ? ticket.getId() : null);
        startActivity(intent);
    }

    @Override
    public void onTicketReopen(TicketDetailData ticket) {
        getLoadingAnimation().show();
        getViewModel().reopenTicket(ticket != null ? ticket.getId() : null);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void displayTickets(List<TicketDetailData> tickets) {
        if (tickets == null) {
            return;
        }
        
        // The total counts every ticket, including null ones and those whose status matches none
        // of the three cases. For example, PENDING, CLOSED and an unknown status give all 3,
        // pending 1, answered 0 and closed 1.
        int totalCount = tickets.size();
        int pendingCount = 0;
        int answeredCount = 0;
        int closedCount = 0;
        
        for (TicketDetailData ticket : tickets) {
            // A null ticket is looked up as a null status, and a null result is skipped.
            TicketStatus status = TicketStatus.Companion.getStatus(ticket != null ? ticket.getStatus() : null);
            if (status != null) {
                switch (status) {
                    case PENDING:
                        pendingCount++;
                        break;
                    case ANSWERED:
                        answeredCount++;
                        break;
                    case CLOSED:
                        closedCount++;
                        break;
                }
            }
        }
        
        // Each count is appended to an empty string to turn it into text for its label.
        getBinding().tvAll.setText(totalCount + "");
        getBinding().tvEnquire.setText(pendingCount + "");
        getBinding().tvResponse.setText(answeredCount + "");
        getBinding().tvComplete.setText(closedCount + "");
    }

    /** Menu item 1 (delete) of a closed ticket; DeleteTicketObserver reloads the list. */
    @Override
    public void onTicketDelete(TicketDetailData ticket) {
        getLoadingAnimation().show();
        getViewModel().deleteTicket(ticket != null ? ticket.getId() : null);
    }

    @Override
    public void onTicketClose(TicketDetailData ticket) {
        getLoadingAnimation().show();
        getViewModel().closeTicket(ticket != null ? ticket.getId() : null);
    }

    protected final void openRaiseTicketDialog() {
        // Shows the dialog through the activity's fragment manager under the tag raise ticket.
        RaiseTicketFragment.Companion.newInstance().show(getSupportFragmentManager(), "raise ticket");
    }

    @Override
    public void onClick(View view) {
        // A null view gives a null id, which every test below treats as no match.
        Integer viewId = view != null ? view.getId() : null;
        
        // Each level either handles its id or falls through to the next test, in this order: all,
        // enquire (pending), response (answered), complete (closed), then raise ticket. Any other
        // id returns without action.
        if (viewId == null || viewId != R.id.btn_all) {
            if (viewId == null || viewId != R.id.btn_enquire) {
                if (viewId == null || viewId != R.id.btn_response) {
                    if (viewId == null || viewId != R.id.btn_complete) {
                        if (viewId == null || viewId != R.id.btn_raise_ticket) {
                            return;
                        }
                        openRaiseTicketDialog();
                        return;
                    }
                    getAbstractTicketsAdapter().filterByStatus(TicketStatus.CLOSED);
                } else {
                    getAbstractTicketsAdapter().filterByStatus(TicketStatus.ANSWERED);
                }
            } else {
                getAbstractTicketsAdapter().filterByStatus(TicketStatus.PENDING);
            }
        } else {
            getAbstractTicketsAdapter().filterByStatus(TicketStatus.ALL);
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is set before any helper runs, since the helpers all read it through
        // getBinding.
        super.onCreate(savedInstanceState);
        
        SupportBinding binding = SupportBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        setBinding(binding);
        
        setContentView(getBinding().getRoot());
        
        // Set up clicks and UI
        setupClickListeners();
        
        // Set up adapter based on ticket type
        if (Intrinsics.areEqual(getTicketType(), "raisedtickets")) {
            // Only the exact type raisedtickets uses TicketDetailAdapter and keeps the raise
            // button. Any other type, including null, gets TicketAnsweredAdapter and the button
            // hidden.
            String title = getString(R.string.raise_ticket);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.raise_ticket)");
            setupToolbar(title);
            
            setAbstractTicketsAdapter(new TicketDetailAdapter(this));
        } else {
            setAbstractTicketsAdapter(new TicketAnsweredAdapter(this));
            
            String title = getString(R.string.ans_ticket);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.ans_ticket)");
            setupToolbar(title);
            
            getBinding().btnRaiseTicket.setVisibility(View.GONE);
        }
        
        // The listener is set before the adapter is attached, so row callbacks reach this activity
        // from the first bind.
        getAbstractTicketsAdapter().setActionListener(this);
        getBinding().ticketDetailRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().ticketDetailRecyclerView.setAdapter(getAbstractTicketsAdapter());
        
        // reloadTickets is called only once the adapter and layout manager are in place.
        reloadTickets();
    }

    @Override
    public void onTicketSearch(String query) {
        getLoadingAnimation().show();
        // The query is passed to the view model unchanged, even when empty or null.
        getViewModel().searchTickets(query);
    }
}
