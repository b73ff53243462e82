/*
 * Abstract base that sets up dependency injection for the route activity. The constructor
 * registers a context-available callback, and that callback calls injectActivity. injectActivity
 * builds the component manager on first use, casts its generated component to
 * RouteActivityInjector and injects this instance as a RouteActivity. View models are created
 * through a Hilt-aware factory that wraps the default one.
 */
package com.renlavel.gps.tracker.route;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.livemap.RouteMapActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/*
 * Hilt base for {@link RouteActivity}: injects the activity once a context is available.
 */
public abstract class HiltRouteActivity extends RouteMapActivity implements GeneratedComponentManager {

    /**
     * Created lazily under componentLock. It is volatile so the unlocked first read in
     * getComponentManager sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before injecting, so a repeated context callback does not inject twice.
     */
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it. Registering here puts the
     * callback in place before the context becomes available.
     */
    HiltRouteActivity() {
        setupInjection();
    }

    private void setupInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HiltRouteActivity.this.injectActivity();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wrapping the superclass factory lets injected view models be created while ordinary ones
        // still work.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Second null check inside the lock, so two threads that both saw null still
                // create only one manager.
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

    protected void injectActivity() {
        if (!injected) {
            // The instance must really be a RouteActivity, or the cast fails with
            // ClassCastException.
            injected = true;
            ((RouteActivityInjector) generatedComponent())
                    .injectActivity((RouteActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
