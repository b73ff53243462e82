package com.renlavel.gps.tracker.stoppageSummary;

import cc.a_2;

import tb.d_2;

public final class StoppageViewModelKey implements a_2 {

    /**
     * Derived from the view model class name, so it changes whenever that name changes.
     */
    public static String getKey() {
        return d_2.d(StoppageViewModelClassName.getClassName());
    }
}
