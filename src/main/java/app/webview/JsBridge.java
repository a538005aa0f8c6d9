package app.webview;

import app.config.TaskSession;
import app.core.LoginPresenter;
import app.core.OctopusSdk;
import app.http.HttpClient;
import app.util.AppLog;
import app.util.StringUtils;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import cn.fraudmetrix.octopus.aspirit.bean.CrawledUrlBean;

public class JsBridge {

    @JavascriptInterface
    public String getVersion() {
        return "android_" + OctopusSdk.getInstance().getVersion();
    }

    public final void runCallbackScript(String resultJson, String callbackFunction) {
        if(TextUtils.isEmpty(callbackFunction)) {
            return;
        }
        String code = "javascript:" + callbackFunction + "(" + resultJson + ");";
        LoginPresenter.getInstance().getUiHandler().post(new LoadUrlTask(this, code));
    }


    @JavascriptInterface
    public void nativeHttpPost(String functionName, String params, String callBackFun) {
        AppLog.debug("nativeHttpPost come...");
        String url = TaskSession.getInstance().getBizType() + functionName + "?partner_code=" + TaskSession.getInstance().getPartnerCode() +
                "&partner_key=" + TaskSession.getInstance().getLoginUrl();
        HttpClient.post(url, params, null, null, -1, new PostResultCallback(this, callBackFun));
    }

    @JavascriptInterface
    public void nativeIsUIComplete(boolean isFinished) {
        AppLog.info("nativeIsUIComplete=>" + isFinished);
        LoginPresenter.getInstance().getUiHandler().post(new ReportTask(this, isFinished));
    }

    @JavascriptInterface
    public void taskFinished() {
        LoginPresenter.getInstance().removeFirstCrawledUrl();
    }

    @JavascriptInterface
    public void saveUserName(String html) {
        TaskSession.getInstance().saveStateCode(172);
        if (!TaskSession.getInstance().isRunning()) {
            TaskSession.getInstance().setFirstClickTime(System.currentTimeMillis());
            TaskSession.getInstance().setRunning(true);
        }
        //保存用户名
        TaskSession.getInstance().getStorage().put("octopus_username", html);
        AppLog.debug("html:" + html);
        TaskSession.getInstance().setCaptchaRequired(true);
    }

    @JavascriptInterface
    public void passUrlHtmlContent(String docId, String url, String html) {
        AppLog.debug("passUrlHtmlContent:" + url + " ：" + html);
        //此处需要进行过滤，只添加一次的
        CrawledUrlBean crawledUrlBean = (CrawledUrlBean) TaskSession.getInstance().getCrawledUrls().get(url);
        if (crawledUrlBean == null) {
            if (docId != null && !"".equals(docId)) {
                crawledUrlBean = new CrawledUrlBean();
                crawledUrlBean.url = url;
                crawledUrlBean.result = html;
                crawledUrlBean.scriptId = docId;
                TaskSession.getInstance().getCrawledUrls().put(url, crawledUrlBean);
            }
            return;
        }
        crawledUrlBean.result = html;
        LoginPresenter.getInstance().removeFirstCrawledUrl();
    }

    @JavascriptInterface
    public void saveTaskId(String taskId) {
        AppLog.debug("saveTaskId:" + taskId);
        if (StringUtils.isNull(taskId)) {
            LoginPresenter.getInstance().finishWithCode(26);
        } else {
            TaskSession.getInstance().setTaskId(taskId);
        }
    }

    @JavascriptInterface
    public void passTaskId(String taskId) {
        AppLog.debug("passTaskId:" + taskId);
        if (StringUtils.isNull(taskId)) {
            LoginPresenter.getInstance().finishWithCode(26);
        } else {
            TaskSession.getInstance().setTaskId(taskId);
            LoginPresenter.getInstance().finishWithCode(0);
        }
    }
}
