/*
 * Activity base that injects its dependencies through Hilt once a context is available. The
 * constructor registers a listener that calls inject. inject gets the generated component from an
 * ActivityComponentManager created on first use and injects this activity as a
 * RaisedAnsweredTicketsActivity. The default ViewModel factory is routed through Hilt's activity
 * factory.
 */
package com.renlavel.gps.tracker.support;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class RaisedTicketsHiltActivity extends SupportTicketsActivity implements GeneratedComponentManager {
  @Nullable
  private volatile ActivityComponentManager componentManager;

  private final Object lock = new Object();

  private boolean injected = false;

  RaisedTicketsHiltActivity() {
    // Registered in the constructor so the listener is in place before the activity's context
    // becomes available.
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(@NonNull Context context) {
            inject();
          }
        });
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /** Returns the generated component manager for both the activity and the fragment. */
  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking on a volatile field creates the manager only once, even when it is
    // requested from several threads.
    if (componentManager == null) {
      synchronized (lock) {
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
    // A later context-available callback finds the flag already set and skips injection; the cast
    // requires this to be a RaisedAnsweredTicketsActivity.
    if (!injected) {
      injected = true;
      ((RaisedTicketsActivityComponent) generatedComponent()).injectRaisedTicketsActivity((RaisedAnsweredTicketsActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
