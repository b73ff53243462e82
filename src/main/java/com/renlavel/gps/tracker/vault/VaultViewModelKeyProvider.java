/*
 * Provides the fully qualified class name of VaultViewModel as a key, failing if that name were
 * null.
 */
package com.renlavel.gps.tracker.vault;

import javax.inject.Provider;

public final class VaultViewModelKeyProvider implements Provider<String> {
  public static String getKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(VaultViewModelName.getClassName());
  }

  @Override
  public String get() {
    return getKey();
  }
}
