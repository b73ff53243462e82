package com.renlavel.gps.tracker.lock;

public final class LockViewModelProvider implements cc.a_2 {
    public static LockViewModel createViewModel() {
        return new LockViewModel();
    }
}
