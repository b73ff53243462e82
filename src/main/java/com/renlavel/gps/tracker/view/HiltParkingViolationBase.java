/*
 * Adds Hilt injection to the parking violation activity. The constructor registers a listener that
 * runs inject once the activity gains a context, and inject fires only once per instance through
 * the lazily built component manager. View models come from the Hilt activity factory layered over
 * the default one.
 */
package com.renlavel.gps.tracker.view;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltParkingViolationBase extends ParkingViolationBase implements GeneratedComponentManager {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  HiltParkingViolationBase() {
    // Registering in the constructor puts the listener in place before the context becomes
    // available.
    registerInjector();
  }

  // Injects the activity once its context becomes available.
  private void registerInjector() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      // The locked second check stops two threads from each building a manager; the volatile field
      // makes the unlocked read see a finished object.
      synchronized (componentManagerLock) {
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

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected void inject() {
    // The flag is set first, so repeated context callbacks inject only once.
    if (!injected) {
      injected = true;
      ((ParkingViolationListener) generatedComponent()).onParkingViolation((ParkingVoilationActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
