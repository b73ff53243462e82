/*
 * Provides the ProfileViewModel class name as a string key; Dagger's Preconditions rejects null
 * before each get() returns it.
 */
package com.renlavel.gps.tracker.profile;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ProfileViewModelKeyProvider implements Provider<String> {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(ProfileViewModelClassName.getViewModelClassName());
  }

  @Override
  public String get() {
    return getViewModelKey();
  }
}
