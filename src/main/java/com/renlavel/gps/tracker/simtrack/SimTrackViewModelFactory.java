/*
 * Provider that returns a new SimTrackViewModel from its no-argument constructor on every get
 * call, never caching one.
 */
package com.renlavel.gps.tracker.simtrack;

import javax.inject.Provider;

public final class SimTrackViewModelFactory implements Provider<SimTrackViewModel> {
  public static SimTrackViewModel createViewModel(){
    return  new SimTrackViewModel();
  }

  @Override
  public SimTrackViewModel get() {
    return createViewModel();
  }
}
