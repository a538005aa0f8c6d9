/*
 * Sends a handler's reply back to the page. The call's callbackId becomes the responseId so the
 * page can match the reply to its pending request, and the message is queued on the web view held
 * by the dispatcher.
 */
package app.jsbridge;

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
        this.dispatcher.webView.queueMessage(responseMessage);
    }

}
