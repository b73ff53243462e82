/*
 * Supplies a new VaultViewModel on every get, built with its no-argument constructor.
 */
package com.renlavel.gps.tracker.vault;

import javax.inject.Provider;

public final class VaultViewModelFactory implements Provider<VaultViewModel> {
  public static VaultViewModel create() {
    return new VaultViewModel();
  }

  @Override
  public VaultViewModel get() {
    return create();
  }
}
