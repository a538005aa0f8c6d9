/*
 * Covers the KTP camera screen both ways. With CAMERA granted, the preview opens and a capture is
 * saved under AppConstants.idCardDir, then returned as photoPath with RESULT_OK. With the
 * permission refused, the screen closes with a toast.
 */
package com.hi.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import app.listener.AppConstants;

import com.hi.AppTestBase;
import com.hi.camera.CameraPreview;
import com.hi.dana.R;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class KtpPhotoTest extends AppTestBase {
    @Test
    public void withTheCameraAllowedTheCaptureIsSavedUnderIdcardAndReturned() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        KTPPhotoActivity screen = Robolectric.buildActivity(KTPPhotoActivity.class).setup().get();
        // The preview's camera field is filled later, so it is awaited before its shadow is
        // checked for preview and autofocus.
        await(() -> ((CameraPreview) screen.findViewById(R.id.cameraPreview)).camera != null);
        CameraPreview preview = screen.findViewById(R.id.cameraPreview);
        assertTrue(shadowOf(preview.camera).isPreviewing());
        assertTrue(shadowOf(preview.camera).hasRequestedAutoFocus());

        click(screen, R.id.takePhoto);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        File saved = new File(shadowOf(screen).getResultIntent().getStringExtra("photoPath"));
        assertEquals(new File(AppConstants.idCardDir), saved.getParentFile());
        assertTrue(saved.length() > 0);
    }

    @Test
    public void withoutTheCameraTheScreenCloses() {
        KTPPhotoActivity screen = Robolectric.buildActivity(KTPPhotoActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        // The screen's own request is answered by hand with -1, PackageManager.PERMISSION_DENIED,
        // after which the screen finishes.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});
        await(screen::isFinishing);
        assertEquals("Izinkan akses kamera untuk mengambil foto KTP", latestToast());
    }
}
