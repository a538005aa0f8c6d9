/*
 * Connects ShakeDetector to the camera preview by calling CameraPreview.refocus on every detected
 * shake.
 */
package app.camera;

import com.hi.camera.CameraPreview;

public class PreviewRefocusAdapter implements ShakeDetector.OnShakeListener {
    public final CameraPreview cameraPreview;

    public PreviewRefocusAdapter(CameraPreview preview) {
        cameraPreview = preview;
    }

    @Override
    public void onShake() {
        cameraPreview.refocus();
    }
}
