/*
 * Holds one ApplicationComponentManager whose supplier builds AppComponent over an
 * ApplicationContextModule of this application. The runtime calls that supplier when
 * generatedComponent is first asked for, and hiltInternalInject injects through the result once.
 */
package di;

import android.app.Application;

import com.renlavel.gps.tracker.BaseApplication;

import app.di.AppComponent;
import app.di.SingletonC;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of BaseApplication (Hilt_BaseApplication in Hilt's shape). It builds the app's graph,
 * AppComponent, the first time the hilt-android runtime asks for it, and injects the application
 * before BaseApplication.onCreate runs its own code.
 */
public abstract class DiApplication extends Application implements GeneratedComponentManagerHolder {
    /**
     * Turns hiltInternalInject into a no-op after its first call, so the application is injected
     * at most once.
     */
    private boolean injected = false;

    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            // Passing DiApplication.this makes this application instance the graph's application
            // context.
            return AppComponent.builder()
                    .applicationContextModule(new ApplicationContextModule(DiApplication.this))
                    .build();
        }
    });

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Must come before super.onCreate, since BaseApplication's onCreate calls super first and
        // then relies on its injected fields.
        hiltInternalInject();
        super.onCreate();
    }

    protected void hiltInternalInject() {
        // The casts assume the built component is a SingletonC and this object a BaseApplication;
        // otherwise a ClassCastException is thrown here at startup.
        if (!injected) {
            injected = true;
            ((SingletonC) generatedComponent()).injectApplication((BaseApplication) UnsafeCasts.unsafeCast(this));
        }
    }
}
