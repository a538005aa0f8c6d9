/*
 * Stand-in HTTP client (see app.net.http.HttpConfig): a POST with headers and a JSON body, or a
 * multipart body when files are added; execute runs it off the main thread and answers on it.
 */
package app.net.http;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Request {
    public final String url;
    public final Map<String, String> headers = new LinkedHashMap<>();
    public final Map<String, File> files = new LinkedHashMap<>();
    public JsonBody body;

    Request(String url) {
        this.url = url;
    }

    public Request addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public Request body(JsonBody body) {
        this.body = body;
        return this;
    }

    public Request addFile(String name, File file) {
        files.put(name, file);
        return this;
    }

    public void execute(Callback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        HttpClient.EXECUTOR.execute(() -> {
            try {
                Response response = new HttpClient.RealChain(0, this).proceed(this);
                main.post(() -> callback.onResponse(response));
            } catch (Exception e) {
                main.post(() -> callback.onException(e));
            }
        });
    }
}
