package com.renlavel.gps.tracker.stoppageSummary;

import androidx.lifecycle.w_2;

import app.di.BaseViewModel;

/**
 * Keeps no state in fields; the base activity obtains it through ViewModelProvider.
 */
public final class StoppageViewModel extends BaseViewModel {
    public StoppageViewModel() {
        new w_2<>();
    }
}
