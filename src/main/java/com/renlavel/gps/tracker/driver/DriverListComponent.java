/*
 * Declares a method that injects a DriverListActivity from a component.
 */
package com.renlavel.gps.tracker.driver;

public interface DriverListComponent {

    void injectDriverListActivity(DriverListActivity driverActivity);
}
