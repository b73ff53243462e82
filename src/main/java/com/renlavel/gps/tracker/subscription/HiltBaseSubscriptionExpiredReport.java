/*
 * Gives SubscriptionExpiredReport Hilt field injection on top of BaseActivity. A listener added in
 * the constructor calls inject once the context is available. inject asks the
 * ActivityComponentManager for its component and passes this activity to
 * SubscriptionExpiredReportInjector; the manager is created lazily and at most once under
 * componentLock. The injected flag turns later calls into no-ops.
 */
package com.renlavel.gps.tracker.subscription;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;
import com.renlavel.gps.tracker.home.BaseActivity;

public abstract class HiltBaseSubscriptionExpiredReport extends BaseActivity
        implements dagger.hilt.internal.GeneratedComponentManager {
    private final Object componentLock = new Object();

    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    private boolean injected = false;

    HiltBaseSubscriptionExpiredReport() {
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

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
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

    /**
     * Runs only once per instance. Because of the unchecked cast, the concrete object must be a
     * SubscriptionExpiredReport, or the inject call fails.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((SubscriptionExpiredReportInjector) generatedComponent()).inject(
                    (SubscriptionExpiredReport) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Wraps the superclass factory in Hilt's activity factory, so Hilt view models receive their
     * dependencies and other view models fall back to the default factory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
