/*
 * Hilt glue for TripSummaryActivity. It builds one component manager on first use, injects the
 * activity once when its context becomes available, and makes Hilt's activity factory the default
 * view-model factory for TripSummaryBaseActivity.onCreate.
 */
package com.renlavel.gps.tracker.tripSummary;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class TripSummaryHiltActivity extends TripSummaryBaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * volatile, so the double-checked lock never hands out a half-built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  TripSummaryHiltActivity() {
    initInjection();
  }

  private void initInjection() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    // The flag keeps injection to the first context callback.
    if (!injected) {
      injected = true;
      ((TripSummaryInjector) generatedComponent()).inject((TripSummaryActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
