/*
 * Injects dependencies into SimDetailAddActivity with Hilt. The constructor registers a
 * context-available listener. When it fires, _inject gets the activity component from a lazily
 * created ActivityComponentManager, casts it to SimDetailAddActivityInjector and hands this
 * activity to it. generatedComponent and _inject share that one manager, which is built once under
 * a lock. ViewModels requested without an explicit factory go through Hilt's activity factory.
 */
package com.renlavel.gps.tracker.simtrack;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.renlavel.gps.tracker.home.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class SimDetailAddBaseActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Volatile so the unlocked null check in getComponentManager sees a fully built manager that
     * another thread published.
     */
    private volatile ActivityComponentManager _componentManager;
    private final Object _lock = new Object();
    /**
     * Set before injecting, so a repeated _inject call does nothing.
     */
    private boolean _injected = false;

    SimDetailAddBaseActivity() {
        getOnContextAvailableListener();
    }

    // Registers a listener that injects the activity once a context is available.
    private void getOnContextAvailableListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                _inject();
            }
        });

    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: later calls skip the lock, and two threads that both see null
        // still create only one manager.
        if (_componentManager == null) {
            synchronized (_lock) {
                if (_componentManager == null) {
                    _componentManager = createComponentManager();
                }
            }
        }
        return _componentManager;
    }

    protected ActivityComponentManager createComponentManager(){
        return new ActivityComponentManager(this);
    }

    protected void _inject() {
        if (!_injected) {
            _injected = true;
            // The cast succeeds only if the component implements SimDetailAddActivityInjector;
            // otherwise it throws ClassCastException.
            SimDetailAddActivityInjector injector = (SimDetailAddActivityInjector) generatedComponent();
            injector.injectSimDetailAddActivity(
                    (SimDetailAddActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)
            );
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is given the superclass factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
