package app.callback;

import app.common.Logger;

import app.jsbridge.a_2;
import app.jsbridge.g_2;

import com.hi.dana.MainActivity;

public final class AdjustDataCallback implements a_2 {

    public final MainActivity activity;

    public AdjustDataCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Logs the payload, then passes it unchanged to MainActivity.adjust. A null payload is passed
     * on as well.
     */
    @Override
    public final void a(String str, g_2 responseCallback) {
        StringBuilder sb = new StringBuilder();
        sb.append("shuju接受   =  ");
        sb.append(str);
        Logger.e(sb.toString());
        this.activity.adjust(str);
    }
}
