/*
 * View model requested by the stoppage summary screen; it exposes no state of its own.
 */
package com.renlavel.gps.tracker.stoppageSummary;

import androidx.lifecycle.MutableLiveData;

import app.di.BaseViewModel;

public final class StoppageViewModel extends BaseViewModel {
    public StoppageViewModel() {
        new MutableLiveData<>();
    }
}
