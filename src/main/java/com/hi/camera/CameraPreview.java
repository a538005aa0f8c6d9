/*
 * Wraps the legacy android.hardware.Camera API in a SurfaceView. onStart opens camera 0, picks the
 * first focus mode from AutoFocusHandler's list that the device supports, starts the preview and
 * registers a shake listener; onStop undoes all of that. The camera field is the shared state,
 * where null means closed.
 */
package com.hi.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.camera.AutoFocusHandler;
import app.camera.CameraOpener;
import app.camera.PreviewRefocusAdapter;
import app.camera.ShakeDetector;

import java.io.IOException;
import java.util.List;

/**
 * The back camera's preview. It focuses in one of AutoFocusHandler's modes, focuses again when the
 * phone is shaken, and takes the photo.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    public interface PhotoCallback {
        /** photo is null when the camera gave no picture. */
        void onPhoto(Bitmap photo);
    }

    /**
     * null whenever the camera is closed or failed to start; onStart and surfaceCreated reuse it
     * when set.
     */
    public Camera camera;
    public final AutoFocusHandler focusHandler = new AutoFocusHandler();

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    /** Opens the camera and starts the preview; false when there is no camera to open. */
    public boolean onStart() {
        // An open camera is reused, so a second onStart does not open it again.
        if (camera == null) {
            camera = CameraOpener.open(0);
        }
        if (camera == null) {
            return false;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFocusModes();
        // The handler's list is in order of preference. The first supported mode is used, and when
        // none match the camera keeps its default mode.
        for (String mode : AutoFocusHandler.supportedFocusModes) {
            if (modes != null && modes.contains(mode)) {
                parameters.setFocusMode(mode);
                camera.setParameters(parameters);
                break;
            }
        }
        startPreview();
        ShakeDetector shakeDetector = ShakeDetector.getInstance(getContext());
        // The shake detector is shared through getInstance, so each onStart replaces its listener
        // with one for this preview.
        shakeDetector.setShakeListener(new PreviewRefocusAdapter(this));
        shakeDetector.onStart();
        return true;
    }

    /**
     * Shake refocusing stops first, then the camera is released so others can open it. When
     * already closed, only the detector is stopped.
     */
    public void onStop() {
        ShakeDetector.getInstance(getContext()).onStop();
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void refocus() {
        if (camera != null) {
            // Does nothing when the camera is closed.
            camera.autoFocus(focusHandler);
        }
    }

    public void takePhoto(PhotoCallback callback) {
        // The camera must be open, since it is not checked here. Only the JPEG callback is passed,
        // and the legacy API stops the preview after the picture.
        camera.takePicture(null, null, (data, cam) ->
                callback.onPhoto(data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length)));
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
            // Each preview start triggers one focus pass.
            refocus();
        } catch (IOException e) {
            // On failure the camera is released and the field cleared, so later refocus and onStop
            // calls see a closed camera.
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // When the surface appears after onStart, the preview is attached again now that there is
        // a surface to draw on.
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
