/*
 * Activity base class that connects the maintenance screens to Hilt. The constructor registers a
 * context listener, so the first time a context becomes available the activity asks its component
 * for an ActivityInjector and injects itself. The component manager is built on first demand and
 * shared by generatedComponent() and inject(). The default view-model factory is wrapped so
 * Hilt-aware view models can be created for this activity.
 */
package com.renlavel.gps.tracker.maintenance;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

// Lazily creates the component manager and injects the activity once its context is available.
public abstract class InjectableActivity extends MaintenanceActivity implements GeneratedComponentManager {

	/**
	 * Volatile so the double-checked lock in getComponentManager publishes a fully built manager
	 * to other threads.
	 */
	private volatile ActivityComponentManager componentManager;
	private final Object componentManagerLock = new Object();
	/**
	 * Guards against injecting twice if the context callback fires more than once.
	 */
	private boolean injected = false;

	InjectableActivity() {
		setupInjection();
	}

	private void setupInjection() {
		addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
			@Override
			public void onContextAvailable(Context context) {
				inject();
			}
		});
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Wraps the platform's default factory rather than replacing it, so view models Hilt does
		// not know about still come from the default factory.
		return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

	/**
	 * The second null check inside the lock stops two racing threads from each creating a manager.
	 */
	public final ActivityComponentManager getComponentManager() {
		if (componentManager == null) {
			synchronized (componentManagerLock) {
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
	 * Only the first call injects. The component must implement ActivityInjector, and this
	 * instance is passed on as a MaintenanceAlertActivity.
	 */
	protected void inject() {
		if (!injected) {
			injected = true;
			((ActivityInjector) generatedComponent()).injectActivity(
					(MaintenanceAlertActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
		}
	}

	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}
}
