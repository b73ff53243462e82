package com.renlavel.gps.tracker.fuel;

import android.content.Context;

import androidx.lifecycle.k0_2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import sb.b_2;

/**
 * Base for FuelChartReportActivity that runs member injection once through the activity's
 * component manager.
 */
public abstract class HiltFuelChartReportActivityBase extends MapBaseActivity implements
        b_2 {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    HiltFuelChartReportActivityBase() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        // The callback handed to v0 runs inject, and repeated runs are no-ops because of the
        // injected flag.
        v0(new b.b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    /**
     * Double-checked locking: the volatile field publishes the manager built under the lock, so
     * only one is created.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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
        // The flag is set first, so injection happens at most once. r() must implement
        // FuelChartReportActivityInjector, or the cast throws ClassCastException.
        if (!injected) {
            injected = true;
            ((FuelChartReportActivityInjector) r())
                    .inject((FuelChartReportActivity) sb.d_2.a(this));
        }
    }

    @Override
    public k0_2.b_2 M() {
        return qb.a_2.a(this, super.M());
    }

    @Override
    public final Object r() {
        return getComponentManager().r();
    }
}
