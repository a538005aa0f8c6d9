/*
 * Click handler that closes the activity's dialog, if any, and restarts at the main screen.
 */
package app.listener;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.common.ActivityStack;

import com.hi.dana.MainActivity;
import com.hi.dana.basis.BaseActivity;

public final class DialogDismissClickListener implements View.OnClickListener {

    public final BaseActivity activity;

    public DialogDismissClickListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        // mDialog may be null when no dialog was shown, so dismiss is guarded.
        Dialog dialog = this.activity.mDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // MainActivity is started before finishAll and finish clear the remaining activities.
        Intent intent = new Intent(this.activity, MainActivity.class);
        this.activity.startActivity(intent);
        ActivityStack.getInstance().finishAll();
        this.activity.finish();
    }
}
