/*
 * Camera auto-focus callback that keeps the focus mode names "auto" and "macro" in a shared
 * collection and ignores the focus result.
 */
package app.camera;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.Collection;

public class AutoFocusHandler implements Camera.AutoFocusCallback {
    public static final Collection<String> supportedFocusModes = new ArrayList<>(2);

    static {
        supportedFocusModes.add("auto");
        supportedFocusModes.add("macro");
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
    }

    public void stop() {
        throw null;
    }
}
