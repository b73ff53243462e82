/*
 * Callback interface that receives a StateFuelPriceFragment once its fuel data is ready.
 */
package com.renlavel.gps.tracker.fuel;

public interface FuelDataCallback {
    void onFuelDataReady(StateFuelPriceFragment fragment);
}
