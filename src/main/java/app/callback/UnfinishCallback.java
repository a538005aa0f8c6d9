package app.callback;

import app.common.Logger;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.hi.dana.MainActivity;

public final class UnfinishCallback implements BridgeHandler {
    public final MainActivity mainActivity;

    public UnfinishCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void handler(String str, CallBackFunction function) {
        Logger.log("unFinish 接收回调=" + str);
        this.mainActivity.isFinish = false;
    }
}
