/*
 * The click point is logged before the permission request, so it is recorded even if the camera is
 * refused.
 */
package lib.app.apply

import android.view.View
import com.hi.apply.KTPInfoActivity

/**
 * Take the KTP photo: asks for the camera, then opens the camera screen.
 */
class TakePhotoClickListener(private val activity: KTPInfoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.fillingPoint("start_apply_1_click_KTP")
        activity.requestCameraPermission()
    }
}
