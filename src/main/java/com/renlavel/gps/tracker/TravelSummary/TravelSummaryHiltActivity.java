/*
 * Performs Hilt field injection for TravelSummaryActivity on top of TravelSummaryBaseActivity. The
 * constructor registers a context-available listener that calls inject, which runs once per
 * instance and injects through the generated component cast to TravelSummaryActivityInjector. The
 * component manager is created lazily under double-checked locking. The default ViewModel factory
 * is wrapped so Hilt can supply ViewModels.
 */
package com.renlavel.gps.tracker.TravelSummary;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class TravelSummaryHiltActivity extends TravelSummaryBaseActivity implements GeneratedComponentManager {

    private final Object componentLock = new Object();
    /**
     * volatile lets the unlocked first check in getActivityComponentManager see a fully built
     * manager.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Keeps injection to a single run even if inject is called again.
     */
    private boolean injected = false;

    TravelSummaryHiltActivity() {
        super();
        // Registering here means the listener exists before the activity gets its context.
        registerOnCreateCallback();
    }

    private void registerOnCreateCallback() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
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

    public final ActivityComponentManager getActivityComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The check is repeated inside the lock so concurrent first calls create only one
                // manager.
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
            ((TravelSummaryActivityInjector) generatedComponent())
                    .inject((TravelSummaryActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first call creates the manager, and the manager supplies the component.
        return getActivityComponentManager().generatedComponent();
    }
}
