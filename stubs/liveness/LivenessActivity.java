/*
 * Stand-in for the liveness-detection SDK (see LivenessDetector): its screen. With the camera
 * permission it answers a face image (an oval on a plain background), without it a failure.
 */
package liveness;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;

public class LivenessActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LivenessDetector.Callback callback = LivenessDetector.callback;
        LivenessDetector.callback = null;
        if (callback != null) {
            if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                // The face image is drawn here, the same on every call, rather than captured by
                // the camera and checked for liveness.
                Bitmap face = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(face);
                canvas.drawColor(Color.LTGRAY);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(Color.rgb(0xE0, 0xAC, 0x69));
                canvas.drawOval(40, 40, 200, 280, paint);
                callback.onSuccess(face);
            } else {
                callback.onFailure("Camera permission denied");
            }
        }
        finish();
    }
}
