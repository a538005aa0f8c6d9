/*
 * Click listener for the permission dialog's confirm button: it exits the app through
 * AppUtil.exitApp and then dismisses the activity's exitDialog if there is one.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;

import app.core.util.AppUtil;

public final class OkClickListener implements View.OnClickListener {
    public final PermissionCallback permissionCallback;

    public OkClickListener(PermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    @Override
    public final void onClick(View it) {
        AppUtil.exitApp(permissionCallback.mainActivity);
        Dialog dialog = permissionCallback.mainActivity.exitDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
