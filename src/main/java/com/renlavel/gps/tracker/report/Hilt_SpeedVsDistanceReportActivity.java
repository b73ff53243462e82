/*
 * Adds Hilt injection on top of SpeedVsDistanceActivity for SpeedVsDistanceReportActivity. The
 * constructor registers a context-available listener, so injection waits until a context exists.
 * injectActivity fetches the component from a lazily built ActivityComponentManager, casts it to
 * SpeedVsDistanceReportCallback and passes the activity to onSpeedVsDistanceSelected. The default
 * ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.renlavel.gps.tracker.report;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SpeedVsDistanceReportActivity extends SpeedVsDistanceActivity implements GeneratedComponentManager {
    /**
     * Volatile, so readers that skip the lock in getComponentManager see a completely built
     * manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set by the first injectActivity call, so onSpeedVsDistanceSelected runs at most once per
     * instance.
     */
    private boolean injected = false;

    Hilt_SpeedVsDistanceReportActivity() {
        setupInjection();
    }

    // Injects dependencies as soon as a context is available
    private void setupInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_SpeedVsDistanceReportActivity.this.injectActivity();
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
                // Rechecked while holding the lock, so two threads that both saw null do not each
                // create a manager.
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
            // Flag set before the callback, so a throwing callback is not retried on a later call.
            this.injected = true;
            ((SpeedVsDistanceReportCallback) generatedComponent()).onSpeedVsDistanceSelected((SpeedVsDistanceReportActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
