/*
 * Shows the vault as a two-column grid under a toolbar with a back arrow. onCreate builds the view
 * binding, installs the toolbar, attaches the inherited adapter to the grid and registers this
 * activity as the adapter's item listener, then calls fetchVault. onRestart calls fetchVault again
 * each time the activity returns from being stopped.
 */
package com.renlavel.gps.tracker.vault;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.binding.VaultLayoutBinding;

import com.tracklinepro1.gps.R;

import kotlin.jvm.internal.Intrinsics;

public final class VaultActivity
    extends VaultActivityBase {
  public VaultLayoutBinding binding;

  private final void setupToolbar() {
    setSupportActionBar(getBinding().toolbar);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setTitle("Vault");
    }
    ActionBar actionBar1 = getSupportActionBar();
    if (actionBar1 != null) {
      actionBar1.setDisplayHomeAsUpEnabled(true);
    }
    getBinding().toolbar.setNavigationIcon(R.drawable.back_action);
    VaultActivity v = this;
    // Tapping the navigation icon finishes the activity.
    getBinding().toolbar.setNavigationOnClickListener(view -> onNavigationClicked(v, view));
  }

  private static final void onNavigationClicked(VaultActivity v, View view) {
    Intrinsics.checkNotNullParameter(v, "this$0");
    v.finish();
  }

  /**
   * Valid only after onCreate has set the binding. Before that it calls Intrinsics.throwUninitializedPropertyAccessException with the field name
   * instead.
   */
  public final VaultLayoutBinding getBinding() {
    VaultLayoutBinding vaultLayoutBinding = binding;
    if (vaultLayoutBinding != null) {
      return vaultLayoutBinding;
    }
    Intrinsics.throwUninitializedPropertyAccessException("binding");
    return null;
  }

  public final void setBinding(VaultLayoutBinding binding) {
    Intrinsics.checkNotNullParameter(binding, "<set-?>");
    this.binding = binding;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The binding is stored before anything calls getBinding, because getBinding throws while the
    // field is unset.
    VaultLayoutBinding vaultLayoutBinding = VaultLayoutBinding.inflate(getLayoutInflater());
    Intrinsics.checkNotNullExpressionValue(vaultLayoutBinding, "inflate(layoutInflater)");
    setBinding(vaultLayoutBinding);
    setContentView(getBinding().getRoot());
    super.onCreate(savedInstanceState);
    setupToolbar();

    getBinding().gridRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    getBinding().gridRecyclerView.setAdapter(getAdapter());
    VaultGridAdapter adapter = getAdapter();
    // setListener(this) compiles only because this activity is a GridItemListener. If getAdapter
    // returns null, the grid gets no adapter and no listener is set.
    if (adapter != null) {
      adapter.setListener(this);
    }
    fetchVault();
  }

  @Override
  protected void onRestart() {
    super.onRestart();
    fetchVault();
  }
}
