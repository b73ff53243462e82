/*
 * Injection entry point that HiltCityFuelFragmentBase casts its generated component to.
 */
package com.renlavel.gps.tracker.fuel;

public interface CityFuelPriceFragmentInjector {

    void inject(CityFuelPriceFragment cityFuelPriceFragment);
}
