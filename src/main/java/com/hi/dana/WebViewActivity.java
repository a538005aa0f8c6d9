/*
 * Full-screen BridgeWebView that opens the url passed in the launching intent. Zoom, DOM storage
 * and file access are enabled, and a ProgressChromeClient is attached. Views are looked up through
 * a small cache keyed by id.
 */
package com.hi.dana;

import android.view.View;
import android.webkit.WebSettings;

import app.callback.ProgressChromeClient;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.hi.dana.basis.BaseActivity;
import com.hidana.v1000522.R;

import java.util.HashMap;

/**
 * 内置webview
 */
public final class WebViewActivity extends BaseActivity {
    public HashMap _$_findViewCache;

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void init() {
        this.url = this.getIntent().getStringExtra("url");
        BridgeWebView bridgeWebView = (BridgeWebView) _$_findCachedViewById(R.id.bridgeWebView);

        WebSettings settings = bridgeWebView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowContentAccess(true);
        settings.setBuiltInZoomControls(true);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // File access stays on, but JavaScript in pages loaded from file URLs cannot reach other
        // files or other origins.
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);

        bridgeWebView.setWebChromeClient(new ProgressChromeClient(this));
        bridgeWebView.loadUrl(this.url);
    }

    public String url;

    @Override
    public int setView() {
        return R.layout.activity_web_view;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    /**
     * The first lookup of an id calls findViewById and stores the result. A stored null still
     * triggers a fresh lookup, since get returns null for it. _$_clearFindViewByIdCache empties
     * the map so that later lookups search again.
     */
    @Override
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }

        return view;
    }
}
