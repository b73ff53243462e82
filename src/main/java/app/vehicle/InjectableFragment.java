/*
 * Base fragment that wires Hilt dependency injection into the vehicle action fragment hierarchy.
 * On attach it wraps the host context in a Hilt fragment context and then injects once through the
 * component's FragmentInjector, treating this instance as a VehicleListFragment. getContext, the
 * layout inflater and the default ViewModel factory all go through that wrapper or component. The
 * component manager is created lazily and shared by every caller.
 */
package app.vehicle;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableFragment extends VehicleActionFragment implements dagger.hilt.internal.GeneratedComponentManager {

    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;
    private ContextWrapper contextWrapper;
    private boolean hasBaseContext;

    /**
     * The wrapper is built once per instance, and later attaches reuse it.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Because the wrapper is never rebuilt, a fragment instance may only be reattached to the
        // activity it first wrapped, or this check fails.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        // No wrapped context while detached, unless the flag says otherwise
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The inflater is cloned so that views inflated for this fragment see the Hilt-wrapped
        // context rather than the plain one.
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets the fast path skip the lock, and the
        // second check inside stops two threads from each creating a manager.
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

    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before injecting, so a repeated attach or a re-entrant call does not
            // inject twice.
            injected = true;
            
            ((FragmentInjector) this.generatedComponent()).inject((VehicleListFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
    }
}
