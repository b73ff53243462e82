/*
 * Creates a new FuelSummaryViewModel on each call, directly or through Provider.get, with no
 * caching.
 */
package com.renlavel.gps.tracker.fuelsummary;

import javax.inject.Provider;

public final class FuelSummaryViewModelProvider implements Provider<FuelSummaryViewModel> {
    public static FuelSummaryViewModel createViewModel() {
        return new FuelSummaryViewModel();
    }

    @Override
    public FuelSummaryViewModel get() {
        return createViewModel();
    }
}
