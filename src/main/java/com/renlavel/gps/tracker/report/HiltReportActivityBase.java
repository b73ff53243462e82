package com.renlavel.gps.tracker.report;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Base for report activities that supplies the Hilt component and runs injection once.
 */
public abstract class HiltReportActivityBase extends BaseActivity implements sb.b_2 {
    private volatile ActivityComponentManager componentManager;
    
    private final Object lock = new Object();
    
    private boolean injected = false;
    
    HiltReportActivityBase() {
        super();
        // The listener registered here calls inject() when a context becomes available.
        this.setupInjection();
    }
    
    @Override
    public final Object r() {
        return this.getComponentManager().r();
    }
    
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory M() {
        return qb.a_2.a(this, super.M());
    }
    
    private void setupInjection() {
        this.v0(new b.b_2() {
            @Override
            public void a(@NonNull Context context) {
                HiltReportActivityBase.this.inject();
            }
        });
    }
    
    /**
     * Double-checked locking on lock. The volatile field makes the created manager visible across
     * threads, so each activity gets one manager.
     */
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }
    
    protected void inject() {
        // The flag makes repeated calls no-ops, so injection runs at most once per instance.
        if (!this.injected) {
            this.injected = true;
            ((AdasReportListener) this.r()).onAdasReportRequested((AdasReportActivity) sb.d_2.a(this));
        }
    }
}
