package app.webview;

import app.config.TaskSession;
import app.core.LoginPresenter;
import app.stats.TaskLogger;
import app.util.AppLog;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import cn.fraudmetrix.octopus.aspirit.R;
import cn.fraudmetrix.octopus.aspirit.main.OctopusMainActivity;

public class ClientWebViewClient extends WebViewClient {

    public boolean pageFinishLogged = false;

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        AppLog.debug("onLoadResource=>" + url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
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
        LoginPresenter.getInstance().onPageFinished(url);
        AppLog.debug("onPageFinished:" + System.currentTimeMillis() + "==" + url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        AppLog.debug("onPageStarted:" + url);
        if (TaskSession.getInstance().isStopped()) return;
        if (!TaskSession.getInstance().isLoginPageShown()) {
            OctopusMainActivity activity = LoginPresenter.getInstance().getActivity();
            if (activity != null) {
                activity.onStartLoading();
            }
        }
        LoginPresenter.getInstance().onPageStarted(url);
        if (TaskSession.getInstance().isCaptchaRequired()) {
            TaskSession.getInstance().setCaptchaRequired(false);
            TaskLogger.recordCrawl(url, String.valueOf(System.currentTimeMillis() - TaskSession.getInstance().getFirstClickTime()), "1003", "");
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (TaskSession.getInstance().isStopped()) return;
        LoginPresenter.getInstance().onReceivedError(failingUrl, errorCode, description);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        AppLog.debug("onReceivedSslError:" + view.getUrl());
        if (TaskSession.getInstance().isStopped()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(TaskSession.getInstance().getContext());
        builder.setMessage(R.string.octopus_error_ssl_cert_invalid);
        builder.setPositiveButton("continue", new ClientSslProceedListener(this, handler));
        builder.setNegativeButton("cancel", new ClientSslCancelListener(this, handler));
        try {
            builder.create().show();
        } catch (Exception e) {
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (TaskSession.getInstance().isStopped()) return false;
        TaskLogger.recordCrawl("shouldOverrideUrlLoading:" + url, "0", "0", "");
        return super.shouldOverrideUrlLoading(view, url);
    }
}
