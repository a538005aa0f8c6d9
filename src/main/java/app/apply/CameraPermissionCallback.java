/*
 * Reacts to the camera permission request from the KTP info screen: when every requested
 * permission is granted it opens the KTP photo screen under request code 1001, and any denial
 * shows a toast.
 */
package app.apply;

import android.content.Intent;

import app.callback.ToastUtil;
import app.core.util.PermissionListener;

import com.hi.apply.KTPInfoActivity;
import com.hi.apply.KTPPhotoActivity;

import java.util.List;

/**
 * With the camera allowed, opens the KTP camera for result 1001.
 */
public final class CameraPermissionCallback implements PermissionListener {
    public final KTPInfoActivity activity;

    public CameraPermissionCallback(KTPInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(List<String> granted, boolean all) {
        // A partial grant opens nothing and shows no toast.
        if (all) {
            activity.startActivityForResult(new Intent(activity, KTPPhotoActivity.class), 1001);
        }
    }

    @Override
    public void onDenied(List<String> denied, boolean never) {
        ToastUtil.showShortToast("Izinkan akses kamera untuk mengambil foto KTP");
    }
}
