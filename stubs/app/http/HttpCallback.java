/*
 * Stand-in for the Octopus SDK host (a vendor SDK, not served): the answer of its HTTP client (see app.http.HttpClient).
 */
package app.http;

public interface HttpCallback {
    void onSuccess(String response, Object tag);

    void onFailure(int code, String response, Object tag);
}
