package app.callback;

import android.content.Context;

import app.common.Logger;
import app.core.request.BaseCallback;
import app.network.http.model.Response;

import com.hi.dana.SplashActivity;

public class LogOnSuccessCallback extends BaseCallback<String> {
    public final SplashActivity splashActivity;

    public LogOnSuccessCallback(SplashActivity splashActivity, Context context) {
        super(context);
        this.splashActivity = splashActivity;
    }

    @Override
    public void onResponse(Response<String, String> response) {
        if (response.isSuccessful()) {
            Logger.log("埋点成功");
        }
    }
}
