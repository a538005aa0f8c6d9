package app.callback;

import android.content.Intent;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.hi.dana.MainActivity;
import com.hi.dana.WebViewActivity;

public final class OpenUrlCallback implements BridgeHandler {
    public final MainActivity mainActivity;

    public OpenUrlCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void handler(String str, CallBackFunction function) {
        Intent intent = new Intent(this.mainActivity, WebViewActivity.class);
        intent.putExtra("url", str);
        this.mainActivity.startActivity(intent);
    }
}
