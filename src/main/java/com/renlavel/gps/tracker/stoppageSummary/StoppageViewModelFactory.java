/*
 * Provider that builds a new StoppageViewModel on every get call, through the static
 * createViewModel helper.
 */
package com.renlavel.gps.tracker.stoppageSummary;

import javax.inject.Provider;

public final class StoppageViewModelFactory implements Provider<StoppageViewModel> {

    public static StoppageViewModel createViewModel() {
        return new StoppageViewModel();
    }

    @Override
    public StoppageViewModel get() {
        return createViewModel();
    }
}
