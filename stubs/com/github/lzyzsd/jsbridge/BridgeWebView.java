/*
 * Stand-in for the JsBridge WebView library (not served by any registry). The page and the app talk
 * through URLs: the app runs javascript: calls on the page; the page asks the app to fetch its
 * queue (yy://__QUEUE_MESSAGE__/) and hands it back (yy://return/_fetchQueue/<json>), which
 * BridgeWebViewClient passes to app.jsbridge.MessageDispatcher. Messages sent before the page has
 * loaded wait in startupMessages.
 */
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebView;

import app.jsbridge.BridgeMessage;
import app.jsbridge.DefaultMessageHandler;
import app.jsbridge.MessageDispatcher;
import app.jsbridge.MessageHandler;
import app.jsbridge.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {
    public static final String RETURN_PREFIX = "yy://return/";
    public static final String QUEUE_MESSAGE = "yy://__QUEUE_MESSAGE__/";
    public static final String FETCH_QUEUE = "javascript:WebViewJavascriptBridge._fetchQueue();";

    public final Map<String, ResponseCallback> responseCallbacks = new HashMap<>();
    public final Map<String, MessageHandler> messageHandlers = new HashMap<>();
    public MessageHandler defaultHandler = new DefaultMessageHandler();
    public List<BridgeMessage> startupMessages = new ArrayList<>();
    private long uniqueId;

    public BridgeWebView(Context context) {
        this(context, null);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, MessageHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    public void callHandler(String handlerName, String data, ResponseCallback callback) {
        BridgeMessage message = new BridgeMessage();
        message.setHandlerName(handlerName);
        message.setData(data);
        if (callback != null) {
            String callbackId = "JAVA_CB_" + (++uniqueId) + "_" + System.currentTimeMillis();
            responseCallbacks.put(callbackId, callback);
            message.setCallbackId(callbackId);
        }
        queueMessage(message);
    }

    /** Sends a message (or a response) to the page. */
    public void queueMessage(BridgeMessage message) {
        if (startupMessages != null) {
            startupMessages.add(message);
        } else {
            String json = message.toJson().replace("\\", "\\\\").replace("'", "\\'");
            runOnMain("javascript:WebViewJavascriptBridge._handleMessageFromNative('" + json + "');");
        }
    }

    /** The page has loaded: messages sent before now go out. */
    void onPageLoaded() {
        List<BridgeMessage> waiting = startupMessages;
        startupMessages = null;
        if (waiting != null) {
            for (BridgeMessage message : waiting) {
                queueMessage(message);
            }
        }
    }

    /** The page has messages queued: ask for them; its answer goes to MessageDispatcher. */
    void flushMessageQueue() {
        loadUrl(FETCH_QUEUE, new MessageDispatcher(this));
    }

    public void loadUrl(String jsUrl, ResponseCallback returnCallback) {
        runOnMain(jsUrl);
        String function = jsUrl.replace("javascript:WebViewJavascriptBridge.", "").replaceAll("\\(.*", "");
        responseCallbacks.put(function, returnCallback);
    }

    /** yy://return/<function>/<data>: the page's answer to a javascript: call. */
    void handleReturnData(String url) {
        String rest = url.substring(RETURN_PREFIX.length());
        int slash = rest.indexOf('/');
        String function = slash < 0 ? rest : rest.substring(0, slash);
        ResponseCallback callback = responseCallbacks.remove(function);
        if (callback != null) {
            callback.respond(slash < 0 ? "" : rest.substring(slash + 1));
        }
    }

    private void runOnMain(String url) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadUrl(url);
        } else {
            post(() -> loadUrl(url));
        }
    }
}
