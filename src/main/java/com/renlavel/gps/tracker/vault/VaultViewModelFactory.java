package com.renlavel.gps.tracker.vault;

import cc.a_2;

public final class VaultViewModelFactory implements a_2 {
  /**
   * Returns a new VaultViewModel on each call, with no arguments.
   */
  public static VaultViewModel create() {
    return new VaultViewModel();
  }
}
