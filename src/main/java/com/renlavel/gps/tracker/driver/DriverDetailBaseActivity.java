/*
 * Adds Hilt injection to BaseDriverActivity for the driver detail screen. A listener registered in
 * the constructor calls inject, which runs only once, guarded by a flag. inject passes the
 * activity to the lazily created generated component, cast to DriverDetailComponent. The default
 * ViewModel factory is wrapped by Hilt's, so the view model that BaseDriverActivity.onCreate
 * requests through ViewModelProvider comes from that factory.
 */
package com.renlavel.gps.tracker.driver;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class DriverDetailBaseActivity extends BaseDriverActivity implements GeneratedComponentManager {

    private final Object componentLock = new Object();
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private boolean injected = false;

    DriverDetailBaseActivity(){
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
        // Double-checked locking on the volatile field creates one manager per activity.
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

    protected void inject(){
        // The flag is set before injecting, and the cast to DriverDetailActivity fails for any
        // other subclass.
        if (!injected){
            injected = true;
            ((DriverDetailComponent)generatedComponent()).injectDriverDetailActivity((DriverDetailActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
