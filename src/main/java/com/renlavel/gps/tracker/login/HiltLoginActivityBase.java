package com.renlavel.gps.tracker.login;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import sb.b_2;

public abstract class HiltLoginActivityBase extends LoginBaseActivity implements b_2 {
    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    HiltLoginActivityBase() {
        registerInjector();
    }

    // Injects the activity once a context is available.
    private void registerInjector() {
        v0(new b.b_2() {
            @Override
            public void a(Context context) {
                HiltLoginActivityBase.this.injectOnce();
            }
        });
    }

    public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    protected void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((LoginActivityComponent) r()).injectLoginActivity((LoginActivity) sb.d_2.a(this));
        }
    }

    @Override
    public final Object r() {
        return getComponentManager().r();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qb.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
