/*
 * Stand-in HTTP client (see app.net.http.HttpConfig): a download's outcome, on the main thread.
 */
package app.net.http.download;

public interface DownloadListener {
    void onStart();

    void onSuccess(String path);

    void onError(Exception e);

    void onCancel();

    void onEnd();
}
