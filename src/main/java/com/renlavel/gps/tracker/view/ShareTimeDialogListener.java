/*
 * Callback that hands the ShareTimeDialog to its listener when a share time is selected.
 */
package com.renlavel.gps.tracker.view;

public interface ShareTimeDialogListener {
    void onShareTimeSelected(ShareTimeDialog dialog);
}
