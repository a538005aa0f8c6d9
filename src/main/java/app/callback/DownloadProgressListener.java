/*
 * Forwards download progress to the NumberProgressBar in the owning DownloadClickListener's view;
 * only the progress value is used, and the current and total byte counts are ignored.
 */
package app.callback;

import android.view.View;

import app.net.http.download.Downloader;

import com.hi.dana.NumberProgressBar;
import com.hi.dana.R;

public final class DownloadProgressListener implements Downloader.ProgressListener {
    public final DownloadClickListener downloadClickListener;

    public DownloadProgressListener(DownloadClickListener downloadClickListener) {
        this.downloadClickListener = downloadClickListener;
    }

    @Override
    public final void onProgress(int progress, long currentLength, long totalLength) {
        View view = this.downloadClickListener.view;
        NumberProgressBar numberProgressBar = (NumberProgressBar) view.findViewById(R.id.number);
        // The bar is looked up again on every call instead of being kept.
        numberProgressBar.setProgress(progress);
    }
}
