/*
 * Runs the KTP photo screen once the camera permission answer arrives. On grant it starts the
 * CameraPreview and wires the take-photo button. Each shot is saved as a JPEG under
 * AppConstants.idCardDir, after which the camera is released and the screen finishes with
 * RESULT_OK. A denial, or a camera that cannot open, ends the screen with no result.
 */
package app.apply;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import app.callback.ToastUtil;
import app.camera.BitmapSaver;
import app.core.util.PermissionListener;
import app.listener.AppConstants;

import com.hi.apply.KTPPhotoActivity;
import com.hi.camera.CameraPreview;
import com.hi.dana.R;

import java.util.List;

/**
 * With the camera allowed, starts the preview; the photo button saves the picture in the idcard
 * folder and returns its path as "photoPath".
 */
public final class PhotoPermissionCallback implements PermissionListener {
    public final KTPPhotoActivity activity;

    public PhotoPermissionCallback(KTPPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(List<String> granted, boolean all) {
        CameraPreview preview = activity.findViewById(R.id.cameraPreview);
        // onStart is false when no camera could be opened, and the screen then closes rather than
        // showing an empty preview.
        if (!preview.onStart()) {
            ToastUtil.showShortToast("Kamera tidak dapat dibuka");
            activity.finish();
            return;
        }
        activity.findViewById(R.id.takePhoto).setOnClickListener(v -> preview.takePhoto(photo -> {
            // Each shot gets a new name from the millisecond clock, so earlier photos are kept
            // unless two shots fall in the same millisecond.
            String path = AppConstants.idCardDir + "/ktp_" + System.currentTimeMillis() + ".jpg";
            if (BitmapSaver.saveBitmap(photo, path, Bitmap.CompressFormat.JPEG)) {
                // The camera is stopped only after a successful save; on failure it stays open and
                // the button can be pressed again.
                preview.onStop();
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("photoPath", path));
                activity.finish();
            } else {
                ToastUtil.showShortToast("Gagal mengambil foto, silakan coba lagi");
            }
        }));
    }

    @Override
    public void onDenied(List<String> denied, boolean never) {
        ToastUtil.showShortToast("Izinkan akses kamera untuk mengambil foto KTP");
        // Finishing without setResult hands RESULT_CANCELED back to the KTP info screen.
        activity.finish();
    }
}
