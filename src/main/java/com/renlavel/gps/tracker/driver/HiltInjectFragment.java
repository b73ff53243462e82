package com.renlavel.gps.tracker.driver;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.k0_2;

import dagger.hilt.android.internal.managers.f_2;

import sb.b_2;
import sb.c_2;

/**
 * Fragment base for the driver selection dialog. It wraps the host context for Hilt and injects
 * once, on whichever attach callback runs first.
 */
public abstract class HiltInjectFragment extends DriverListFragment implements b_2 {

    // Hilt setup.
    private volatile f_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;
    private ContextWrapper baseContext;
    private boolean contextAvailable = false;


    private void initContext() {
        // The context is built only once. contextAvailable is computed at the same time, so it
        // reflects super.F() at first setup.
        if (baseContext == null) {
            baseContext = f_2.b(super.F(), this);
            contextAvailable = nb.a_2.a(super.F());
        }
    }


    @Override
    public void A0(Activity activity) {
        super.A0(activity);
        ContextWrapper contextW = baseContext;
        // A repeated A0 must come with the activity that the existing baseContext wraps. Otherwise
        // the check passed to c_2.c fails with this message.
        c_2.c(
                contextW == null || f_2.d(contextW) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public void B0(Context context) {
        super.B0(context);
        initContext();
        inject();
    }

    @Override
    public Context F() {
        // Returns null only before any context exists. Once set up, callers always get the wrapped
        // baseContext, never the raw super context.
        if (super.F() == null && !this.contextAvailable) {
            return null;
        }
        initContext();
        return this.baseContext;
    }

    public final f_2 getComponentManager() {
        // Double-checked locking on the volatile field, so only one f_2 is created per fragment.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    protected void inject() {
        // The same run-once flag as the activity. It is set first, so a failed injection is not
        // retried.
        if (!injected) {
            injected = true;
            ((DriverFragmentComponent) this.r()).injectDriverFragment(((DriverSelectionDialogFragment) sb.d_2.a(this)));
        }
    }

    @Override
    public k0_2.b_2 M() {
        return qb.a_2.b(this, super.M());
    }

    @Override
    public LayoutInflater N0(Bundle bundle) {
        LayoutInflater inflater = super.N0(bundle);
        // Views inflated through this inflater get the context from f_2.c instead of the one the
        // super call used.
        LayoutInflater injectedinflater = inflater.cloneInContext(f_2.c(inflater, this));
        return injectedinflater;
    }

    @Override
    public final Object r() {
        return this.getComponentManager().r();
    }
}
