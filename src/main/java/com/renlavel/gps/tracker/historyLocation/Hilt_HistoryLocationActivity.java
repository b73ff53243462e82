package com.renlavel.gps.tracker.historyLocation;

import android.content.Context;

import androidx.lifecycle.k0_2;

import com.renlavel.gps.tracker.home.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import qb.a_2;

import sb.b_2;
import sb.d_2;

/**
 * Base for HistoryLocationActivity; inject casts this to HistoryLocationActivity, so only that
 * class may extend it.
 */
public abstract class Hilt_HistoryLocationActivity extends BaseActivity implements b_2 {
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    Hilt_HistoryLocationActivity() {
        this.setupInjection();
    }

    /**
     * Registered from the constructor; the callback calls inject, and the injected flag keeps
     * repeated callbacks to a single injection.
     */
    private void setupInjection() {
        v0(new b.b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    /**
     * Double-checked locking: the volatile field plus componentLock make concurrent first callers
     * share one manager.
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

    /**
     * The flag is plain and unsynchronized, so a second call after the first is a no-op.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((HistoryLocationActivityInjector) r())
                    .inject((HistoryLocationActivity) d_2.a(this));
        }
    }

    @Override
    public k0_2.b_2 M() {
        return a_2.a(this, super.M());
    }

    @Override
    public final Object r() {
        return getComponentManager().generatedComponent();
    }
}
