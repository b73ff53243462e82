/*
 * Supplies LockViewModel's fully qualified class name as a string, read by LockViewModelKey.
 */
package com.renlavel.gps.tracker.lock;

public final class LockViewModelClassName {
    public static String getViewModelClassName() {
        return "com.renlavel.gps.tracker.lock.LockViewModel";
    }
}
