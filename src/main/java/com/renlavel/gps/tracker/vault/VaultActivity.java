package com.renlavel.gps.tracker.vault;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.binding.VaultLayoutBinding;

import com.tracklinepro1.gps.R;

import pc.l_2;

/**
 * Screen that lists vault items in a two-column grid and reloads them each time it returns from
 * the stopped state.
 */
public final class VaultActivity
    extends VaultActivityBase {
  public VaultLayoutBinding binding;

  /**
   * Sets the title to "Vault" and makes the toolbar's back icon close this screen. Each action bar
   * call is skipped when no action bar is attached.
   */
  private final void setupToolbar() {
    e1(getBinding().toolbar);
    ActionBar actionBar = W0();
    if (actionBar != null) {
      actionBar.y("Vault");
    }
    ActionBar actionBar1 = W0();
    if (actionBar1 != null) {
      actionBar1.s(true);
    }
    getBinding().toolbar.setNavigationIcon(R.drawable.back_action);
    VaultActivity v = this;
    getBinding().toolbar.setNavigationOnClickListener(view -> onNavigationClicked(v, view));
  }

  private static final void onNavigationClicked(VaultActivity v, View view) {
    l_2.h(v, "this$0");
    v.finish();
  }

  /**
   * Valid only after onCreate has set the binding. Before that it calls l_2.v with the field name
   * instead.
   */
  public final VaultLayoutBinding getBinding() {
    VaultLayoutBinding vaultLayoutBinding = binding;
    if (vaultLayoutBinding != null) {
      return vaultLayoutBinding;
    }
    l_2.v("binding");
    return null;
  }

  public final void setBinding(VaultLayoutBinding binding) {
    l_2.h(binding, "<set-?>");
    this.binding = binding;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The binding must be set here, ahead of setupToolbar and the grid setup, because both read it
    // through getBinding.
    VaultLayoutBinding vaultLayoutBinding = VaultLayoutBinding.inflate(getLayoutInflater());
    l_2.g(vaultLayoutBinding, "inflate(layoutInflater)");
    setBinding(vaultLayoutBinding);
    setContentView(getBinding().getRoot());
    super.onCreate(savedInstanceState);
    setupToolbar();

    getBinding().gridRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    getBinding().gridRecyclerView.setAdapter(getAdapter());
    VaultGridAdapter adapter = getAdapter();
    // The adapter may be null, so the listener is attached only when one exists.
    if (adapter != null) {
      adapter.setListener(this);
    }
    fetchVault();
  }

  @Override
  protected void onRestart() {
    // Reloads on every restart so items saved while this screen was stopped appear in the grid.
    super.onRestart();
    fetchVault();
  }
}
