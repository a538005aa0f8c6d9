/*
 * Contract for native handlers that the page calls by name: data is the raw message string, and
 * callback carries the reply back.
 */
package app.jsbridge;

public interface MessageHandler {
    void handle(String data, ResponseCallback callback);
}
