package app.callback;

import app.jsbridge.ResponseCallback;

public final class NoOpCallback2 implements ResponseCallback {

    /**
     * Shared stateless instance; respond ignores whatever string it gets.
     */
    public static final NoOpCallback2 INSTANCE = new NoOpCallback2();

    @Override
    public final void respond(String str) {
    }
}
