package com.renlavel.gps.tracker.support;

import cc.a_2;
import tb.d_2;

/**
 * Passes the fully qualified name from SupportViewModelClassName through d_2.d.
 */
public final class SupportViewModelNameProvider implements a_2 {
    public static String getKey() {
        return d_2.d(SupportViewModelClassName.getName());
    }
}
