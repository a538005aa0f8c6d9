/*
 * Every click only calls the activity's showPickerDialog; the clicked view is ignored.
 */
package lib.app.apply

import android.view.View
import com.hi.apply.KTPInfoActivity

class BirthdayClickListener(private val activity: KTPInfoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.showPickerDialog()
    }
}
