/*
 * Takes a batch of messages from the page as a JSON array and routes each one. Replies are matched
 * by responseId to the pending callbacks in the web view's responseCallbacks and then removed.
 * Calls go to the handler registered under their name, or to the default handler when the name is
 * empty. Each call gets a reply sink: SendResponseCallback when a callbackId is present,
 * EmptyResponseCallback otherwise.
 */
package app.jsbridge;

import android.text.TextUtils;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import java.util.List;

public class MessageDispatcher implements ResponseCallback {
    public final BridgeWebView webView;

    public MessageDispatcher(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void respond(String payload) {
        List<BridgeMessage> messages;
        try {
            // parseList already catches JSON errors, so malformed input normally produces an empty
            // list and the loop does not run.
            messages = BridgeMessage.parseList(payload);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (messages != null && messages.size() != 0) {
            for (int i = 0; i < messages.size(); i++) {
                BridgeMessage msg = messages.get(i);
                String responseId = msg.getResponseId();


                // A non-empty responseId marks a reply. Its pending callback is removed after it
                // runs, so each id is answered once.
                if (!TextUtils.isEmpty(responseId)) {
                    ResponseCallback responseFunction = webView.responseCallbacks.get(responseId);
                    responseFunction.respond(msg.getResponseData());
                    webView.responseCallbacks.remove(responseId);
                } else {
                    ResponseCallback responseFunction;
                    String callbackId = msg.getCallbackId();
                    if (!TextUtils.isEmpty(callbackId)) {
                        responseFunction = new SendResponseCallback(this, callbackId);
                    } else {
                        responseFunction = new EmptyResponseCallback(this);
                    }
                    MessageHandler handler;
                    if (!TextUtils.isEmpty(msg.getHandlerName())) {
                        // A named call with no registered handler gets a null here and is dropped;
                        // it does not fall back to the default handler.
                        handler = webView.messageHandlers.get(msg.getHandlerName());
                    } else {
                        handler = webView.defaultHandler;
                    }


                    if (handler != null) {
                        handler.handle(msg.getData(), responseFunction);
                    }
                }
            }
        }
    }

}
