/*
 * Fallback handler that answers every call with a fixed text, but only when a reply callback was
 * supplied.
 */
package app.jsbridge;

public class DefaultMessageHandler implements MessageHandler {
    public String TAG = "DefaultHandler";

    @Override
    public void handle(String data, ResponseCallback jsCallback) {
        if (jsCallback != null) {
            jsCallback.respond("DefaultHandler response data");
        }
    }

}
