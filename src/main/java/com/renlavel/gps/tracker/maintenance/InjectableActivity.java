package com.renlavel.gps.tracker.maintenance;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import sb.b_2;

// Lazily creates the component manager and injects the activity once its context is available.
public abstract class InjectableActivity extends MaintenanceActivity implements b_2 {

	/**
	 * volatile lets another thread that skips the lock see a fully built manager.
	 */
	private volatile ActivityComponentManager componentManager;
	private final Object componentManagerLock = new Object();
	private boolean injected = false;

	InjectableActivity() {
		setupInjection();
	}

	private void setupInjection() {
		v0(new b.b_2() {
			@Override
			public void a(Context context) {
				inject();
			}
		});
	}

	@Override
	public ViewModelProvider.Factory M() {
		return qb.a_2.a(this, super.M());
	}

	public final ActivityComponentManager getComponentManager() {
		if (componentManager == null) {
			// The second null check inside the lock stops two threads from each creating a
			// manager.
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

	protected void inject() {
		// The flag limits injection to one run even if the callback fires more than once.
		if (!injected) {
			injected = true;
			((ActivityInjector) r()).injectActivity(
					(MaintenanceAlertActivity) sb.d_2.a(this));
		}
	}

	@Override
	public final Object r() {
		return getComponentManager().r();
	}
}
