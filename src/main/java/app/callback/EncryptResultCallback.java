package app.callback;

import app.common.CryptoUtils;
import app.common.Logger;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public final class EncryptResultCallback implements BridgeHandler {
    public static final EncryptResultCallback INSTANCE = new EncryptResultCallback();

    @Override
    public final void handler(String data, CallBackFunction function) {
        Logger.log("encrypt 接收回调=" + data);
        final String body1 = CryptoUtils.encryptJsonPayload(data);
        function.onCallBack(body1);
        Logger.log("encrypt 接收回调=" + body1);
    }
}
