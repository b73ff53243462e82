/*
 * Dagger factory that builds a new ReportViewModel on every get call, through the static
 * createViewModel, with no injected dependencies.
 */
package com.renlavel.gps.tracker.report;

import dagger.internal.Factory;

public final class ReportViewModelFactory implements Factory<ReportViewModel> {

    @Override
    public ReportViewModel get() {
        return createViewModel();
    }

    public static ReportViewModel createViewModel(){
        return new ReportViewModel();
    }
}
