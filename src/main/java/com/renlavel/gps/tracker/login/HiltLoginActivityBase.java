/*
 * Connects LoginActivity to Hilt. The constructor adds a context-available listener that injects
 * the activity's fields a single time, using an activity component built on first request and then
 * reused. generatedComponent exposes that component. The default view-model factory is swapped for
 * Hilt's activity factory, which receives the activity's own factory as its delegate.
 */
package com.renlavel.gps.tracker.login;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltLoginActivityBase extends LoginBaseActivity implements GeneratedComponentManager {
    /**
     * Volatile so the double-checked creation in getComponentManager never hands out a half-built
     * manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Flipped to true before injecting, so repeated injectOnce calls inject only once.
     */
    private boolean injected = false;

    HiltLoginActivityBase() {
        registerInjector();
    }

    // Injects the activity once a context is available.
    private void registerInjector() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HiltLoginActivityBase.this.injectOnce();
            }
        });
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // Inside the lock the field is checked again, so two racing callers still
                    // create just one manager.
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    protected void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((LoginActivityComponent) generatedComponent()).injectLoginActivity((LoginActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
