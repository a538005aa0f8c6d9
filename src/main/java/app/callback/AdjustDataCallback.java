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

    /**
     * Logs the payload, then passes it unchanged to MainActivity.adjust. A null payload is passed
     * on as well.
     */
    @Override
    public final void handle(String str, ResponseCallback responseCallback) {
        StringBuilder sb = new StringBuilder();
        sb.append("shuju接受   =  ");
        sb.append(str);
        Logger.e(sb.toString());
        this.activity.adjust(str);
    }
}
