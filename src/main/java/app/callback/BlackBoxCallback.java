/*
 * Receives the fingerprint string from the FMAgent SDK and passes it to the page in the main
 * activity's bridge web view through the "blackBox" handler, ignoring any reply.
 */
package app.callback;

import cn.tongdun.android.shell.inter.FMCallback;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.hi.dana.R;

public final class BlackBoxCallback implements FMCallback {
    public final PermissionCallback permissionCallback;

    public BlackBoxCallback(PermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    @Override
    public final void onEvent(String blackBox) {
        BridgeWebView bridgeWebView =
                (BridgeWebView) permissionCallback.mainActivity._$_findCachedViewById(R.id.bridgeWebView);
        bridgeWebView.callHandler("blackBox", blackBox, NoOpCallback.INSTANCE);
    }
}
