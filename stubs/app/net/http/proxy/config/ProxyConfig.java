/*
 * Stand-in HTTP client (see app.net.http.HttpConfig): the HTTP proxy every request goes through,
 * given as "host:port"; none when the address is empty.
 */
package app.net.http.proxy.config;

import android.text.TextUtils;

import java.net.InetSocketAddress;
import java.net.Proxy;

public final class ProxyConfig {
    public final Proxy proxy;

    ProxyConfig(String address) {
        if (TextUtils.isEmpty(address)) {
            proxy = Proxy.NO_PROXY;
        } else {
            int colon = address.lastIndexOf(':');
            proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(
                    address.substring(0, colon), Integer.parseInt(address.substring(colon + 1))));
        }
    }

    public static Builder newBuilder(String address) {
        return new Builder(address);
    }

    public static final class Builder {
        final String address;

        Builder(String address) {
            this.address = address;
        }

        public ProxyConfig build() {
            return new ProxyConfig(address);
        }
    }
}
