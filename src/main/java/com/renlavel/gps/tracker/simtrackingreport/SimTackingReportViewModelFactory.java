/*
 * Provider that builds a fresh SimTackingReportViewModel with its no-argument constructor each
 * time get is called; no instance is kept.
 */
package com.renlavel.gps.tracker.simtrackingreport;

import javax.inject.Provider;

public final class SimTackingReportViewModelFactory implements Provider<SimTackingReportViewModel> {
  public static SimTackingReportViewModel createViewModel(){
    return  new SimTackingReportViewModel();
  }

  @Override
  public SimTackingReportViewModel get() {
    return createViewModel();
  }
}
