/*
 * Creates the Hilt activity component on first request through a lazily built
 * ActivityComponentManager. That component serves both member injection and any caller of
 * generatedComponent. The constructor's context listener calls inject(), which casts the component
 * to ActivityC and injects this object as an AnalyticsDashboardActivity, so the concrete subclass
 * has to be that activity.
 */
package com.renlavel.gps.tracker.analyticsdashboard;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityC;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of AnalyticsDashboardActivity: injects the activity once, when its context becomes
 * available, and hands view models the graph's factory so AnalyticsViewModel gets its apiHandler.
 */
public abstract class HiltAnalyticsDashboardActivity extends AnalyticsDashboardBaseActivity
        implements GeneratedComponentManager {

    private final Object componentLock = new Object();
    /**
     * Volatile so the double-checked creation in getActivityComponentManager hands other threads a
     * fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private boolean injected = false;

    public HiltAnalyticsDashboardActivity() {
        super();
        // Registered in the constructor, so injected fields are already set when a subclass's
        // onCreate returns from super.onCreate.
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
        // The flag makes repeated context callbacks inject only once.
        if (!injected) {
            injected = true;
            ((ActivityC) generatedComponent())
                    .injectAnalyticsDashboardActivity(UnsafeCasts.<AnalyticsDashboardActivity>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }
}
