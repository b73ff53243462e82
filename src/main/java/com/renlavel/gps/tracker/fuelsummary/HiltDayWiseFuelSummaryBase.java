/*
 * Base activity that performs Hilt field injection for DayWiseFuelSummaryReportActivity. The
 * constructor registers a context-available listener that calls inject. inject lazily obtains the
 * activity component through getComponentManager, casts it to DayWiseFuelSummaryInjector and
 * injects this instance cast to the concrete subclass, so the base only works when that subclass
 * is the runtime type.
 */
package com.renlavel.gps.tracker.fuelsummary;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.renlavel.gps.tracker.home.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltDayWiseFuelSummaryBase extends BaseActivity implements GeneratedComponentManager {
    /**
     * Created at most once under componentLock; volatile lets the unlocked first null check see a
     * fully published manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();

    HiltDayWiseFuelSummaryBase() {
        setupInjection();
    }

    // Injects the activity as soon as its context is available
    private void setupInjection() {
        // ComponentActivity fires these listeners at the start of its onCreate, so injected fields
        // are set before subclass code that runs after super.onCreate.
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    public final ActivityComponentManager getComponentManager() {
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

    private boolean injected = false;
    protected void inject() {
        // The flag turns repeat calls on the same instance into no-ops, so injection happens once.
        if (!injected) {
            injected = true;
            ((DayWiseFuelSummaryInjector) generatedComponent()).inject(((DayWiseFuelSummaryReportActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the platform default factory so ViewModelProvider(this) can also build
        // Hilt-provided view models.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
