package app.webview;

import cn.fraudmetrix.octopus.aspirit.bean.OctoCommHttpRes;

import app.http.HttpCallback;

import com.alibaba.fastjson.JSON;

public class PostResultCallback implements HttpCallback {
    public final JsBridge jsBridge;
    public final String callbackFunction;

    public PostResultCallback(JsBridge jsBridge, String callbackFunction) {
        this.jsBridge = jsBridge;
        this.callbackFunction = callbackFunction;
    }

    @Override
    public void onSuccess(String response, Object obj) {
        OctoCommHttpRes resp = JSON.parseObject(response, OctoCommHttpRes.class);
        jsBridge.runCallbackScript(resp.data, callbackFunction);
    }

    @Override
    public void onFailure(int code, String response, Object obj) {
        jsBridge.runCallbackScript("", callbackFunction);
    }
}
