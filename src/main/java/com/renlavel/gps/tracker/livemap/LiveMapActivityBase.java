/*
 * Base class for LiveMapActivity that wires Hilt injection into the activity. The constructor
 * registers a listener so injection runs once, as soon as the activity gets a context. The
 * component manager is created lazily and shared through generatedComponent. The default
 * view-model factory is wrapped by Hilt's activity factory so injected view models can be created.
 */
package com.renlavel.gps.tracker.livemap;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.livemap.LiveTrackingActivity;

public abstract class LiveMapActivityBase extends LiveTrackingActivity implements dagger.hilt.internal.GeneratedComponentManager {
   /**
    * Guards injectActivity so repeated context callbacks inject only once.
    */
   private boolean injected = false;
   private final Object componentManagerLock = new Object();
   /**
    * Volatile so the double-checked locking in getComponentManager sees a fully built manager.
    */
   private volatile ActivityComponentManager componentManager;

   LiveMapActivityBase() {
      this.setupInjection();
   }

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
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * Double-checked locking: the unsynchronized check skips the lock once the manager exists.
    */
   public final ActivityComponentManager getComponentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   protected void injectActivity() {
      if (!this.injected) {
         this.injected = true;
         // The cast requires the runtime object to be a LiveMapActivity.
         LiveMapActivityInjector injector = (LiveMapActivityInjector) this.generatedComponent();
         LiveMapActivity hiltInjectorActivity = (LiveMapActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
         injector.injectLiveMapActivity(hiltInjectorActivity);
      }
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }
}
