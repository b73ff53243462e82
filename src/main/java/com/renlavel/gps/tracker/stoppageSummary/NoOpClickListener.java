/*
 * Click listener whose onClick does nothing; attaching it makes a row clickable.
 */
package com.renlavel.gps.tracker.stoppageSummary;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    NoOpClickListener() {
    }

    @Override 
    public void onClick(View view) {
    }
}
