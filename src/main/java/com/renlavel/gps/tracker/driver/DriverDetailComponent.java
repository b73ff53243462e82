/*
 * Declares the injection method that DriverDetailBaseActivity calls on its generated component.
 */
package com.renlavel.gps.tracker.driver;

public interface DriverDetailComponent {
    void injectDriverDetailActivity(DriverDetailActivity driverDetailActivity);
}
