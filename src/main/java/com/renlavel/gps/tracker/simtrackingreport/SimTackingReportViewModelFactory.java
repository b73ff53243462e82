package com.renlavel.gps.tracker.simtrackingreport;

import cc.a_2;

public final class SimTackingReportViewModelFactory implements a_2 {
  /**
   * Returns a new view model on every call; nothing is cached.
   */
  public static SimTackingReportViewModel createViewModel(){
    return  new SimTackingReportViewModel();
  }
}
