/*
 * Finishes every screen in ActivityStack, then every activity in the given activity's task
 * affinity, including ones that never registered.
 */
package app.core.util;

import android.app.Activity;

import app.common.ActivityStack;

public final class AppUtil {
    /**
     * Closes every open screen of the app.
     */
    public static void exitApp(Activity activity) {
        ActivityStack.getInstance().finishAll();
        activity.finishAffinity();
    }
}
