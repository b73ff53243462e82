package com.renlavel.gps.tracker.com.renlavel.gps.tracker.report;

import android.content.Context;

import androidx.lifecycle.k0_2;

import com.renlavel.gps.tracker.report.BaseActivity;

import sb.b_2;

/**
 * Hilt base that injects ExpiringCoinReportActivity through a callback registered in the
 * constructor.
 */
public abstract class HiltExpiringCoinReportActivity extends BaseActivity implements b_2 {

    private final Object componentLock = new Object();
    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    private boolean injected = false;

    HiltExpiringCoinReportActivity(){
        registerInjectionCallback();
    }

    @Override
    public k0_2.b_2 M() {
        return qb.a_2.a(this, super.M());
    }

    private void registerInjectionCallback() {
        v0(new b.b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    /**
     * Double-checked creation. The volatile field and the lock leave exactly one manager even when
     * two threads ask at the same time.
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

    @Override
    public final Object r() {
        return getComponentManager().r();
    }

    /**
     * The flag makes repeated callbacks a no-op. The cast requires the runtime instance to be an
     * ExpiringCoinReportActivity.
     */
    protected void inject(){
        if (!injected){
            injected = true;
            ((ExpiringCoinReportComponent)r()).injectExpiringCoinReportActivity((ExpiringCoinReportActivity) sb.d_2.a(this));
        }
    }
}
