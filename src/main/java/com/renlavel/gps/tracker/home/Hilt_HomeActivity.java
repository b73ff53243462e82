package com.renlavel.gps.tracker.home;

import android.content.Context;

import androidx.lifecycle.k0_2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import qb.a_2;

import sb.b_2;
import sb.d_2;

/**
 * Base for HomeActivity; inject casts this to HomeActivity and r() to HomeActivityInjector, so
 * only HomeActivity may extend it.
 */
public abstract class Hilt_HomeActivity extends DrawerHomeActivity implements b_2 {
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    Hilt_HomeActivity() {
        this.setupInjection();
    }

    /**
     * The callback calls inject, and the injected flag keeps it to one run.
     */
    private void setupInjection() {
        v0(new b.b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    @Override
    public k0_2.b_2 M() {
        return a_2.a(this, super.M());
    }

    /**
     * Double-checked locking: the volatile field plus componentLock ensure a single manager even
     * with concurrent first calls.
     */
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

    protected void inject() {
        if (!injected) {
            injected = true;
            ((HomeActivityInjector) r()).inject((HomeActivity) d_2.a(this));
        }
    }

    @Override
    public final Object r() {
        return getComponentManager().generatedComponent();
    }
}
