package app.webview;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public class HostSslProceedListener implements DialogInterface.OnClickListener {
    public final MainWebViewClient client;
    public final SslErrorHandler sslHandler;

    public HostSslProceedListener(MainWebViewClient webViewClient, SslErrorHandler handler) {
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
