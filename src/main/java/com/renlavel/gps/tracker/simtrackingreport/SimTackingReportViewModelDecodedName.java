package com.renlavel.gps.tracker.simtrackingreport;

import cc.a_2;

import tb.d_2;

public final class SimTackingReportViewModelDecodedName implements a_2 {
    /**
     * Runs d_2.d on every call; the result is not stored.
     */
    public static String getDecodedClassName(){
        return d_2.d(SimTackingReportViewModelClassName.getClassName());
    }

}
