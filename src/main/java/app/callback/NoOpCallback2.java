package app.callback;

import app.jsbridge.g_2;

public final class NoOpCallback2 implements g_2 {

    /**
     * Shared stateless instance; h ignores whatever string it gets.
     */
    public static final NoOpCallback2 INSTANCE = new NoOpCallback2();

    @Override
    public final void h(String str) {
    }
}
