package app.webview;

import app.core.LoginPresenter;

public class LoadUrlTask implements Runnable {
    public final JsBridge mAdaptor;
    public final String url;

    public LoadUrlTask(JsBridge jsBridge, String code) {
        mAdaptor = jsBridge;
        url = code;
    }

    @Override
    public void run() {
        LoginPresenter.getInstance().getActivity().loadURL(url);
    }
}
