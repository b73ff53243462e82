/*
 * Performs Hilt field injection for DrivingBehaviourActivity on top of BaseActivity. The
 * constructor registers a context-available listener that calls inject. inject runs once per
 * instance: it casts the generated component to DrivingBehaviourActivityInjector and injects this
 * activity. The component manager is created lazily under double-checked locking. The default
 * ViewModel factory is wrapped so Hilt can supply ViewModels.
 */
package com.renlavel.gps.tracker.DrivingBehaviour;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.renlavel.gps.tracker.report.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class DrivingBehaviourHiltActivity extends BaseActivity implements GeneratedComponentManager {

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

    DrivingBehaviourHiltActivity() {
        super();
        // Registering in the constructor means the listener is in place before the activity gets
        // its context.
        registerOnCreateCallback();
    }

    private void registerOnCreateCallback() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Perform injection here
                inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed as the fallback that Hilt wraps.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getActivityComponentManager() {
        if (componentManager == null) {
            // A second null check inside the lock stops two threads from each creating a manager.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Subclasses can override this to supply a different manager; it is called at most once per
     * instance.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((DrivingBehaviourActivityInjector) generatedComponent())
                    .inject((DrivingBehaviourActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // The component is obtained through the lazily created manager, so the first call also
        // creates that manager.
        return getActivityComponentManager().generatedComponent();
    }
}
