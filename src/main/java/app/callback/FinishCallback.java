package app.callback;

import app.common.Logger;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.hi.dana.MainActivity;

public final class FinishCallback implements BridgeHandler {
    public final MainActivity mainActivity;

    public FinishCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void handler(String data, CallBackFunction function) {
        Logger.log("finish 接收回调=" + data);
        mainActivity.isFinish = true;
    }
}
