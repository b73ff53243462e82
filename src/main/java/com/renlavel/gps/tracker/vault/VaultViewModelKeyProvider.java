package com.renlavel.gps.tracker.vault;

import cc.a_2;

public final class VaultViewModelKeyProvider implements a_2 {
  public static String getKey() {
    // The key is derived from VaultViewModelName's class name through tb.d_2.d.
    return tb.d_2.d(VaultViewModelName.getClassName());
  }
}
