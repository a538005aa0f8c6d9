/*
 * Builds a key-down back event and hands it straight to the activity's onKeyDown. No key-up event
 * is sent, and the clicked view is ignored.
 */
package lib.app.apply

import android.view.KeyEvent
import android.view.View
import com.hi.apply.KTPInfoActivity

/**
 * The back arrow does what the back key does: it asks before leaving.
 */
class BackClickListener(private val activity: KTPInfoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
    }
}
