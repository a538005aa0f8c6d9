package app.callback;

import android.view.View;

import app.net.http.download.Downloader;

import com.hi.dana.NumberProgressBar;
import com.hi.dana.R;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadProgressListener implements Downloader.ProgressListener {
    public final DownloadClickListener downloadClickListener;

    public DownloadProgressListener(DownloadClickListener downloadClickListener) {
        this.downloadClickListener = downloadClickListener;
    }

    @Override
    public final void onProgress(int progress, long currentLength, long totalLength) {
        View view = this.downloadClickListener.view;
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        NumberProgressBar numberProgressBar = (NumberProgressBar) view.findViewById(R.id.number);
        Intrinsics.checkExpressionValueIsNotNull(numberProgressBar, "view.number");
        numberProgressBar.setProgress(progress);
    }
}
