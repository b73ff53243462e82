/*
 * Declares the Hilt injection method for RaisedAnsweredTicketsActivity instances.
 */
package com.renlavel.gps.tracker.support;

public interface RaisedTicketsActivityComponent {
  void injectRaisedTicketsActivity(RaisedAnsweredTicketsActivity activity);
}
