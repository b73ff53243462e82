/*
 * Adds Hilt injection on top of FuelReportBaseActivity for FuelConsumedReportActivity. The
 * constructor registers a context-available listener, so injection happens only once a context
 * exists. injectActivity fetches the component from a lazily built ActivityComponentManager, casts
 * it to FuelConsumedReportCallback and passes the activity to accept. The default ViewModel
 * factory is wrapped by Hilt's activity factory.
 */
package com.renlavel.gps.tracker.report;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_FuelConsumedReportActivity extends FuelReportBaseActivity implements GeneratedComponentManager {
    /**
     * Volatile, so the lock-free first read in getComponentManager sees a fully built manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set on the first injectActivity call; afterwards accept is never called again from here.
     */
    private boolean injected = false;

    Hilt_FuelConsumedReportActivity() {
        setupInjection();
    }

    // Injects dependencies as soon as a context is available
    private void setupInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_FuelConsumedReportActivity.this.injectActivity();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component manager using double-checked locking
    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second null check inside the lock keeps racing first callers from each
                // building a manager.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!this.injected) {
            // Marked before accept runs, so if accept throws, a later call does not retry it.
            this.injected = true;
            ((FuelConsumedReportCallback) generatedComponent()).accept((FuelConsumedReportActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
