package com.renlavel.gps.tracker.profile;

import cc.ViewModelFactory;

public final class ProfileViewModelFactory implements ViewModelFactory {
  /**
   * Builds a new, uncached ProfileViewModel on every call.
   */
  public static ProfileViewModel create() {
    return new ProfileViewModel();
  }
}
