/*
 * Adds Hilt injection on top of BaseActivity for DMSReportActivity. The constructor registers a
 * context-available listener, so injection waits until the activity has a context. injectActivity
 * then takes the component from a lazily built ActivityComponentManager, casts it to
 * DmsReportCallback and hands the activity to onDmsSelected. The default ViewModel factory is
 * wrapped by Hilt's activity factory.
 */
package com.renlavel.gps.tracker.report;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_DMSReportActivity extends BaseActivity implements GeneratedComponentManager {
    /**
     * Volatile, so a thread that skips the lock still sees a fully built manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set by the first injectActivity call, so later calls return without touching the component.
     */
    private boolean injected = false;

    Hilt_DMSReportActivity() {
        setupInjection();
    }

    // Injects dependencies as soon as a context is available
    private void setupInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_DMSReportActivity.this.injectActivity();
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
                // Rechecked under the lock, so two threads that both saw null build only one
                // manager.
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
            // Set before the callback runs, so if that call throws, later calls do not retry it.
            this.injected = true;
            ((DmsReportCallback) generatedComponent()).onDmsSelected((DMSReportActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
