package app.callback;

import com.github.lzyzsd.jsbridge.CallBackFunction;

public final class NoOpCallback implements CallBackFunction {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final void onCallBack(String data) {
    }
}
