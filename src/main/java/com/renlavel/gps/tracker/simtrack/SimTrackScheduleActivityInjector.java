/*
 * Declares the hook through which a Hilt component injects a SimTrackScheduleActivity.
 */
package com.renlavel.gps.tracker.simtrack;

public interface SimTrackScheduleActivityInjector {
  void injectSimTrackScheduleActivity(SimTrackScheduleActivity baseActivity);
}
