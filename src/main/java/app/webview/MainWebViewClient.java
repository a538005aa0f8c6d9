package app.webview;

import app.config.TaskSession;
import app.core.LoginPresenter;
import app.stats.TaskLogger;
import app.util.AppLog;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import cn.fraudmetrix.octopus.aspirit.R;
import cn.fraudmetrix.octopus.aspirit.main.OctopusMainActivity;

public class MainWebViewClient extends WebViewClient {

    public long pageStartTime = System.currentTimeMillis();

    public boolean pageFinishLogged = false;

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        AppLog.debug("onH5LoadResource=>" + url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (TaskSession.getInstance().isStopped()) return;
        OctopusMainActivity activity = LoginPresenter.getInstance().getActivity();
        if (activity != null) {
            activity.onFinishLoading();
        }
        if (!pageFinishLogged) {
            TaskSession.getInstance().setLoginPageTime(System.currentTimeMillis());
            pageFinishLogged = true;
        }
        LoginPresenter.getInstance().injectLoginJs();
        TaskLogger.recordCrawl("H5onFinishLoadUrl:" + view.getUrl(), "" + (System.currentTimeMillis() - pageStartTime), "0", "");
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (TaskSession.getInstance().isStopped()) return;
        OctopusMainActivity activity = LoginPresenter.getInstance().getActivity();
        if (activity != null) {
            activity.onStartLoading();
        }
        TaskLogger.recordCrawl("H5onStartLoadUrl:" + url, "", "0", "");
        pageStartTime = System.currentTimeMillis();
        if (TaskSession.getInstance().isCaptchaRequired()) {
            TaskSession.getInstance().setCaptchaRequired(false);
            TaskLogger.recordCrawl(view.getUrl(), String.valueOf(System.currentTimeMillis() - TaskSession.getInstance().getFirstClickTime()), "1003", "");
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (TaskSession.getInstance().isStopped()) return;
        OctopusMainActivity activity = LoginPresenter.getInstance().getActivity();
        if (activity != null) {
            activity.onFinishLoading();
        }
        TaskLogger.recordCrawl("H5onReceivedError:" + failingUrl, "" + (System.currentTimeMillis() - pageStartTime), "" + errorCode, description);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        AppLog.debug("onH5ReceivedSslError:" + view.getUrl());
        if (TaskSession.getInstance().isStopped()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(TaskSession.getInstance().getContext());
        builder.setMessage(R.string.octopus_error_ssl_cert_invalid);
        builder.setPositiveButton("continue", new HostSslProceedListener(this, handler));
        builder.setNegativeButton("cancel", new HostSslCancelListener(this, handler));
        try {
            builder.create().show();
        } catch (Exception e) {
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (TaskSession.getInstance().isStopped()) return false;
        String redirectURL = LoginPresenter.getInstance().getRedirectLoginUrl(url);
        if (!TextUtils.isEmpty(redirectURL)) {
            TaskLogger.recordCrawl("H5shouldOverrideUrlLoading:" + url, "0", "", "H5  shouldOverrideUrlLoading:" + url + ", fixURL=>" + redirectURL);
            LoginPresenter.getInstance().loadLogin();
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
