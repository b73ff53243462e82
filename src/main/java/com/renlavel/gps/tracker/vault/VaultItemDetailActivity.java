/*
 * Shows a vault item's detail layout. onCreate inflates the view binding, stores it and sets its
 * root as the content view, with no further behaviour.
 */
package com.renlavel.gps.tracker.vault;

import android.os.Bundle;

import com.renlavel.gps.tracker.home.BaseActivity;

import app.ui.binding.VaultItemDetailBinding;

import kotlin.jvm.internal.Intrinsics;

public final class VaultItemDetailActivity
    extends BaseActivity {
  public VaultItemDetailBinding binding;

  /**
   * Throws through the Kotlin runtime while the binding is unset, that is, before onCreate assigns
   * it.
   */
  public final VaultItemDetailBinding getBinding() {
    VaultItemDetailBinding vaultItemDetailBinding = this.binding;
    if (vaultItemDetailBinding != null) {
      return vaultItemDetailBinding;
    }
    Intrinsics.throwUninitializedPropertyAccessException("binding");
    return null;
  }

  public final void setBinding(VaultItemDetailBinding binding) {
    Intrinsics.checkNotNullParameter(binding, "<set-?>");
    this.binding = binding;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // super.onCreate runs first here, before the layout is inflated.
    super.onCreate(savedInstanceState);
    VaultItemDetailBinding vaultItemDetailBinding = VaultItemDetailBinding.inflate(
        this.getLayoutInflater());
    Intrinsics.checkNotNullExpressionValue(vaultItemDetailBinding, "inflate(layoutInflater)");
    this.setBinding(vaultItemDetailBinding);
    setContentView(this.getBinding().getRoot());
  }
}
