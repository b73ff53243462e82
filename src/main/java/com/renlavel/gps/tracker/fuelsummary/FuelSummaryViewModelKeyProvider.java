package com.renlavel.gps.tracker.fuelsummary;

import cc.a_2;

import tb.d_2;

public final class FuelSummaryViewModelKeyProvider implements a_2 {
    public static String getKey() {
        // Derived from the class name above, so it changes whenever that name changes.
        return d_2.d(FuelSummaryViewModelNames.getClassName());
    }
}
