/*
 * Hilt-style base that creates an ActivityComponentManager lazily and injects once, when the
 * activity's context becomes available. The constructor registers the listener. inject casts the
 * generated component to AdasReportListener and hands it this activity as an AdasReportActivity.
 * Default ViewModel factories are also routed through Hilt's activity factory.
 */
package com.renlavel.gps.tracker.report;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltReportActivityBase extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
    private volatile ActivityComponentManager componentManager;
    
    private final Object lock = new Object();
    
    private boolean injected = false;
    
    /**
     * The listener is registered in the constructor so that injection runs as soon as a context is
     * attached, before the subclass's onCreate work.
     */
    HiltReportActivityBase() {
        super();
        this.setupInjection();
    }
    
    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }
    
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    private void setupInjection() {
        this.addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(@NonNull Context context) {
                HiltReportActivityBase.this.inject();
            }
        });
    }
    
    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets other threads see the finished manager,
        // and the private lock makes sure only one manager is created.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }
    
    /**
     * The injected flag limits injection to the first call. The cast requires the runtime instance
     * to be an AdasReportActivity.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((AdasReportListener) this.generatedComponent()).onAdasReportRequested((AdasReportActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
