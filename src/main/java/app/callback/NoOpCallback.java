/*
 * Shared response callback that discards any reply, for bridge calls that need no answer, such as
 * the one in BlackBoxCallback.
 */
package app.callback;

import app.jsbridge.ResponseCallback;

public final class NoOpCallback implements ResponseCallback {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final void respond(String data) {
    }
}
