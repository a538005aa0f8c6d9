/*
 * Stand-in HTTP client (see app.net.http.HttpConfig): a JSON request body.
 */
package app.net.http;

import java.nio.charset.StandardCharsets;

public final class JsonBody {
    public final byte[] bytes;

    public JsonBody(String json) {
        bytes = json.getBytes(StandardCharsets.UTF_8);
    }
}
