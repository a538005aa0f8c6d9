package app.callback;

import app.jsbridge.ResponseCallback;

public final class NoOpCallbackAlt implements ResponseCallback {

    /**
     * Shared stateless instance; respond ignores whatever string it gets.
     */
    public static final NoOpCallbackAlt INSTANCE = new NoOpCallbackAlt();

    @Override
    public final void respond(String str) {
    }
}
