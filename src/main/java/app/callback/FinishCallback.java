/*
 * Bridge handler that sets the main activity's isFinish flag when the page sends a finish message,
 * logging the payload and never responding; UnfinishCallback clears the same flag.
 */
package app.callback;

import app.common.Logger;

import app.jsbridge.MessageHandler;
import app.jsbridge.ResponseCallback;
import com.hi.dana.MainActivity;

public final class FinishCallback implements MessageHandler {
    public final MainActivity mainActivity;

    public FinishCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void handle(String data, ResponseCallback function) {
        Logger.log("finish 接收回调=" + data);
        mainActivity.isFinish = true;
    }
}
