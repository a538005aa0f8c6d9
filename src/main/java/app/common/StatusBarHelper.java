/*
 * Sets the colour of an activity's status bar.
 */
package app.common;

import android.app.Activity;
import android.graphics.Color;
import android.view.WindowManager;

public final class StatusBarHelper {
    /**
     * Colours the status bar, darkened by alpha (0 keeps the colour, 255 is black).
     */
    public static void setColor(Activity activity, int color, int alpha) {
        // keep is the share of each channel left. For example, alpha 51 gives 0.8, so a red of 200
        // becomes 160.
        float keep = 1 - alpha / 255f;
        // The window must draw system bar backgrounds for setStatusBarColor to take effect.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.rgb((int) (Color.red(color) * keep),
                (int) (Color.green(color) * keep), (int) (Color.blue(color) * keep)));
    }
}
