package app.jsbridge;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public class SendResponseCallback implements ResponseCallback {
    public final MessageDispatcher dispatcher;
    public final String callbackId;

    public SendResponseCallback(MessageDispatcher dispatcher, String callbackId) {
        this.dispatcher = dispatcher;
        this.callbackId = callbackId;
    }

    @Override
    public void respond(String responseData) {
        BridgeMessage responseMessage = new BridgeMessage();
        responseMessage.setResponseId(this.callbackId);
        responseMessage.setResponseData(responseData);
        BridgeWebView.a(this.dispatcher.webView, responseMessage);
    }

}
