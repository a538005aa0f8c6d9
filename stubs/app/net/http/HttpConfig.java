/*
 * Stand-in for the HTTP client library the app configures as app.net.http (not served by any
 * registry): a small working client on the JDK's HttpURLConnection. This file: the client's settings.
 */
package app.net.http;

import app.net.http.cache.CacheConfig;
import app.net.http.cookie.CookieConfig;
import app.net.http.proxy.config.ProxyConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class HttpConfig {
    public final CacheConfig cacheConfig;
    public final CookieConfig cookieConfig;
    public final ProxyConfig proxyConfig;
    public final int connectTimeoutMillis;
    public final int readTimeoutMillis;
    public final List<Interceptor> interceptors;

    HttpConfig(Builder builder) {
        cacheConfig = builder.cacheConfig;
        cookieConfig = builder.cookieConfig;
        proxyConfig = builder.proxyConfig;
        connectTimeoutMillis = builder.connectTimeoutMillis;
        readTimeoutMillis = builder.readTimeoutMillis;
        interceptors = Collections.unmodifiableList(new ArrayList<>(builder.interceptors));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        CacheConfig cacheConfig = CacheConfig.newBuilder().build();
        CookieConfig cookieConfig;
        ProxyConfig proxyConfig = ProxyConfig.newBuilder(null).build();
        int connectTimeoutMillis = 10_000;
        int readTimeoutMillis = 10_000;
        final List<Interceptor> interceptors = new ArrayList<>();

        public Builder setCacheConfig(CacheConfig config) {
            cacheConfig = config;
            return this;
        }

        public Builder setCookieConfig(CookieConfig config) {
            cookieConfig = config;
            return this;
        }

        public Builder setProxyConfig(ProxyConfig config) {
            proxyConfig = config;
            return this;
        }

        public Builder setConnectTimeout(long timeout, TimeUnit unit) {
            connectTimeoutMillis = (int) unit.toMillis(timeout);
            return this;
        }

        public Builder setReadTimeout(long timeout, TimeUnit unit) {
            readTimeoutMillis = (int) unit.toMillis(timeout);
            return this;
        }

        /** Interceptors run in the order they are added, the network call last. */
        public Builder addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public HttpConfig build() {
            return new HttpConfig(this);
        }
    }
}
