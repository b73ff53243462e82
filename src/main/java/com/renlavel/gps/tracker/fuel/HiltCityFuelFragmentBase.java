/*
 * Base for CityFuelPriceFragment that connects it to Hilt. On attach, it wraps the host context in
 * a component-aware wrapper and injects the fragment once, through a generated component that must
 * implement CityFuelPriceFragmentInjector. getContext and the layout inflater hand out that
 * wrapper, and default view model factories come from Hilt's fragment factory. The component
 * manager is created on first use and then shared. A later attach to a different activity fails
 * the state check in onAttach(Activity).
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

public abstract class HiltCityFuelFragmentBase extends FuelBaseFragment implements GeneratedComponentManager {

    /**
     * Built on first need by injectIfNeeded and reused afterwards. It stays null until the
     * fragment has a host context.
     */
    private ContextWrapper componentContext;
    /**
     * Read from Hilt's fragment-context flag. When it is true, getContext keeps returning the
     * wrapper even after the host context is gone.
     */
    private boolean hiltContextDetected;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Creates the wrapper and reads the flag only on the first call. Later calls change nothing,
     * and no injection happens here.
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
        // If the fragment already holds a wrapper from one activity and is attached to another,
        // for example when it is retained, the check throws and injection is not attempted.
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
        // This overload has no activity check. It still builds the wrapper before inject(),
        // because injection may need the wrapped context.
        injectIfNeeded();
        inject();
    }

    @Override
    public Context getContext() {
        // With no host context and the flag false, this returns null as a plain fragment would.
        // Otherwise it returns the wrapper, building it if needed.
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
        // Views inflated for this fragment get the wrapper context, so Hilt can find the
        // fragment's component from those views.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Double-checked locking on the volatile field: one manager is created even if several threads
     * call this at once, and later calls skip the lock.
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
            // The flag is set before injecting, so any second call does nothing, even one made
            // during injection. generatedComponent() must implement CityFuelPriceFragmentInjector, or the cast
            // throws ClassCastException.
            injected = true;
            ((CityFuelPriceFragmentInjector) generatedComponent())
                    .inject((CityFuelPriceFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
