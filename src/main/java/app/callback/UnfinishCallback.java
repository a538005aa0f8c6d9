/*
 * Bridge handler that clears the main activity's isFinish flag, the opposite of FinishCallback; it
 * logs the payload and sends no response.
 */
package app.callback;

import app.common.Logger;

import app.jsbridge.MessageHandler;
import app.jsbridge.ResponseCallback;
import com.hi.dana.MainActivity;

public final class UnfinishCallback implements MessageHandler {
    public final MainActivity mainActivity;

    public UnfinishCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void handle(String str, ResponseCallback function) {
        Logger.log("unFinish 接收回调=" + str);
        this.mainActivity.isFinish = false;
    }
}
