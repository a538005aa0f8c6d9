/*
 * Drives the WebViewActivity's progress bar from page load progress: each update shows the bar and
 * sets its value, and at 100 the bar is hidden again.
 */
package app.callback;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.hi.dana.R;
import com.hi.dana.WebViewActivity;

public final class ProgressChromeClient extends WebChromeClient {
    public final WebViewActivity webViewActivity;

    public ProgressChromeClient(WebViewActivity webViewActivity) {
        this.webViewActivity = webViewActivity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        ProgressBar progressBar = (ProgressBar) webViewActivity._$_findCachedViewById(R.id.progressBar);
        // The bar is looked up and null-checked at every step, so a layout without it just skips
        // the update.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        ProgressBar progressBar2 = (ProgressBar) webViewActivity._$_findCachedViewById(R.id.progressBar);
        if (progressBar2 != null) {
            progressBar2.setProgress(newProgress);
        }
        // An update that comes after 100 shows the bar again, for example when a new page starts
        // loading.
        if (newProgress >= 100) {
            ProgressBar progressBar3 = (ProgressBar) webViewActivity._$_findCachedViewById(R.id.progressBar);
            if (progressBar3 != null) {
                progressBar3.setVisibility(View.GONE);
            }
        }
        super.onProgressChanged(view, newProgress);
    }
}
