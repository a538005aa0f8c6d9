/*
 * Wraps Camera.open so that any exception while opening the camera with the given id gives null
 * instead of being thrown.
 */
package app.camera;

import android.hardware.Camera;

public class CameraOpener {
    // Returns null when the camera cannot be opened.
    public static Camera open(int id) {
        Camera camera = null;
        try {
            camera = Camera.open(id);
        } catch (Exception e) {

        }
        return camera;
    }
}
