/*
 * Handles the start button on the live-detection screen: it records a tracking point and launches
 * LivenessDetector. The detector's answer is only stored on the activity through its static
 * setters. A success stores the face as Base64 JPEG plus a compare flag, and a failure stores an
 * error-dialog flag.
 */
package app.apply;

import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;

import com.hi.apply.LiveDetectionActivity;

import java.io.ByteArrayOutputStream;

import liveness.LivenessDetector;

/**
 * Starts the liveness detector. Its face photo is left for onRestart to compare, or, when the
 * detection fails, the error dialog.
 */
public final class LivenessStartCallback implements View.OnClickListener {
    public final LiveDetectionActivity activity;

    public LivenessStartCallback(LiveDetectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.fillingPoint("start_apply_5_click_alive");
        LivenessDetector.start(activity, new LivenessDetector.Callback() {
            @Override
            public void onSuccess(Bitmap faceImage) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // JPEG at quality 90, then Base64 with NO_WRAP, so the string has no line breaks
                // and travels as one token.
                faceImage.compress(Bitmap.CompressFormat.JPEG, 90, out);
                LiveDetectionActivity.setFacePhotoBase64(activity, Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
                LiveDetectionActivity.setFaceCompareRequested(activity, true);
            }

            @Override
            public void onFailure(String reason) {
                // reason is not kept; only the flag is set.
                LiveDetectionActivity.setShowErrorDialog(activity, true);
            }
        });
    }
}
