/*
 * Reply sink for calls that carry no callbackId. It discards the response, so handlers can always
 * call respond without checking.
 */
package app.jsbridge;

public class EmptyResponseCallback implements ResponseCallback {
    public final MessageDispatcher dispatcher;

    public EmptyResponseCallback(MessageDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void respond(String responseData) {
    }

}
