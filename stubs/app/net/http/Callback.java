/*
 * Stand-in HTTP client (see app.net.http.HttpConfig): receives a request's outcome on the main thread.
 */
package app.net.http;

public interface Callback {
    void onResponse(Response response);

    void onException(Exception e);
}
