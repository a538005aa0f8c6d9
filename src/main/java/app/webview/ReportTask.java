package app.webview;

import app.config.TaskSession;
import app.core.LoginPresenter;
import app.stats.TaskLogger;

public class ReportTask implements Runnable {
    public final JsBridge mAdaptor;
    public final boolean mIsFinished;

    public ReportTask(JsBridge jsBridge, boolean isFinished) {
        mAdaptor = jsBridge;
        mIsFinished = isFinished;
    }

    @Override
    public void run() {
        TaskLogger.recordCrawl(LoginPresenter.getInstance().getActivity().getURL(), String.valueOf(System.currentTimeMillis() - TaskSession.getInstance().getEndTime()), mIsFinished ? "1002" : "1001", "");
    }
}
