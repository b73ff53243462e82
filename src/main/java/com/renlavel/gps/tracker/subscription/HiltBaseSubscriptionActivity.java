/*
 * Supplies Hilt field injection for SubscriptionActivity, which extends this class. The
 * constructor registers a context-available listener that calls inject, and inject fetches the
 * activity component from a lazily created ActivityComponentManager and hands the instance to
 * SubscriptionActivityInjector. The manager is built at most once under componentLock. The
 * injected flag stops repeated context callbacks from injecting twice.
 */
package com.renlavel.gps.tracker.subscription;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class HiltBaseSubscriptionActivity extends SubscriptionTableActivity
        implements dagger.hilt.internal.GeneratedComponentManager {
    private final Object componentLock = new Object();

    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it. Registering here means
     * injection runs when the activity's context becomes available, which ComponentActivity
     * signals at the start of onCreate.
     */
    HiltBaseSubscriptionActivity() {
        super();
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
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

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // Double-checked locking: once the field is set, the volatile read skips the lock, and the
        // second check inside the lock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((SubscriptionActivityInjector) generatedComponent()).inject(
                    (SubscriptionActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
