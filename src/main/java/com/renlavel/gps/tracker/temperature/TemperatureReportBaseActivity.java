/*
 * Hilt glue between the temperature report screen and MapBaseActivity. It builds one
 * ActivityComponentManager per activity on first use, injects the activity once when its context
 * becomes available, and routes default view-model creation through Hilt's activity factory. Calls
 * run from the constructor's listener to inject, then to generatedComponent and on to
 * getComponentManager.
 */
package com.renlavel.gps.tracker.temperature;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.renlavel.gps.tracker.fuel.MapBaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class TemperatureReportBaseActivity extends MapBaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * volatile, so the double-checked lock in getComponentManager never hands out a half-built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  TemperatureReportBaseActivity() {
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
    // The flag keeps injection to the first context callback, even if the callback fires again.
    if (!injected) {
      injected = true;
      ((TemperatureReportInjector) generatedComponent()).inject((TemperatureReportActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so ViewModelProvider(this) can create Hilt view models.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
