/*
 * Stand-in HTTP client (see app.net.http.HttpConfig): cache settings. Every request the app makes
 * is a POST, which is never cached, so the default configuration keeps no cache.
 */
package app.net.http.cache;

public final class CacheConfig {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public CacheConfig build() {
            return new CacheConfig();
        }
    }
}
