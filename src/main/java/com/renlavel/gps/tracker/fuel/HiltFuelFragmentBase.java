/*
 * Fragment base that connects StateFuelPriceFragment to Hilt in the same way as the city fragment
 * base. On attach, it creates one component-aware wrapper around the host context and then runs
 * inject() once. Injection calls onFuelDataReady on the generated component, viewed as a
 * FuelDataCallback. getContext and the layout inflater both use the wrapper, and default view
 * model factories come from Hilt. The component manager is lazily created and shared. A repeat
 * attach to a different activity fails the state check.
 */
package com.renlavel.gps.tracker.fuel;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFuelFragmentBase extends FuelBaseFragment implements GeneratedComponentManager {

    /**
     * Null until the fragment first has a host context, then kept for the fragment's lifetime.
     */
    private ContextWrapper componentContext;
    /**
     * When Hilt's flag is true, getContext returns the wrapper even after the host context is
     * gone.
     */
    private boolean hiltContextDetected;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Builds the wrapper and reads the flag only on the first call; it performs no injection
     * itself.
     */
    private void injectIfNeeded() {

        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hiltContextDetected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check passes on the first attach, or on a later attach to the same activity the
        // wrapper was built from. Any other activity makes it throw.
        Preconditions.checkState(this.componentContext == null ||
                    FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be" +
                        " retained.");
        injectIfNeeded();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built before inject(), so anything resolved during injection sees the
        // component-aware context.
        injectIfNeeded();
        inject();
    }

    @Override
    public Context getContext() {
        // Matches the platform behaviour of returning null when the fragment has no host, unless
        // the flag keeps the wrapper alive.
        if (super.getContext() == null && !this.hiltContextDetected) {
            return null;
        }
        injectIfNeeded();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A cloned inflater carries the wrapper, so views created for this fragment can reach its
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * The manager is created once under the lock and read from the volatile field afterwards.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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
            // Runs at most once. generatedComponent() must implement FuelDataCallback and UnsafeCasts.unsafeCast(this) must be a
            // StateFuelPriceFragment, or the casts throw ClassCastException.
            injected = true;
            ((FuelDataCallback) generatedComponent())
                    .onFuelDataReady((StateFuelPriceFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
