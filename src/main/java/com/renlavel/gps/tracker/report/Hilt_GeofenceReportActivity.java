/*
 * Adds Hilt injection on top of GeofenceReportActivity2 for GeofenceReportActivity. The
 * constructor registers a context-available listener, so injection waits for the activity's
 * context. injectActivity takes the component from a lazily built ActivityComponentManager, casts
 * it to GeofenceReportCallback and passes the activity to onGeofenceSelected. The default
 * ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.renlavel.gps.tracker.report;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_GeofenceReportActivity extends GeofenceReportActivity2 implements GeneratedComponentManager {
    /**
     * Volatile, so a thread reading outside the lock sees the manager only once it is fully built.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Turned on by the first injectActivity call, so onGeofenceSelected fires at most once per
     * instance.
     */
    private boolean injected = false;

    Hilt_GeofenceReportActivity() {
        setupInjection();
    }

    // Injects dependencies as soon as a context is available
    private void setupInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_GeofenceReportActivity.this.injectActivity();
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
                // Rechecked under the lock, so two threads that both found null still end with a
                // single manager.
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
            // Set before the callback, so an exception from it leaves injection marked done and
            // not retried.
            this.injected = true;
            ((GeofenceReportCallback) generatedComponent()).onGeofenceSelected((GeofenceReportActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
