/*
 * Wires a fragment into Hilt. On attach, initContext builds a context wrapper once, and inject has
 * the generated fragment component inject this fragment, passed as DriverSelectionDialogFragment.
 * getContext returns that wrapper instead of the host context. onGetLayoutInflater clones the
 * inflater into a second wrapper, so inflated views see it as well. The component manager is
 * created lazily and only once, and the injected flag limits injection to a single run.
 */
package com.renlavel.gps.tracker.driver;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltInjectFragment extends DriverListFragment implements GeneratedComponentManager {

    // Hilt setup.
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;
    /**
     * Wrapper returned by getContext; it stays null until the first initContext call.
     */
    private ContextWrapper baseContext;
    /**
     * Taken from FragmentGetContextFix.isFragmentGetContextFixDisabled. When it is true,
     * getContext builds and returns the wrapper even when the fragment has no host context.
     */
    private boolean contextAvailable = false;


    private void initContext() {
        // The context is built only once. contextAvailable is computed at the same time, so it
        // reflects super.getContext() at first setup.
        if (baseContext == null) {
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextW = baseContext;
        // Only the first attach sets baseContext, so a later attach must come from the same
        // activity; otherwise checkState throws with this message.
        Preconditions.checkState(
                contextW == null || FragmentComponentManager.findActivity(contextW) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // The framework may also route through onAttach(Activity), so both overloads can run for
        // one attach; the guards in initContext and inject keep each to a single run.
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public Context getContext() {
        // With no host context and the flag false, null is returned instead of building a wrapper
        // around a null context.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        initContext();
        return this.baseContext;
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking on the volatile field, so only one FragmentComponentManager is created per fragment.
        if (componentManager == null) {
            synchronized (componentLock) {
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

    protected void inject() {
        if (!injected) {
            injected = true;
            ((DriverFragmentComponent) this.generatedComponent()).injectDriverFragment(((DriverSelectionDialogFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get the context from FragmentComponentManager.c instead of the one the
        // super call used.
        LayoutInflater injectedinflater = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        return injectedinflater;
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }
}
