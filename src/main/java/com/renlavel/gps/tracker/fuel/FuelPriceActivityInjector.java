/*
 * Injection entry point that HiltFuelPriceActivityBase casts its generated component to.
 */
package com.renlavel.gps.tracker.fuel;

public interface FuelPriceActivityInjector {

    void inject(FuelPriceActivity fuelPriceActivity);
}
