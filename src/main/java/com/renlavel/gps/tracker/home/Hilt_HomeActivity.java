/*
 * Sets up Hilt field injection for the home activity on top of the drawer base class. The
 * constructor registers a context-available listener whose callback runs inject, and inject does
 * its work once per instance. generatedComponent asks a lazily created ActivityComponentManager
 * for the component. getDefaultViewModelProviderFactory passes the superclass factory through
 * Hilt's activity factory.
 */
package com.renlavel.gps.tracker.home;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for HomeActivity; inject casts this to HomeActivity and generatedComponent() to HomeActivityInjector, so
 * only HomeActivity may extend it.
 */
public abstract class Hilt_HomeActivity extends DrawerHomeActivity implements GeneratedComponentManager {
    /**
     * Created on first use under componentLock; volatile so the double-checked null test never
     * sees a half-built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before injecting, so a repeated call to inject returns without injecting again.
     */
    private boolean injected = false;

    Hilt_HomeActivity() {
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

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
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

    /**
     * Overridable, and called only once, inside the lock in getComponentManager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((HomeActivityInjector) generatedComponent()).inject((HomeActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
