/*
 * Lets the generated component inject fields into a VaultImageUploadActivity instance.
 */
package com.renlavel.gps.tracker.vault;

public interface VaultImageUploadInjector {
  void injectVaultImageUploadActivity(VaultImageUploadActivity vaultImageUploadActivity);
}
