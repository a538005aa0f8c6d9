/*
 * Sits in the HTTP client's interceptor chain holding a context and returns whatever the rest of
 * the chain produces; any IOException from it goes to the caller.
 */
package app.main.config;

import android.content.Context;

import app.net.http.Interceptor;
import app.net.http.Response;

import java.io.IOException;

/**
 * The app's own interceptor, after the log interceptor: requests go on unchanged.
 */
public final class AppHttpInterceptor implements Interceptor {
    public final Context context;

    public AppHttpInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
