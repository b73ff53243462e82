package com.renlavel.gps.tracker.TravelSummary;

import cc.a_2;

import tb.d_2;

public final class TravelSummaryViewModelKey implements a_2 {
    public static String getViewModelKey() {
        // Derived from the class name string, so it changes whenever that string changes.
        return d_2.d(TravelSummaryViewModelClassName.getViewModelClassName());
    }
}
