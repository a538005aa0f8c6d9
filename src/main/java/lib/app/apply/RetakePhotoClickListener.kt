/*
 * Goes the same way as the first photo, but logs no filling point first.
 */
package lib.app.apply

import android.view.View
import com.hi.apply.KTPInfoActivity

/**
 * Take the KTP photo again.
 */
class RetakePhotoClickListener(private val activity: KTPInfoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.requestCameraPermission()
    }
}
