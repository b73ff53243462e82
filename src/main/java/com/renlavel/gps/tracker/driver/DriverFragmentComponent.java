/*
 * Declares a method that injects a DriverSelectionDialogFragment from a component.
 */
package com.renlavel.gps.tracker.driver;

public interface DriverFragmentComponent {

void injectDriverFragment(DriverSelectionDialogFragment driverFragment);

}
