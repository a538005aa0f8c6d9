/*
 * Stand-in for the Octopus SDK host (a vendor SDK, not served): its log.
 */
package app.util;

import android.util.Log;

public final class AppLog {
    public static void debug(String message) {
        Log.d("octopus", message);
    }

    public static void info(String message) {
        Log.i("octopus", message);
    }
}
