/*
 * Stand-in for the Octopus SDK host (a vendor SDK, not served): drives the task's host screen (OctopusMainActivity).
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.config.TaskSession;
import app.stats.TaskLogger;

import cn.fraudmetrix.octopus.aspirit.main.OctopusMainActivity;

import java.util.Iterator;

public final class LoginPresenter {
    /** What the login page runs once loaded: it tells the app the user name when submitted. */
    public static final String LOGIN_JS = "javascript:(function(){var f=document.forms[0];if(f)f.addEventListener('submit',"
            + "function(){var u=f.querySelector('input');octopus.saveUserName(u?u.value:'');});})();";
    private static final LoginPresenter INSTANCE = new LoginPresenter();

    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private OctopusMainActivity activity;
    public String currentUrl;

    public static LoginPresenter getInstance() {
        return INSTANCE;
    }

    public void setActivity(OctopusMainActivity activity) {
        this.activity = activity;
    }

    public OctopusMainActivity getActivity() {
        return activity;
    }

    public Handler getUiHandler() {
        return uiHandler;
    }

    public void injectLoginJs() {
        if (activity != null) {
            activity.loadURL(LOGIN_JS);
        }
    }

    public void onPageStarted(String url) {
        currentUrl = url;
    }

    public void onPageFinished(String url) {
        currentUrl = url;
    }

    public void onReceivedError(String url, int errorCode, String description) {
        TaskLogger.recordCrawl(url, "0", String.valueOf(errorCode), description);
        if (activity != null) {
            activity.onFinishLoading();
        }
    }

    /** The login page's address when url asks for a login page other than the task's own one, else "". */
    public String getRedirectLoginUrl(String url) {
        String loginUrl = TaskSession.getInstance().getLoginUrl();
        if (TextUtils.isEmpty(loginUrl) || url == null || url.equals(loginUrl) || !url.contains("/login")) {
            return "";
        }
        return loginUrl;
    }

    public void loadLogin() {
        if (activity != null) {
            activity.loadURL(TaskSession.getInstance().getLoginUrl());
        }
    }

    public void removeFirstCrawledUrl() {
        Iterator<?> it = TaskSession.getInstance().getCrawledUrls().values().iterator();
        if (it.hasNext()) {
            it.next();
            it.remove();
        }
    }

    /** Ends the task: the host screen closes with the code as its result (0 is success). */
    public void finishWithCode(int code) {
        TaskSession.getInstance().stop();
        if (activity != null) {
            activity.setResult(code);
            activity.finish();
        }
    }
}
