/*
 * Gives a DialogFragment Hilt injection. The first onAttach builds a context wrapper around the
 * base context and then runs inject, which fires only once per instance. getContext and the cloned
 * layout inflater both hand out that wrapper, so callers and inflated views see the
 * component-aware context. The component manager is created lazily under a lock and backs
 * generatedComponent, which inject uses. View models come from the Hilt fragment factory layered
 * over the default one.
 */
package com.renlavel.gps.tracker.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

// Codes to inject fragment
public abstract class HiltFragmentBase extends DialogFragment implements GeneratedComponentManager {
  /**
   * Volatile so the unlocked first read in getComponentManager sees a manager that another thread
   * has fully built.
   */
  private volatile FragmentComponentManager componentManager;

  private ContextWrapper contextWrapper;

  /**
   * Captured together with the wrapper; when true, getContext keeps returning the wrapper even
   * after the base context is gone.
   */
  private boolean disableGetContext;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the component call in inject, so a second onAttach never injects again.
   */
  private boolean injected = false;

  HiltFragmentBase() {
  }

  /**
   * Only the first call, while the wrapper is null, does any work, so the wrapper and the flag
   * stay tied to the context seen then.
   */
  private void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A first attach passes because the wrapper is still null; a later attach passes only if the
    // wrapper leads back to the same activity.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }

  // Returns null while detached unless the context fix is disabled.
  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    // Reached only while the base context exists, or when the fix is disabled, so the wrapper is
    // built from a live context when possible.
    initializeContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater onto a wrapper makes views inflated by this fragment see the
    // component-aware context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: the outer check skips the lock once the manager is set, and the
    // inner check stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Called at most once per instance, from inside the lock; subclasses may override it to supply
   * another manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ShareTimeDialogListener) generatedComponent()).onShareTimeSelected((ShareTimeDialog) UnsafeCasts.unsafeCast(this));
    }
  }
}
