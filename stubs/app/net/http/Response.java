/*
 * Stand-in HTTP client (see app.net.http.HttpConfig): a server's answer, status code and body text.
 */
package app.net.http;

public final class Response {
    public final int code;
    public final String body;

    public Response(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
