/*
 * Drives the progress bar on MainActivity from the WebView's load progress. On each call it looks
 * the bar up through the activity's cached view lookup. It shows the bar, sets it to the current
 * percentage, and hides it once loading reaches 100.
 */
package app.callback;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.hi.dana.MainActivity;
import com.hi.dana.R;

public final class MainProgressChromeClient extends WebChromeClient {

    public final MainActivity activity;

    public MainProgressChromeClient(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Each update re-shows the bar, so a load that starts after a finished one is visible again. At
     * 100 or more it is hidden.
     */
    @Override
    public void onProgressChanged(WebView webView, int i) {
        // The view is fetched and null-checked before each use, so a layout without
        // R.id.progressBar gets no bar updates and no crash.
        ProgressBar progressBar = (ProgressBar) this.activity._$_findCachedViewById(R.id.progressBar);
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        ProgressBar progressBar2 = (ProgressBar) this.activity._$_findCachedViewById(R.id.progressBar);
        if (progressBar2 != null) {
            progressBar2.setProgress(i);
        }
        // For example, progress 40 shows the bar at 40, while progress 100 fills it and then hides
        // it in the same call.
        if (i >= 100) {
            ProgressBar progressBar3 = (ProgressBar) this.activity._$_findCachedViewById(R.id.progressBar);
            if (progressBar3 != null) {
                progressBar3.setVisibility(View.GONE);
            }
        }
        super.onProgressChanged(webView, i);
    }
}
