/*
 * Writes every log line under the single tag "hidana", errors at error level and the rest at debug
 * level.
 */
package app.common;

import android.util.Log;

public final class Logger {
    public static final String TAG = "hidana";

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
