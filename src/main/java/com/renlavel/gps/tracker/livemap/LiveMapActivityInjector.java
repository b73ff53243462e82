/*
 * Contract for filling in a LiveMapActivity's dependencies, called once from LiveMapActivityBase.
 */
package com.renlavel.gps.tracker.livemap;

public interface LiveMapActivityInjector {
   void injectLiveMapActivity(LiveMapActivity activity);
}
