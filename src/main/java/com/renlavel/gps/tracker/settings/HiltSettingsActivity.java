/*
 * Abstract base that sets up dependency injection for the settings activity. Its constructor
 * registers a callback that runs injectActivity once a context is available. injectActivity takes
 * the generated component from a lazily created manager, treats it as a SettingsActivityInjector
 * and injects this instance as a SettingsActivity. ViewModels come from a factory that wraps the
 * default one, so injected view models can be built.
 */
package com.renlavel.gps.tracker.settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.renlavel.gps.tracker.home.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/*
 * Hilt base for {@link SettingsActivity}: injects the activity once a context is available.
 */
public abstract class HiltSettingsActivity extends BaseActivity implements GeneratedComponentManager {

    /**
     * Built on first use inside componentLock. The volatile field lets the lock-free first check
     * see a completed manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Flips to true before injection, so a later context callback on the same instance does
     * nothing.
     */
    private boolean injected = false;

    /**
     * Package-private, so only same-package subclasses can extend it. The listener is added before
     * any context exists.
     */
    HiltSettingsActivity() {
        setupInjection();
    }

    private void setupInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HiltSettingsActivity.this.injectActivity();
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // Checked again under the lock, so racing callers still end up sharing a
                    // single manager.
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
            injected = true;
            ((SettingsActivityInjector) generatedComponent())
                    .injectActivity((SettingsActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
