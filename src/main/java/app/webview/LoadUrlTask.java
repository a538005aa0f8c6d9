package app.webview;

import app.core.LoginPresenter;

import cn.fraudmetrix.octopus.aspirit.main.OctopusMainActivity;

public class LoadUrlTask implements Runnable {
    public final JsBridge jsBridge;
    public final String url;

    public LoadUrlTask(JsBridge jsBridge, String code) {
        this.jsBridge = jsBridge;
        url = code;
    }

    @Override
    public void run() {
        OctopusMainActivity activity = LoginPresenter.getInstance().getActivity();
        if (activity != null) {
            activity.loadURL(url);
        }
    }
}
