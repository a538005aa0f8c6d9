/*
 * Response callback that only logs a message when the ApiResponse reports success; failed
 * responses and the response body are ignored.
 */
package app.callback;

import android.content.Context;

import app.common.Logger;
import app.main.base.ApiResponse;
import app.main.base.BaseCallback;

import com.hi.dana.SplashActivity;

public class LogOnSuccessCallback extends BaseCallback<String> {
    public final SplashActivity splashActivity;

    public LogOnSuccessCallback(SplashActivity splashActivity, Context context) {
        super(context);
        this.splashActivity = splashActivity;
    }

    @Override
    public void onResult(ApiResponse<String, String> response) {
        if (response.isSuccess()) {
            Logger.log("埋点成功");
        }
    }
}
