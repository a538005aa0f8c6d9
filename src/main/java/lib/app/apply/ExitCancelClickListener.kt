/*
 * If the activity's exitDialog is null, the click does nothing and the activity stays open.
 */
package lib.app.apply

import android.view.View
import com.hi.apply.KTPInfoActivity

/**
 * Stay: closes the exit dialog.
 */
class ExitCancelClickListener(private val activity: KTPInfoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.exitDialog?.dismiss()
    }
}
