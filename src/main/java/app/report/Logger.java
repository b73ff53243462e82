package app.report;

import android.util.Log;

public final class Logger {
    // Logging is switched off.
    private static final boolean DEBUG = false;
    public static final Logger INSTANCE = new Logger();
    /** The same instance under the name the Java screens call through (Logger.Companion.info). */
    public static final Logger Companion = INSTANCE;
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

    public static void debug(String message) {
        if (DEBUG) {
            Log.d(TAG, message);
        }

    }

    public static void info(String message) {
        if (DEBUG) {
            Log.i(TAG, message);
        }

    }
}
