/*
 * Gives the dialog fragment a Hilt-aware context. On attach it wraps the host context through
 * FragmentComponentManager, then injects itself once as an AnalyticsFilterFragment through the
 * FragmentC component. getContext and the layout inflater both hand out wrappers, so lookups and
 * views made through them resolve against the fragment's component. The component itself is
 * created lazily behind a lock.
 */
package com.renlavel.gps.tracker.analyticsdashboard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.di.FragmentC;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of the analytics filter dialog (AnalyticsFilterFragment): wraps the host context for
 * Hilt, injects once on attach and gives view models the graph's factory.
 */
public abstract class HiltAnalyticsDashboardFragment extends DialogFragment implements GeneratedComponentManager {

    private final Object componentLock = new Object();
    private volatile FragmentComponentManager componentManager;
    private boolean injected = false;
    /**
     * Built on first attach and never reset, which is why the fragment must not be attached again
     * to a different activity.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix = false;

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when a wrapper already exists for another activity, because
        // the kept wrapper would still point at the old one.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach(context) can call the onAttach(Activity) override above, which already
        // wraps and injects. The null check in initializeComponentContext and the injected flag
        // turn these repeated steps into no-ops.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Returns null while detached, as a plain fragment would, unless the flag read at attach
        // turned the fix off; in that case the kept wrapper is still returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over a Hilt wrapper so views inflated for this fragment see the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((FragmentC) generatedComponent())
                    .injectAnalyticsFilterFragment(UnsafeCasts.<AnalyticsFilterFragment>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
