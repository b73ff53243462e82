/*
 * Holds the fully qualified class name of VaultViewModel as a constant string.
 */
package com.renlavel.gps.tracker.vault;

public final class VaultViewModelName {
  public static String getClassName() {
    return "com.renlavel.gps.tracker.vault.VaultViewModel";
  }
}
