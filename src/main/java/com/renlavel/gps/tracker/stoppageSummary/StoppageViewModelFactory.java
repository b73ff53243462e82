package com.renlavel.gps.tracker.stoppageSummary;

import cc.a_2;

public final class StoppageViewModelFactory implements a_2 {

    /**
     * Builds the view model directly, because it takes no constructor arguments.
     */
    public static StoppageViewModel createViewModel() {
        return new StoppageViewModel();
    }
}
