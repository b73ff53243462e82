/*
 * A stateless Provider that builds a new TravelSummaryViewModel with its no-argument constructor
 * on every get call.
 */
package com.renlavel.gps.tracker.TravelSummary;

import javax.inject.Provider;

public final class TravelSummaryViewModelFactory implements Provider<TravelSummaryViewModel> {
    public static TravelSummaryViewModel createViewModel() {
        return new TravelSummaryViewModel();
    }

    @Override
    public TravelSummaryViewModel get() {
        return createViewModel();
    }
}
