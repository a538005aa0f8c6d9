/*
 * The numeric code and the label are always set together. Any other id, such as -1 when the group
 * is cleared, leaves both as they were.
 */
package lib.app.apply

import android.widget.RadioGroup
import com.hi.apply.KTPInfoActivity
import com.hi.dana.R

/**
 * Sex from the radio buttons: 0 Laki-laki, 1 Perempuan.
 */
class SexCheckedChangeListener(private val activity: KTPInfoActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (checkedId == R.id.rb_man) {
            activity.sexCode = 0
            activity.sex = "Laki-laki"
        } else if (checkedId == R.id.rb_girl) {
            activity.sexCode = 1
            activity.sex = "Perempuan"
        }
    }
}
