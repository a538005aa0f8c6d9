/*
 * Stand-in HTTP client (see app.net.http.HttpConfig): cookie settings, an in-memory cookie store
 * that keeps what servers set and sends it back.
 */
package app.net.http.cookie;

import android.content.Context;

import java.net.CookieManager;
import java.net.CookiePolicy;

public final class CookieConfig {
    public final CookieManager cookieManager = new CookieManager(null, CookiePolicy.ACCEPT_ALL);

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        public CookieConfig build() {
            return new CookieConfig();
        }
    }
}
