/*
 * Dialog fragment base that wires in Hilt dependency injection. On attach, it wraps the host
 * context and then injects itself through the FragmentComponent, which comes from a component
 * manager created on first use. getContext and onGetLayoutInflater hand out the wrapped context,
 * so inflated views and lookups see it. The default ViewModel factory is routed through Hilt's
 * fragment factory. The injected flag keeps repeated onAttach calls from injecting a second time.
 */
package com.renlavel.gps.tracker.support;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFragmentBase extends DialogFragment implements GeneratedComponentManager {
  @Nullable
  private ContextWrapper contextWrapper;

  private boolean disableContext;

  @Nullable
  private volatile FragmentComponentManager componentManager;

  private final Object lock = new Object();

  private boolean injected = false;

  HiltFragmentBase() {}

  /**
   * Builds the wrapper only once; the flag read alongside it decides what getContext returns when
   * the fragment has no underlying context.
   */
  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A wrapper that already exists must belong to the same activity passed in here, so
    // reattaching to a different activity fails this check.
    ContextWrapper contextWrapper = this.contextWrapper;
    Preconditions.checkState(
      contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public Context getContext() {
    // With no underlying context, null is returned unless the context fix is disabled; in that
    // case the wrapper built earlier is returned.
    if (super.getContext() == null && !disableContext) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a Hilt context wrapper so views inflated by this fragment get the
    // wrapped context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Returns the generated component manager for both the activity and the fragment.
   */
  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: the volatile field lets the unsynchronized first read see a fully
    // built manager, and the second check inside the lock stops two threads from each creating
    // one.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected void inject() {
    // The flag is set before injecting, so a later onAttach skips this; the cast requires this
    // instance to be a RaiseTicketFragment.
    if (!injected) {
      injected = true;
      ((FragmentComponent) generatedComponent()).injectFragment((RaiseTicketFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
