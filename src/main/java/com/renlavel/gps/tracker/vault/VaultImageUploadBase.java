/*
 * Supplies Hilt injection for the image upload activity, on top of the S3 upload base. A
 * context-available listener registered in the constructor injects the activity once, and a
 * component manager is created lazily under a lock. The default ViewModel factory is Hilt's
 * activity factory wrapped around the inherited one.
 */
package com.renlavel.gps.tracker.vault;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class VaultImageUploadBase extends VaultUploadBaseActivity
    implements dagger.hilt.internal.GeneratedComponentManager {
  private final Object componentLock = new Object();
  /**
   * volatile lets the double-checked creation hand a fully built manager to other threads.
   */
  private volatile ActivityComponentManager componentManager;
  private boolean injected = false;


  VaultImageUploadBase() {
    this.initInjection();
  }

  private void initInjection() {
    this.addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        VaultImageUploadBase.this.injectActivity();
      }
    });
  }

  public final ActivityComponentManager getComponentManager() {
    // The second check inside the lock keeps two racing threads from creating separate managers.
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
      ((VaultImageUploadInjector) generatedComponent()).injectVaultImageUploadActivity((VaultImageUploadActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The wrapped factory falls back to the inherited default for view models that Hilt does not
    // provide.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return this.getComponentManager().generatedComponent();
  }
}
