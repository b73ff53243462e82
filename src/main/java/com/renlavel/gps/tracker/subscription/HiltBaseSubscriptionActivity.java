package com.renlavel.gps.tracker.subscription;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import b.b_2;

/**
 * Base that injects SubscriptionActivity through the callback passed in the constructor. The
 * component manager is created lazily on first use.
 */
public abstract class HiltBaseSubscriptionActivity extends SubscriptionTableActivity
        implements sb.b_2 {
    private final Object componentLock = new Object();

    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    private boolean injected = false;

    HiltBaseSubscriptionActivity() {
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

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qb.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking. The volatile field ensures at most one manager is created and that
     * other threads see it fully built.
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
     * The flag makes repeated callbacks a no-op. The cast fails with ClassCastException unless
     * this is a SubscriptionActivity.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((SubscriptionActivityInjector) r()).inject(
                    (SubscriptionActivity) sb.d_2.a(this));
        }
    }

    @Override
    public final Object r() {
        return getComponentManager().r();
    }
}
