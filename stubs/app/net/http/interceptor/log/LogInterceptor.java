/*
 * Stand-in HTTP client (see app.net.http.HttpConfig): logs each request and its answer under the
 * given tag when enabled.
 */
package app.net.http.interceptor.log;

import android.util.Log;

import app.net.http.Interceptor;
import app.net.http.Request;
import app.net.http.Response;

import java.io.IOException;

public final class LogInterceptor implements Interceptor {
    public final String tag;
    public final boolean enabled;

    public LogInterceptor(String tag, boolean enabled) {
        this.tag = tag;
        this.enabled = enabled;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        if (enabled) {
            Log.d(tag, "POST " + request.url + " " + request.headers + " -> " + response.code + " " + response.body);
        }
        return response;
    }
}
