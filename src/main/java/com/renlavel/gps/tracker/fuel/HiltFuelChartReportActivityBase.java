/*
 * Activity base that injects FuelChartReportActivity through Hilt. The constructor registers a
 * listener, and when the activity's context becomes available during creation, the listener runs
 * inject() once. The generated component is built lazily by a shared component manager and must
 * implement FuelChartReportActivityInjector. Default view model factories come from Hilt's
 * activity factory.
 */
package com.renlavel.gps.tracker.fuel;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFuelChartReportActivityBase extends MapBaseActivity implements
        GeneratedComponentManager {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    HiltFuelChartReportActivityBase() {
        // The listener is registered in the constructor, so it is in place before creation
        // dispatches context availability and injected fields are ready when subclass code runs.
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
     * Double-checked locking on the volatile field, so one manager is created even when called
     * from several threads.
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
        // FuelChartReportActivityInjector, or the cast throws ClassCastException.
        if (!injected) {
            injected = true;
            ((FuelChartReportActivityInjector) generatedComponent())
                    .inject((FuelChartReportActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so Hilt can build view models that need injected arguments.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
