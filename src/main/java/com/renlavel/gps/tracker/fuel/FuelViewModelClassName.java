package com.renlavel.gps.tracker.fuel;

/**
 * Supplies FuelViewModel's fully qualified class name, which FuelViewModelKeyProvider returns as a
 * key.
 */
public final class FuelViewModelClassName {
    public static String getClassName() {
        return "com.renlavel.gps.tracker.fuel.FuelViewModel";
    }
}
