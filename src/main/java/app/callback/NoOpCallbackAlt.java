package app.callback;

import app.jsbridge.g_2;

public final class NoOpCallbackAlt implements g_2 {

    /**
     * Shared stateless instance; h ignores whatever string it gets.
     */
    public static final NoOpCallbackAlt INSTANCE = new NoOpCallbackAlt();

    @Override
    public final void h(String str) {
    }
}
