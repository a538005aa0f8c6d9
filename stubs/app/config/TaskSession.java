/*
 * Stand-in for the Octopus SDK host (a vendor SDK, not served): the state of one web-session task, set up by OctopusMainActivity.
 */
package app.config;

import android.content.Context;

import cn.fraudmetrix.octopus.aspirit.bean.CrawledUrlBean;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class TaskSession {
    private static final TaskSession INSTANCE = new TaskSession();

    private Context context;
    private String bizType;
    private String partnerCode;
    private String loginUrl;
    private boolean stopped;
    private boolean loginPageShown;
    private boolean captchaRequired;
    private boolean running;
    private long loginPageTime;
    private long firstClickTime;
    private long endTime;
    private int stateCode;
    private String taskId;
    private final Map<String, String> storage = new HashMap<>();
    private final Map<String, CrawledUrlBean> crawledUrls = new LinkedHashMap<>();

    public static TaskSession getInstance() {
        return INSTANCE;
    }

    /** A new task: its host screen, the server base for its calls, the partner and the login page. */
    public void begin(Context context, String bizType, String partnerCode, String loginUrl) {
        this.context = context;
        this.bizType = bizType;
        this.partnerCode = partnerCode;
        this.loginUrl = loginUrl;
        stopped = loginPageShown = captchaRequired = running = false;
        taskId = null;
        stateCode = 0;
        storage.clear();
        crawledUrls.clear();
    }

    public void stop() {
        stopped = true;
        endTime = System.currentTimeMillis();
    }

    public boolean isStopped() {
        return stopped;
    }

    public Context getContext() {
        return context;
    }

    public String getBizType() {
        return bizType;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public String getLoginUrl() {
        return loginUrl;
    }

    public boolean isLoginPageShown() {
        return loginPageShown;
    }

    public void setLoginPageTime(long time) {
        loginPageTime = time;
        loginPageShown = true;
    }

    public boolean isCaptchaRequired() {
        return captchaRequired;
    }

    public void setCaptchaRequired(boolean required) {
        captchaRequired = required;
    }

    public long getFirstClickTime() {
        return firstClickTime;
    }

    public void setFirstClickTime(long time) {
        firstClickTime = time;
    }

    public long getEndTime() {
        return endTime;
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public void saveStateCode(int code) {
        stateCode = code;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public Map<String, String> getStorage() {
        return storage;
    }

    public Map<String, CrawledUrlBean> getCrawledUrls() {
        return crawledUrls;
    }
}
