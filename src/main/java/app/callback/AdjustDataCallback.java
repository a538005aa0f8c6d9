/*
 * Bridge handler that logs the incoming string and passes it unchanged to the activity's adjust
 * method.
 */
package app.callback;

import app.common.Logger;

import app.jsbridge.MessageHandler;
import app.jsbridge.ResponseCallback;

import com.hi.dana.MainActivity;

public final class AdjustDataCallback implements MessageHandler {

    public final MainActivity activity;

    public AdjustDataCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void handle(String str, ResponseCallback responseCallback) {
        Logger.e("shuju接受   =  " + str);
        // The response callback is never invoked, so the caller gets no reply.
        this.activity.adjust(str);
    }
}
