package com.renlavel.gps.tracker.fuelsummary;

import cc.a_2;

public final class FuelSummaryViewModelProvider implements a_2 {
    /**
     * Builds a new view model on every call; nothing is cached here.
     */
    public static FuelSummaryViewModel create() {
        return new FuelSummaryViewModel();
    }
}
