/*
 * Stand-in HTTP client (see app.net.http.HttpConfig): a step in the request chain.
 */
package app.net.http;

import java.io.IOException;

public interface Interceptor {
    Response intercept(Chain chain) throws IOException;

    interface Chain {
        Request request();

        Response proceed(Request request) throws IOException;
    }
}
