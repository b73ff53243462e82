package com.renlavel.gps.tracker.geofence;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Base of GeofenceActivity that owns its Hilt ActivityComponentManager and injects it exactly
 * once.
 */
public abstract class GeofenceBaseActivity extends GeofenceEditActivity implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * volatile is what lets the unlocked first check in getComponentManager see a fully built
     * manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    
    private boolean injected = false;

    /**
     * Registered in the constructor, before any lifecycle callback of this activity can run.
     */
    GeofenceBaseActivity() {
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
        // ViewModelProvider(this) uses the factory returned here, not the superclass one directly.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Returns a lazily initialized ActivityComponentManager.
     *
     * Component is created using createComponentManager() and cached.
     * Double-checked locking ensures thread safety while minimizing synchronization.
     */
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

    /**
     * Override point for custom component manager creation.
     *
     * Subclasses can override this method to provide custom ActivityComponentManager
     * implementations if needed.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Performs injection into this activity, once, when its context becomes available.
     */
    protected void inject() {
        // The flag is set before injecting, so a repeated or re-entrant call does nothing.
        if (!injected) {
            injected = true;
            ((GeofenceActivityEntryPoint) generatedComponent()).inject((GeofenceActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
