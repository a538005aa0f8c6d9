package app.webview;

import cn.fraudmetrix.octopus.aspirit.bean.OctoCommHttpRes;

import app.http.HttpCallback;

import com.alibaba.fastjson.JSON;

public class PostResultCallback implements HttpCallback {
    public final JsBridge mAdaptor;
    public final String mCallback;

    public PostResultCallback(JsBridge jsBridge, String callback) {
        mAdaptor = jsBridge;
        mCallback = callback;
    }

    @Override
    public void onSuccess(String response, Object obj) {
        OctoCommHttpRes resp = JSON.parseObject(response, OctoCommHttpRes.class);
        JsBridge.invokeCallback(mAdaptor, resp.data, mCallback);
    }

    @Override
    public void onFailure(int code, String response, Object obj) {
        JsBridge.invokeCallback(mAdaptor, "", mCallback);
    }
}
