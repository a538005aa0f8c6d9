/*
 * Shows either the bridge web view or an error view, depending on how the last page load went.
 * loadSucceeded is set true when a page starts and cleared by a main-frame error. onPageFinished
 * then reads it to choose the view, so an error reported before the finish leaves the error view
 * showing. The loading bar shows on start and hides on finish or on any error.
 */
package app.callback;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

public final class ErrorWebViewClient extends BridgeWebViewClient {
    /**
     * Reset to true on every page start, and false only after a main-frame error in the current
     * load.
     */
    public boolean loadSucceeded;
    public final BridgeWebView bridgeWebView;
    public final TextView errorView;
    public final ProgressBar progressBar;
    public final ProgressBar loadingBar;

    public ErrorWebViewClient(BridgeWebView bridgeWebView, TextView
            mErrorView, ProgressBar mProgressBar, ProgressBar mLoading) {
        super(bridgeWebView);
        this.bridgeWebView = bridgeWebView;
        this.errorView = mErrorView;
        this.progressBar = mProgressBar;
        this.loadingBar = mLoading;
        this.loadSucceeded = true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        this.loadingBar.setVisibility(View.GONE);
        // Re-enabled on every finish, whether or not the load failed.
        this.errorView.setEnabled(true);
        if (this.loadSucceeded) {
            this.errorView.setVisibility(View.GONE);
            this.bridgeWebView.setVisibility(View.VISIBLE);
        } else {
            this.errorView.setVisibility(View.VISIBLE);
            this.bridgeWebView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        this.loadingBar.setVisibility(View.VISIBLE);
        this.loadSucceeded = true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String
            description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // On API 23 and up the request-based overload below is delivered and handles main-frame
        // errors itself, so this one returns early to avoid handling them twice.
        if (Build.VERSION.SDK_INT >= 23) {
            return;
        }
        this.loadingBar.setVisibility(View.GONE);
        this.errorView.setVisibility(View.VISIBLE);
        this.bridgeWebView.setVisibility(View.GONE);
        // Unlike the request-based error path, this one also hides progressBar.
        this.progressBar.setVisibility(View.GONE);
        this.loadSucceeded = false;
    }

    @RequiresApi(21)
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                    WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        // HTTP error responses only hide the loading bar and leave loadSucceeded true, so the page
        // still shows when it finishes.
        this.loadingBar.setVisibility(View.GONE);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                   SslError error) {
        super.onReceivedSslError(view, handler, error);
        if (handler != null) {
            // Cancelling stops the load instead of going on past the certificate error.
            handler.cancel();
        }
    }

    @RequiresApi(21)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest
            request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Errors on subresources such as images or scripts are ignored; only a failed main
        // document switches to the error view.
        if (request.isForMainFrame()) {
            this.loadingBar.setVisibility(View.GONE);
            this.errorView.setVisibility(View.VISIBLE);
            this.bridgeWebView.setVisibility(View.GONE);
            this.loadSucceeded = false;
        }
    }
}
