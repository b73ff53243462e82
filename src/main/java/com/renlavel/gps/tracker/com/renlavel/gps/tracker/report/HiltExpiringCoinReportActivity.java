/*
 * Injects the ExpiringCoinReportActivity subclass as soon as a context is available. The
 * constructor registers a listener that calls inject. inject sets its flag before passing the
 * activity to the lazily created generated component, cast to ExpiringCoinReportComponent, so
 * repeated calls do nothing. Hilt's activity factory wraps the default ViewModel factory.
 */
package com.renlavel.gps.tracker.com.renlavel.gps.tracker.report;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.renlavel.gps.tracker.report.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltExpiringCoinReportActivity extends BaseActivity implements GeneratedComponentManager {

    private final Object componentLock = new Object();
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private boolean injected = false;

    /**
     * Package-private, so only subclasses in this package can extend it.
     */
    HiltExpiringCoinReportActivity(){
        registerInjectionCallback();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void registerInjectionCallback() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // Double-checked locking on the volatile field ensures that concurrent first calls create
        // only one ActivityComponentManager.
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

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * The cast to ExpiringCoinReportActivity fails at runtime for any other subclass.
     */
    protected void inject(){
        if (!injected){
            injected = true;
            ((ExpiringCoinReportComponent)generatedComponent()).injectExpiringCoinReportActivity((ExpiringCoinReportActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
