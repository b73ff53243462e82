package app.report;

import android.content.Context;

import com.renlavel.gps.tracker.BaseApplication;

import io.realm.a0_2;
import io.realm.h0_2;

public final class RealmProvider {
    public Context context;

    public RealmProvider() {
    }

    public RealmProvider(Context context) {
        if (context != null)
            setContext(context);
    }

    /**
     * When no context is set, pc.l_2.v is called with the field name before null is returned.
     */
    public final Context getContext() {
        Context value = context;
        if (value != null) {
            return value;
        }
        pc.l_2.v("context");
        return null;
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    /**
     * If the first a0_2.o0() throws, the application's configuration is passed to a0_2.o when
     * present and o0() is retried. An exception from the retry propagates.
     */
    public final a0_2 getRealm() {
        a0_2 value = null;
        try {
            a0_2 realm = a0_2.o0();
            value = realm;
        } catch (Exception e) {
            h0_2 config = BaseApplication.Companion.getRealmConfiguration();
            if (config != null) {
                a0_2.o(config);
            }
            a0_2 realm = a0_2.o0();
            value = realm;
        }
        return value;
    }

    /**
     * Requires a context to be set first. Builds a configuration with the fixed file name and
     * value 2L shown, then passes it to a0_2.v0 before returning it.
     */
    public final h0_2 createRealmConfig() {
        a0_2.r0(getContext());
        h0_2 config = new h0_2.a_2().c("renlavel.realm").d(2L).a();
        a0_2.v0(config);

        return config;
    }
}
