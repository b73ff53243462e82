/*
 * Adds Hilt injection on top of BaseReportActivity for SensorReportActivity. The constructor
 * registers a context-available listener, so injection runs only once a context is attached.
 * injectActivity then takes the component from a lazily built ActivityComponentManager, casts it
 * to SensorReportCallback and passes the activity to accept. The default ViewModel factory is
 * wrapped by Hilt's activity factory.
 */
package com.renlavel.gps.tracker.report;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SensorReportActivity extends BaseReportActivity implements GeneratedComponentManager {
    /**
     * Volatile, so the unlocked first check never returns a partly constructed manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * True after the first injectActivity call; later calls skip the component entirely.
     */
    private boolean injected = false;

    Hilt_SensorReportActivity() {
        setupInjection();
    }

    // Injects dependencies as soon as a context is available
    private void setupInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_SensorReportActivity.this.injectActivity();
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
                // The check is repeated inside the lock, so concurrent first callers build only
                // one manager.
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
            // Set before accept runs; if accept throws, injection is not attempted again.
            this.injected = true;
            ((SensorReportCallback) generatedComponent()).accept((SensorReportActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
