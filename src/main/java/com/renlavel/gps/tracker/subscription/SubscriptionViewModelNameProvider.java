package com.renlavel.gps.tracker.subscription;

import cc.a_2;
import tb.d_2;

/**
 * Passes the fully qualified name from SubscriptionViewModelClassName through d_2.d.
 */
public final class SubscriptionViewModelNameProvider implements a_2 {
    public static String getName() {
        return d_2.d(SubscriptionViewModelClassName.getName());
    }
}
