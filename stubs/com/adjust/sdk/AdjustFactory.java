/*
 * Stand-in for the Adjust SDK (see Adjust): the SDK's logger.
 */
package com.adjust.sdk;

import android.util.Log;

public final class AdjustFactory {
    public interface Logger {
        void warn(String message, Object... parameters);
    }

    private static final Logger LOGGER = (message, parameters) -> Log.w("Adjust", String.format(message, parameters));

    public static Logger getLogger() {
        return LOGGER;
    }
}
