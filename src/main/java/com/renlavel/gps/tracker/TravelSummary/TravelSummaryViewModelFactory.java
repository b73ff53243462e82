package com.renlavel.gps.tracker.TravelSummary;

import cc.a_2;

/**
 * Each call creates a new TravelSummaryViewModel with no arguments.
 */
public final class TravelSummaryViewModelFactory implements a_2 {
    public static TravelSummaryViewModel createViewModel() {
        return new TravelSummaryViewModel();
    }
}
