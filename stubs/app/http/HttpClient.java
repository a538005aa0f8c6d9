/*
 * Stand-in for the Octopus SDK host (a vendor SDK, not served): its HTTP client, handing on to the app's one client (app.net.http).
 */
package app.http;

import app.net.http.Callback;
import app.net.http.JsonBody;
import app.net.http.Request;
import app.net.http.Response;

import java.util.Map;

public final class HttpClient {
    /** Posts params as JSON; headers may be null. The tag comes back with the answer. */
    public static void post(String url, String params, Map<String, String> headers, Object tag, int timeoutMillis,
                            HttpCallback callback) {
        Request request = app.net.http.HttpClient.newRequest(url).body(new JsonBody(params == null ? "" : params));
        if (headers != null) {
            headers.forEach(request::addHeader);
        }
        request.execute(new Callback() {
            @Override
            public void onResponse(Response response) {
                if (response.code < 300) {
                    callback.onSuccess(response.body, tag);
                } else {
                    callback.onFailure(response.code, response.body, tag);
                }
            }

            @Override
            public void onException(Exception e) {
                callback.onFailure(-1, e.toString(), tag);
            }
        });
    }
}
