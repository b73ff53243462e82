/*
 * Wires an activity into Hilt. The constructor registers a context-available listener that calls
 * inject. inject lazily builds one ActivityComponentManager, takes its generated component and has
 * it inject this activity, passed as DriverListActivity. The injected flag limits injection to one
 * run per instance. ViewModels from the default factory go through Hilt's activity factory, which
 * wraps the superclass factory.
 */
package com.renlavel.gps.tracker.driver;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltInjectActivity extends DriverListActivity2 implements GeneratedComponentManager {
    // Hilt setup.
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before the component is called, so only the first inject call ever reaches
     * injectDriverListActivity.
     */
    private boolean injected = false;

    HiltInjectActivity() {
        // Registered in the constructor, before any context exists, so injection runs as soon as
        // the context first becomes available.
        registerInjector();
    }

    private void registerInjector() {
        addOnContextAvailableListener(
                new androidx.activity.contextaware.OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking. The field is volatile, so the unlocked read sees a fully built
        // instance, and only one ActivityComponentManager is ever created.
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
     * Overridable hook that getComponentManager calls at most once, under componentLock.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((DriverListComponent) this.generatedComponent()).injectDriverListActivity(((DriverListActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }
}
