/*
 * Activity base that injects FuelPriceActivity through Hilt. It extends FuelFragment and
 * registers, in its constructor, a listener that runs inject() once when the context becomes
 * available during creation. The generated component comes from a lazily created manager and must
 * implement FuelPriceActivityInjector. Default view model factories come from Hilt's activity
 * factory.
 */
package com.renlavel.gps.tracker.fuel;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFuelPriceActivityBase extends FuelFragment implements
        GeneratedComponentManager {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    HiltFuelPriceActivityBase() {
        // Registering here, before creation starts, ensures injection runs before subclass code
        // that uses injected fields.
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Double-checked locking on the volatile field, so one manager is created even when several
     * threads call this method.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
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

    protected void inject() {
        // The flag is set first, so injection happens at most once. generatedComponent() must implement
        // FuelPriceActivityInjector, or the cast throws ClassCastException.
        if (!injected) {
            injected = true;
            ((FuelPriceActivityInjector) generatedComponent())
                    .inject((FuelPriceActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The Hilt factory wraps the default one, so view models that need injected arguments can
        // be created.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
