package com.renlavel.gps.tracker.simtrack;

import cc.a_2;

public final class SimTrackViewModelFactory implements a_2 {
  /**
   * Returns a new view model on every call; nothing is cached.
   */
  public static SimTrackViewModel createViewModel(){
    return  new SimTrackViewModel();
  }
}
