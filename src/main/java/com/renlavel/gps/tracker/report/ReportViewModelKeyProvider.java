/*
 * Dagger factory supplying ReportViewModel's class name as a key string; Dagger's null check would
 * fail on null, which the constant name never is.
 */
package com.renlavel.gps.tracker.report;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportViewModelKeyProvider implements Factory<String> {

    @Override
    public String get() {
        return getViewModelKey();
    }

    public static String getViewModelKey(){
        return Preconditions.checkNotNullFromProvides(ReportViewModelClassName.getViewModelClassName());
    }

}
