/*
 * Sets up Hilt field injection for the history location activity. The constructor registers a
 * context-available listener that calls inject, and inject runs once per instance. inject takes
 * the component from a lazily built ActivityComponentManager, casts it to
 * HistoryLocationActivityInjector and hands it this object cast to HistoryLocationActivity. The
 * default view-model factory is also routed through Hilt.
 */
package com.renlavel.gps.tracker.historyLocation;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.renlavel.gps.tracker.home.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HistoryLocationActivity extends BaseActivity implements GeneratedComponentManager {
    /**
     * Built on first use by getComponentManager; volatile so the double-checked null test sees a
     * fully published instance.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Makes inject do its work at most once per instance, however often it is called.
     */
    private boolean injected = false;

    Hilt_HistoryLocationActivity() {
        this.setupInjection();
    }

    private void setupInjection() {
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
        if (!injected) {
            injected = true;
            ((HistoryLocationActivityInjector) generatedComponent())
                    .inject((HistoryLocationActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass's default factory is handed to Hilt's activity factory, and Hilt's result
        // is returned instead.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
