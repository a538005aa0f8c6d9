package app.callback;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.net.http.download.DownloadListener;

import com.hi.dana.MainActivity;
import com.hi.dana.NumberProgressBar;
import com.hi.dana.R;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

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
        this.downloadClickListener.apkPath.element = str;
        View view = this.downloadClickListener.view;
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.install);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "view.install");
        linearLayout.setVisibility(View.VISIBLE);
        MainActivity mainActivity = this.downloadClickListener.updateDialog.getActivity();
        mainActivity.installApk(mainActivity, new File(str));
    }

    @Override
    public void onError(Exception e) {
        View view = this.downloadClickListener.view;
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        TextView textView = (TextView) view.findViewById(R.id.cancel);
        Intrinsics.checkExpressionValueIsNotNull(textView, "view.cancel");
        textView.setVisibility(View.VISIBLE);
        View view2 = this.downloadClickListener.view;
        Intrinsics.checkExpressionValueIsNotNull(view2, "view");
        TextView textView2 = (TextView) view2.findViewById(R.id.down);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "view.down");
        textView2.setVisibility(View.VISIBLE);
        View view3 = this.downloadClickListener.view;
        Intrinsics.checkExpressionValueIsNotNull(view3, "view");
        NumberProgressBar numberProgressBar = (NumberProgressBar) view3.findViewById(R.id.number);
        Intrinsics.checkExpressionValueIsNotNull(numberProgressBar, "view.number");
        numberProgressBar.setVisibility(View.GONE);
        View view4 = this.downloadClickListener.view;
        Intrinsics.checkExpressionValueIsNotNull(view4, "view");
        LinearLayout linearLayout = (LinearLayout) view4.findViewById(R.id.install);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "view.install");
        linearLayout.setVisibility(View.GONE);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onEnd() {
    }
}
