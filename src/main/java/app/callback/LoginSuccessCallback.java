/*
 * Bridge handler that saves the received string as the token and then reports an install with that
 * same string.
 */
package app.callback;

import app.common.AppInfo;
import app.common.Logger;
import app.common.PrefsHelper;

import app.jsbridge.MessageHandler;
import app.jsbridge.ResponseCallback;

import com.hi.dana.MainActivity;

public final class LoginSuccessCallback implements MessageHandler {

    public final MainActivity activity;

    public LoginSuccessCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void handle(String str, ResponseCallback responseCallback) {
        Logger.e("loginSuccess 接收回调=");
        // The raw payload is stored without any null or format check, and the same string goes to
        // reportInstall.
        PrefsHelper.getInstance(this.activity).putString("TOKEN", str);
        AppInfo appInfo = new AppInfo();
        appInfo.reportInstall(str);
    }
}
