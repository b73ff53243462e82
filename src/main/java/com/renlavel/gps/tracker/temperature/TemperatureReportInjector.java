/*
 * Lets the generated component inject a TemperatureReportActivity.
 */
package com.renlavel.gps.tracker.temperature;

public interface TemperatureReportInjector {
  void inject(TemperatureReportActivity activity);
}
