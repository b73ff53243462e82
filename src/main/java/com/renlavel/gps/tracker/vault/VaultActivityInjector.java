/*
 * Lets the generated component inject fields into a VaultActivity instance.
 */
package com.renlavel.gps.tracker.vault;

public interface VaultActivityInjector {
  void injectVaultActivity(VaultActivity vaultActivity);
}
