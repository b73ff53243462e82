/*
 * Applies an app language to a context. wrapContext saves the language to PrefStore and then
 * applies it, while attachBaseContext reapplies the saved language without writing it. Both go
 * through updateResources, which also changes the JVM default locale.
 */
package com.renlavel.gps.tracker.home;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import app.report.PrefStore;

import java.util.Locale;

public final class LocaleHelper {

    public static final LocaleHelper INSTANCE = new LocaleHelper();

    private LocaleHelper() {}

    private final void setLanguagePreference(String language) {
        PrefStore.accessor.setLanguage(language);
    }

    public static final Context wrapContext(Context mContext, String language) {
        INSTANCE.setLanguagePreference(language);
        return INSTANCE.updateResources(mContext, language);
    }

    private final Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        config.setLayoutDirection(locale);

        // From API 27 a new context carrying the locale is returned; below that the existing
        // resources are updated in place and the same context comes back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            config.setLocale(locale);
            context = context.createConfigurationContext(config);
        } else {
            config.locale = locale;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }

        return context;
    }

    public final String getLanguage() {
        // String.valueOf turns a null stored value into the text "null".
        return String.valueOf(PrefStore.accessor.getLanguage());
    }

    public final Context attachBaseContext(Context mContext) {
        return updateResources(mContext, getLanguage());
    }
}
