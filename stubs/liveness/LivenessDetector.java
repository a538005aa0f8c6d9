/*
 * Stand-in for the liveness-detection SDK (a vendor service on the device's camera, not rebuilt
 * here). start() opens its screen, LivenessActivity, which answers a face image, or a failure when
 * the camera may not be used, and closes, so the calling screen comes back.
 */
package liveness;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

public final class LivenessDetector {
    public interface Callback {
        void onSuccess(Bitmap faceImage);

        void onFailure(String reason);
    }

    static Callback callback;

    public static void start(Activity activity, Callback resultCallback) {
        callback = resultCallback;
        activity.startActivity(new Intent(activity, LivenessActivity.class));
    }
}
