/*
 * Logs the exit point first. It dismisses the dialog before finishing so the dialog does not
 * outlive the activity's window, and it drops the activity from ActivityStack.
 */
package lib.app.apply

import android.view.View
import app.common.ActivityStack
import com.hi.apply.KTPInfoActivity

/**
 * Leave the application: closes the dialog and the KTP step.
 */
class ExitConfirmClickListener(private val activity: KTPInfoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.fillingPoint("start_apply_1_exit")
        activity.exitDialog?.dismiss()
        ActivityStack.getInstance().removeActivity(activity)
        activity.finish()
    }
}
