/*
 * Single-method sink for a reply string, used both for answers to the page and for native
 * callbacks that wait on the page.
 */
package app.jsbridge;

public interface ResponseCallback {
    void respond(String responseData);
}
