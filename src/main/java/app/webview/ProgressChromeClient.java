package app.webview;

import app.core.LoginPresenter;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.fraudmetrix.octopus.aspirit.main.OctopusMainActivity;

public class ProgressChromeClient extends WebChromeClient {
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

        if (view != null) {
            OctopusMainActivity activity = LoginPresenter.getInstance().getActivity();
            if (activity != null) {
                activity.onWebViewProgress(newProgress);
            }
        }
    }
}
