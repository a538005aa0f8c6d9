/*
 * Click listener that dismisses the loading dialog held by the update dialog's activity, and does
 * nothing when there is no such dialog.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final UpdateDialog updateDialog;

    public DismissClickListener(UpdateDialog updateDialog) {
        this.updateDialog = updateDialog;
    }

    @Override
    public final void onClick(View it) {
        Dialog dialog = this.updateDialog.getActivity().loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
