package app.webview;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public class HostSslCancelListener implements DialogInterface.OnClickListener {
    public final MainWebViewClient client;
    public final SslErrorHandler sslHandler;

    public HostSslCancelListener(MainWebViewClient webViewClient, SslErrorHandler handler) {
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
