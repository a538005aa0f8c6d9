/*
 * Reacts to the outcome of the download started by the owning DownloadClickListener and updates
 * that listener's dialog view. On success it records the file path, shows the install row and
 * hands the file to the activity's installer. On error it brings back the cancel and download
 * buttons and hides the progress bar and install row, so the user can start again. Start, cancel
 * and end need no handling.
 */
package app.callback;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.net.http.download.DownloadListener;

import com.hi.dana.MainActivity;
import com.hi.dana.NumberProgressBar;
import com.hi.dana.R;

import java.io.File;

public final class DownloadCallback implements DownloadListener {
    public final DownloadClickListener downloadClickListener;

    public DownloadCallback(DownloadClickListener downloadClickListener) {
        this.downloadClickListener = downloadClickListener;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String str) {
        // Written into the holder reached through DownloadClickListener, so any code that reads
        // its apkPath sees the finished file.
        this.downloadClickListener.apkPath.element = str;
        View view = this.downloadClickListener.view;
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.install);
        linearLayout.setVisibility(View.VISIBLE);
        MainActivity mainActivity = this.downloadClickListener.updateDialog.getActivity();
        mainActivity.installApk(mainActivity, new File(str));
    }

    @Override
    public void onError(Exception e) {
        View view = this.downloadClickListener.view;
        TextView textView = (TextView) view.findViewById(R.id.cancel);
        textView.setVisibility(View.VISIBLE);
        TextView textView2 = (TextView) view.findViewById(R.id.down);
        textView2.setVisibility(View.VISIBLE);
        NumberProgressBar numberProgressBar = (NumberProgressBar) view.findViewById(R.id.number);
        numberProgressBar.setVisibility(View.GONE);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.install);
        linearLayout.setVisibility(View.GONE);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onEnd() {
    }
}
