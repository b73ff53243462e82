package com.renlavel.gps.tracker.temperature;

import android.content.Context;

import androidx.lifecycle.k0_2;

import com.renlavel.gps.tracker.fuel.MapBaseActivity;

import dagger.hilt.android.internal.managers.a_2;

/**
 * Injection base for the temperature report. It creates the component manager lazily and injects
 * the activity at most once.
 */
public abstract class TemperatureReportBaseActivity extends MapBaseActivity implements sb.b_2 {
  private volatile a_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  TemperatureReportBaseActivity() {
    initInjection();
  }

  private void initInjection() {
    v0(new b.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  public final a_2 getComponentManager() {
    // Double-checked locking. componentManager is volatile, so a thread passing the first check
    // never sees a half-built manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected a_2 createComponentManager() {
    return new a_2(this);
  }

  protected void inject() {
    // The flag limits injection to one run even if the registered callback fires more than once.
    if (!injected) {
      injected = true;
      ((TemperatureReportInjector) r()).inject((TemperatureReportActivity) sb.d_2.a(this));
    }
  }

  @Override
  public k0_2.b_2 M() {
    return qb.a_2.a(this, super.M());
  }

  @Override
  public final Object r() {
    return getComponentManager().r();
  }
}
