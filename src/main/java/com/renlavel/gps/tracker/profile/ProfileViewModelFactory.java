/*
 * Creates a new ProfileViewModel on every get() or create() call, with no arguments and no
 * caching.
 */
package com.renlavel.gps.tracker.profile;

import javax.inject.Provider;

public final class ProfileViewModelFactory implements Provider<ProfileViewModel> {
  public static ProfileViewModel create() {
    return new ProfileViewModel();
  }

  @Override
  public ProfileViewModel get() {
    return create();
  }
}
