/*
 * Provides the SimTackingReportViewModel class name string to Dagger. Dagger's non-null check runs
 * on it first, so a null name would throw at provision time.
 */
package com.renlavel.gps.tracker.simtrackingreport;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SimTackingReportViewModelDecodedName implements Provider<String> {
    public static String getDecodedClassName(){
        return Preconditions.checkNotNullFromProvides(SimTackingReportViewModelClassName.getClassName());
    }

    @Override
    public String get() {
        return getDecodedClassName();
    }
}
