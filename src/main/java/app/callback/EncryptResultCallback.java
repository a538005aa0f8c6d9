/*
 * Bridge handler that encrypts the JSON string the page sends, using
 * CryptoUtils.encryptJsonPayload, and responds with the result, logging both the input and the
 * encrypted output.
 */
package app.callback;

import app.common.CryptoUtils;
import app.common.Logger;

import app.jsbridge.MessageHandler;
import app.jsbridge.ResponseCallback;

public final class EncryptResultCallback implements MessageHandler {
    public static final EncryptResultCallback INSTANCE = new EncryptResultCallback();

    @Override
    public final void handle(String data, ResponseCallback function) {
        Logger.log("encrypt 接收回调=" + data);
        final String body1 = CryptoUtils.encryptJsonPayload(data);
        function.respond(body1);
        Logger.log("encrypt 接收回调=" + body1);
    }
}
