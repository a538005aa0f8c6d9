/*
 * Handles the server's reply to the application sent from the live-detection screen. It reaches
 * that screen through the LiveDetectionCallback it is given, closes its loading dialog, and then
 * either records a tracking point and opens the credit-success screen or shows the error as a
 * toast.
 */
package app.apply;

import android.content.Context;
import android.content.Intent;

import app.callback.ToastUtil;
import app.main.base.ApiResponse;
import app.main.base.BaseCallback;

import com.hi.apply.CreditSuccessActivity;
import com.hi.apply.LiveDetectionActivity;
import com.hi.dana.data.BaseData;

/**
 * The answer to a re-apply (type 10086) submitted from the live-detection step.
 */
public class ApplySuccessCallback extends BaseCallback<BaseData> {
    public final LiveDetectionCallback liveDetectionCallback;

    public ApplySuccessCallback(LiveDetectionCallback liveDetectionCallback, Context context) {
        super(context);
        this.liveDetectionCallback = liveDetectionCallback;
    }

    @Override
    public void onResult(ApiResponse<BaseData, String> response) {
        LiveDetectionActivity activity = liveDetectionCallback.activity;
        // The dialog may not exist, so it is checked first; it is dismissed on success and failure
        // alike.
        if (LiveDetectionActivity.getLoadingDialog(activity) != null) {
            LiveDetectionActivity.getLoadingDialog(activity).dismiss();
        }
        if (response.isSuccess()) {
            activity.fillingPoint("start_apply_success");
            activity.startActivity(new Intent(activity, CreditSuccessActivity.class));
        } else {
            // The message comes from BaseCallback: the server's msg, "HTTP " plus the status when
            // the body can't be parsed, or the exception text.
            ToastUtil.showShortToast(response.getErrorMessage());
        }
    }
}
