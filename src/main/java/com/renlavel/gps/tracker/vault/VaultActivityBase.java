/*
 * Supplies dependency injection for the vault grid activity through Hilt's component manager. The
 * constructor registers a listener that injects the activity once a context is available. The
 * component manager is created lazily and only once, and the default ViewModel factory is wrapped
 * so that Hilt-provided view models can be obtained.
 */
package com.renlavel.gps.tracker.vault;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class VaultActivityBase  extends VaultBaseActivity
    implements dagger.hilt.internal.GeneratedComponentManager {
  private final Object componentLock = new Object();
  /**
   * volatile makes the double-checked creation in getComponentManager hand a fully built manager
   * to any thread.
   */
  private volatile ActivityComponentManager componentManager;
  private boolean injected = false;

  VaultActivityBase() {
    this.initInjection();
  }

  private void initInjection() {
    this.addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        VaultActivityBase.this.injectActivity();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager getComponentManager() {
    // The unlocked first check skips the lock once the manager exists. The second check inside the
    // lock stops two racing threads from both creating one.
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = this.createComponentManager();
        }
      }
    }

    return this.componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  // Runs the dependency injection only once per instance.
  protected void injectActivity() {
    if (!this.injected) {
      this.injected = true;
      ((VaultActivityInjector) generatedComponent()).injectVaultActivity((VaultActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.getComponentManager().generatedComponent();
  }
}
