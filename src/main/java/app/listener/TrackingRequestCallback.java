package app.listener;

import android.content.Context;

import app.common.Logger;
import app.main.base.ApiResponse;
import app.main.base.BaseCallback;

import com.hi.dana.basis.BaseActivity;

public final class TrackingRequestCallback extends BaseCallback<String> {

    public final BaseActivity activity;

    public TrackingRequestCallback(BaseActivity baseActivity, Context context) {
        super(context);
        this.activity = baseActivity;
    }

    /**
     * Logs only when the response is non-null and successful. Every other outcome is
     * dropped without any log.
     */
    @Override
    public void onResult(ApiResponse<String, String> response) {
        if (response != null) {
            if (response.isSuccess()) {
                Logger.e("埋点请求成功 = " + response);
            }
        }
    }
}
