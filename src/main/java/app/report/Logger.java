package app.report;

import android.util.Log;

public final class Logger {
    // Logging is switched off.
    private static final boolean DEBUG = false;
    public static final Logger INSTANCE = new Logger();
    private static final String TAG = "gps";

    private Logger() {
    }

    /**
     * Messages are dropped unless DEBUG is true, but callers still pay for building the string.
     */
    public static void error(String message) {
        if (DEBUG) {
            Log.e(TAG, message);
        }

    }

    public static void info(String message) {
        if (DEBUG) {
            Log.i(TAG, message);
        }

    }
}
