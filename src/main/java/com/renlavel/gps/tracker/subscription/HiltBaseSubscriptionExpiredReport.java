package com.renlavel.gps.tracker.subscription;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import b.b_2;
import com.renlavel.gps.tracker.home.BaseActivity;

/**
 * Base that injects SubscriptionExpiredReport through the callback passed in the constructor. The
 * component manager is created lazily on first use.
 */
public abstract class HiltBaseSubscriptionExpiredReport extends BaseActivity
        implements sb.b_2 {
    private final Object componentLock = new Object();

    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    private boolean injected = false;

    HiltBaseSubscriptionExpiredReport() {
        super();
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        v0(new b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    /**
     * Double-checked locking on componentLock. The volatile field keeps it to a single manager
     * that all threads see fully built.
     */
    public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    /**
     * Injection runs at most once per instance. The cast requires this object to be a
     * SubscriptionExpiredReport.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((SubscriptionExpiredReportInjector) r()).inject(
                    (SubscriptionExpiredReport) sb.d_2.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qb.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object r() {
        return getComponentManager().r();
    }
}
