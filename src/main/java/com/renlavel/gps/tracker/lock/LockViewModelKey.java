package com.renlavel.gps.tracker.lock;

public final class LockViewModelKey implements cc.a_2 {
    public static String getViewModelKey() {
        return tb.d_2.d(LockViewModelClassName.getViewModelClassName());
    }
}
