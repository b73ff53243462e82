package com.renlavel.gps.tracker.livemap;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.a_2;

import app.livemap.LiveTrackingActivity;

public abstract class LiveMapActivityBase extends LiveTrackingActivity implements sb.b_2 {
   private boolean injected = false;
   private final Object componentManagerLock = new Object();
   private volatile a_2 componentManager;

   LiveMapActivityBase() {
      this.setupInjection();
   }

   /**
    * Injection waits until a context is available, because the activity has none while it is being
    * constructed.
    */
   private void setupInjection() {
      this.addOnContextAvailableListener(
         new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
               LiveMapActivityBase.this.injectActivity();
            }
         }
      );
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return qb.a_2.a(this, super.getDefaultViewModelProviderFactory());
   }

   public final a_2 getComponentManager() {
      // Double-checked locking. volatile on componentManager makes the instance built inside the
      // lock visible to other threads.
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   protected a_2 createComponentManager() {
      return new a_2(this);
   }

   protected void injectActivity() {
      // The flag limits injection to a single run even if the listener fires again.
      if (!this.injected) {
         this.injected = true;
         LiveMapActivityInjector injector = (LiveMapActivityInjector) this.r();
         LiveMapActivity hiltInjectorActivity = (LiveMapActivity) sb.d_2.a(this);
         injector.injectLiveMapActivity(hiltInjectorActivity);
      }
   }

   @Override
   public final Object r() {
      return this.getComponentManager().r();
   }
}
