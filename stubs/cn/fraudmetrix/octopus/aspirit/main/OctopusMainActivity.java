/*
 * Stand-in for the Octopus SDK host (a vendor SDK, not served): the task's WebView screen. It installs the project's app.webview pieces (MainWebViewClient,
 * ProgressChromeClient and JsBridge as the page's "octopus" object) and loads the login page given
 * in its extras (bizType, partnerCode, loginUrl).
 */
package cn.fraudmetrix.octopus.aspirit.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import app.config.TaskSession;
import app.core.LoginPresenter;
import app.progress.ProgressDialogHelper;
import app.webview.JsBridge;
import app.webview.MainWebViewClient;
import app.webview.ProgressChromeClient;

public class OctopusMainActivity extends AppCompatActivity {
    public WebView webView;
    public ProgressDialogHelper progressDialog;
    public int progress;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        progressDialog = new ProgressDialogHelper(this);
        TaskSession.getInstance().begin(this, getIntent().getStringExtra("bizType"),
                getIntent().getStringExtra("partnerCode"), getIntent().getStringExtra("loginUrl"));
        LoginPresenter.getInstance().setActivity(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new MainWebViewClient());
        webView.setWebChromeClient(new ProgressChromeClient());
        webView.addJavascriptInterface(new JsBridge(), "octopus");
        loadURL(TaskSession.getInstance().getLoginUrl());
    }

    public void onStartLoading() {
        progressDialog.showMessage("Memuat...");
    }

    public void onFinishLoading() {
        progressDialog.hide();
    }

    public void onWebViewProgress(int newProgress) {
        progress = newProgress;
    }

    public void loadURL(String url) {
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    public String getURL() {
        return webView.getUrl();
    }

    @Override
    protected void onDestroy() {
        progressDialog.hide();
        if (LoginPresenter.getInstance().getActivity() == this) {
            LoginPresenter.getInstance().setActivity(null);
        }
        super.onDestroy();
    }
}
