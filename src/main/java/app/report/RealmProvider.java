/*
 * Holds an Android context and hands out Realm instances. createRealmConfig needs a context set;
 * it initialises Realm and installs a default configuration at schema version 2, which getRealm
 * then opens through Realm.getDefaultInstance. If that open throws, getRealm deletes the
 * application's configured database and opens again, so its stored data is lost in that case.
 */
package app.report;

import android.content.Context;

import com.renlavel.gps.tracker.BaseApplication;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public final class RealmProvider {
    public Context context;

    public RealmProvider() {
    }

    public RealmProvider(Context context) {
        // A null context leaves the field unset, and getContext then throws.
        if (context != null)
            setContext(context);
    }

    /**
     * When no context is set, kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException is called with the field name before null is returned.
     */
    public final Context getContext() {
        Context value = context;
        if (value != null) {
            return value;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
        return null;
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    public final Realm getRealm() {
        Realm value = null;
        try {
            Realm realm = Realm.getDefaultInstance();
            value = realm;
        } catch (Exception e) {
            RealmConfiguration config = BaseApplication.Companion.getRealmConfiguration();
            if (config != null) {
                // The database files are deleted before the retry. If the retry also throws, the
                // exception reaches the caller.
                Realm.deleteRealm(config);
            }
            Realm realm = Realm.getDefaultInstance();
            value = realm;
        }
        return value;
    }

    public final RealmConfiguration createRealmConfig() {
        Realm.init(getContext());
        // Installing this as the default makes later getDefaultInstance calls open this named
        // database.
        RealmConfiguration config = new RealmConfiguration.Builder().name("renlavel.realm").schemaVersion(2L).build();
        Realm.setDefaultConfiguration(config);

        return config;
    }
}
