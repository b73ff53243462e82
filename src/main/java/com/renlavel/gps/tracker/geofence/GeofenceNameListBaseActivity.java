/*
 * Supplies Hilt injection for GeofenceNameListActivity. The constructor registers a
 * context-available listener, and when it fires, the generated component injects the subclass
 * through GeofenceNameListEntryPoint. The component manager is created lazily on first use and
 * then shared by generatedComponent and inject. View models from the default factory go through
 * Hilt's activity factory, which wraps the superclass factory.
 */
package com.renlavel.gps.tracker.geofence;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class GeofenceNameListBaseActivity extends GeofenceListActivity implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Together with the lock, volatile gives double-checked creation: once the manager is
     * published, later readers see it without locking.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    /**
     * Stops a second injection if the context-available callback runs more than once.
     */
    private boolean injected = false;

    GeofenceNameListBaseActivity() {
        registerInjector();
    }

    private void registerInjector() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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
            ((GeofenceNameListEntryPoint) (generatedComponent())).inject((GeofenceNameListActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
