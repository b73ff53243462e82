/*
 * Declares the injection method Hilt calls for RaiseTicketFragment instances.
 */
package com.renlavel.gps.tracker.support;

public interface FragmentComponent {
  void injectFragment(RaiseTicketFragment fragment);
}
