/*
 * Adds Hilt injection to the stoppage summary screen. The constructor registers a
 * context-available listener that calls inject. inject asks the lazily built activity component to
 * inject the concrete screen. The component manager is created at most once through double-checked
 * locking. The default ViewModel factory is routed through Hilt's activity factory, so view models
 * requested by the base class come from it.
 */
package com.renlavel.gps.tracker.stoppageSummary;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

// Hilt base that injects the activity once its context is available.
public abstract class InjectableStoppageSummaryActivity extends BaseStoppageSummaryActivity implements GeneratedComponentManager {

    /**
     * Volatile, so a manager published by one thread is seen fully built by the unlocked null
     * check in another thread.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();

    /**
     * Stops a repeated context-available callback from injecting a second time.
     */
    private boolean injected = false;

    /**
     * Registering in the constructor puts the listener in place before the activity's context
     * becomes available.
     */
    InjectableStoppageSummaryActivity() {
        setupInjection();
    }

    private void setupInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // A second check inside the lock stops two threads that both saw null from each
                // creating a manager.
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
            // The flag is set before injecting. The unsafe cast assumes the runtime class is
            // StopppageSummaryActivity, and any other subclass fails with a ClassCastException.
            injected = true;
            ((StoppageSummaryInjector) generatedComponent()).inject(
                    ((StopppageSummaryActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
