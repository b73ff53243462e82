/*
 * Returns the support view model's fully qualified class name as a constant.
 */
package com.renlavel.gps.tracker.support;

public final class SupportViewModelClassName {
    public static String getName() {
        return "com.renlavel.gps.tracker.support.SupportViewModel";
    }
}
