package app.webview;

import app.config.TaskSession;
import app.core.LoginPresenter;
import app.stats.TaskLogger;

import cn.fraudmetrix.octopus.aspirit.main.OctopusMainActivity;

public class ReportTask implements Runnable {
    public final JsBridge jsBridge;
    public final boolean mIsFinished;

    public ReportTask(JsBridge jsBridge, boolean isFinished) {
        this.jsBridge = jsBridge;
        mIsFinished = isFinished;
    }

    @Override
    public void run() {
        OctopusMainActivity activity = LoginPresenter.getInstance().getActivity();
        TaskLogger.recordCrawl(activity == null ? null : activity.getURL(), String.valueOf(System.currentTimeMillis() - TaskSession.getInstance().getEndTime()), mIsFinished ? "1002" : "1001", "");
    }
}
