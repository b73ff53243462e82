/*
 * Adds Hilt injection on top of ReportActivity for StatusReportActivity. The constructor registers
 * a context-available listener, so injection happens only once a context is available.
 * injectActivity takes the component from a lazily built ActivityComponentManager, casts it to
 * StatusReportActivityInjector and calls inject with the activity. The default ViewModel factory
 * is wrapped by Hilt's activity factory.
 */
package com.renlavel.gps.tracker.report;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_StatusReportActivity extends ReportActivity implements GeneratedComponentManager {
    /**
     * Volatile, so the lock-free read in getComponentManager sees a fully built manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Becomes true on the first injectActivity call, turning every later call into a no-op.
     */
    private boolean injected = false;

    Hilt_StatusReportActivity() {
        setupInjection();
    }

    // Injects dependencies as soon as a context is available
    private void setupInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_StatusReportActivity.this.injectActivity();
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
                // The second check under the lock keeps racing first callers from building two
                // managers.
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
            // Marked before inject runs, so if inject throws, no later call retries it.
            this.injected = true;
            ((StatusReportActivityInjector) generatedComponent()).inject((StatusReportActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
