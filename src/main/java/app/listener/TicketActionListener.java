/*
 * Callbacks for a ticket list: four receive the affected TicketDetailData row, while
 * onTicketSearch receives only the query text.
 */
package app.listener;

import com.renlavel.gps.tracker.model.TicketDetailData;

/**
 * Actions on a support ticket row.
 */
public interface TicketActionListener {

    void onTicketSelected(TicketDetailData ticket);

    void onTicketClose(TicketDetailData ticket);

    void onTicketReopen(TicketDetailData ticket);

    void onTicketSearch(String query);

    void onTicketDelete(TicketDetailData ticket);
}
