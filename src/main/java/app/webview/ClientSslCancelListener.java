package app.webview;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public class ClientSslCancelListener implements DialogInterface.OnClickListener {
    public final ClientWebViewClient client;
    public final SslErrorHandler sslHandler;

    public ClientSslCancelListener(ClientWebViewClient webViewClient, SslErrorHandler handler) {
        client = webViewClient;
        sslHandler = handler;
    }

    public void onClick(DialogInterface dialog, int which) {
        try {
            sslHandler.cancel();
        } catch (Exception e) {
        }
    }
}
