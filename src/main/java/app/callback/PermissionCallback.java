/*
 * Handles the outcome of the main activity's permission request. A denial marked do-not-ask-again
 * shows a dialog that cannot be cancelled, whose confirm button exits the app through
 * OkClickListener; other denials do nothing. A full grant starts the FMAgent SDK in production
 * mode with BlackBoxCallback, and below Android 10 it also stores the IMEI as "deviceId".
 */
package app.callback;

import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import app.common.PrefsHelper;
import app.core.util.PermissionListener;

import cn.tongdun.android.shell.FMAgent;
import cn.tongdun.android.shell.exception.FMException;

import com.hi.dana.MainActivity;
import com.hidana.v1000522.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PermissionCallback implements PermissionListener {
    public final MainActivity mainActivity;

    public PermissionCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onDenied(List<String> deniedPermissions, boolean doNotAskAgain) {
        View view;
        if (doNotAskAgain) {
            if (this.mainActivity.exitDialog == null) {
                // The dialog is created once and reused, but its content is inflated again and
                // replaced on each denial.
                this.mainActivity.exitDialog = new Dialog(this.mainActivity, R.style.DialogStyle);
            }
            view = View.inflate(this.mainActivity, R.layout.dialog_permission, null);
            Dialog dialog = this.mainActivity.exitDialog;
            if (dialog != null) {
                // It cannot be cancelled or closed by an outside tap, so the confirm button, which
                // exits the app, is the only way out.
                dialog.setCancelable(false);
            }
            Dialog dialog2 = this.mainActivity.exitDialog;
            if (dialog2 != null) {
                dialog2.setCanceledOnTouchOutside(false);
            }
            Dialog dialog3 = this.mainActivity.exitDialog;
            if (dialog3 != null) {
                dialog3.setContentView(view);
            }
            Dialog dialog4 = this.mainActivity.exitDialog;
            if (dialog4 != null) {
                dialog4.show();
            }
            ((TextView) view.findViewById(com.hi.dana.R.id.yes)).setOnClickListener(new
                    OkClickListener(this));
        }
    }

    @Override
    public void onGranted(List<String> grantedPermissions, boolean grantedAll) {
        // A partial grant skips both the SDK start and the device id.
        if (grantedAll) {
            try {
                Map<String, Object> options =
                        new HashMap<>();
                options.put(FMAgent.OPTION_DOMAIN, "https://idfp.tongdun.net");
                options.put(FMAgent.OPTION_BLACKBOX_MAXSIZE, 5120);
                FMAgent.initWithCallback(this.mainActivity, FMAgent.ENV_PRODUCTION, options,
                        new BlackBoxCallback(this));
            } catch (FMException e) {
                // An initialisation failure is only printed, and the device id step still runs.
                e.printStackTrace();
            }
            // API 29 is Android 10, from which apps generally cannot read the IMEI, so the id is
            // stored only on older versions.
            if (Build.VERSION.SDK_INT < 29) {
                PrefsHelper instance = PrefsHelper.getInstance(this.mainActivity);
                MainActivity activity = this.mainActivity;
                instance.putString("deviceId", activity.getImei(activity));
            }
        }
    }
}
