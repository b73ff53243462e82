/*
 * Declares the Hilt injection method for TicketChatActivity instances.
 */
package com.renlavel.gps.tracker.support;

public interface TicketChatActivityComponent {
  void injectTicketChatActivity(TicketChatActivity activity);
}
