package app.webview;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public class ClientSslProceedListener implements DialogInterface.OnClickListener {
    public final ClientWebViewClient client;
    public final SslErrorHandler sslHandler;

    public ClientSslProceedListener(ClientWebViewClient webViewClient, SslErrorHandler handler) {
        client = webViewClient;
        sslHandler = handler;
    }

    public void onClick(DialogInterface dialog, int which) {
        try {
            sslHandler.proceed();
        } catch (Exception e) {
        }
    }
}
