package com.renlavel.gps.tracker.driver;

import android.content.Context;

import androidx.lifecycle.k0_2;

import dagger.hilt.android.internal.managers.a_2;

import sb.b_2;

/**
 * Base for the driver list activity. The component manager is built lazily, and injection runs
 * once through the listener registered in the constructor.
 */
public abstract class HiltInjectActivity extends DriverListActivity2 implements b_2 {
    // Hilt setup.
    private volatile a_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    HiltInjectActivity() {
        // Registered in the constructor, so the listener is in place before any callback that v0
        // may trigger.
        registerInjector();
    }

    private void registerInjector() {
        v0(
                new b.b_2() {
                    @Override
                    public void a(Context context) {
                        inject();
                    }
                });
    }

    @Override
    public k0_2.b_2 M() {
        return qb.a_2.a(this, super.M());
    }

    public final a_2 getComponentManager() {
        // Double-checked locking. The field is volatile, so the unlocked read sees a fully built
        // instance, and only one a_2 is ever created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected a_2 createComponentManager() {
        return new a_2(this);
    }

    protected void inject() {
        // The flag is set before the injection call, so later calls do nothing, even if the first
        // call threw.
        if (!injected) {
            injected = true;
            ((DriverListComponent) this.r()).injectDriverListActivity(((DriverListActivity) sb.d_2.a(this)));
        }
    }

    @Override
    public final Object r() {
        return this.getComponentManager().r();
    }
}
