/*
 * Handles a bridge message that carries update info as JSON, and shows an update dialog when the
 * update type is positive. It reuses the activity's loadingDialog, puts a freshly inflated layout
 * in it and wires the cancel, install and download controls. A single Ref holder, starting null,
 * is shared by the install and download listeners, so a path stored during the download can be
 * seen by the install click.
 */
package app.callback

import android.app.Dialog
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.jsbridge.MessageHandler
import app.jsbridge.ResponseCallback
import com.google.gson.Gson
import com.hi.dana.MainActivity
import com.hi.dana.R
import com.hi.dana.data.Update
import kotlin.jvm.internal.Ref

class UpdateDialog(val activity: MainActivity) : MessageHandler {

    override fun handle(data: String?, callback: ResponseCallback?) {
        val apkPath = Ref.ObjectRef<String?>()
        apkPath.element = null
        val result = Gson().fromJson(data, Update::class.java)
        // An update type of 0 or below shows nothing. Type 2 is forced: the dialog cannot be
        // dismissed, cancel is hidden and the download button is shown.
        if (result.updateType > 0) {
            // The Dialog is created only once and kept on the activity, so later messages reuse it
            // and DownloadClickListener locks the same instance.
            if (activity.loadingDialog == null) {
                activity.loadingDialog =
                    Dialog(activity, com.hidana.v1000522.R.style.DialogStyle)
            }
            val view =
                View.inflate(activity, com.hidana.v1000522.R.layout.dialog_update, null)
            activity.loadingDialog?.setContentView(view)
            val tvMessage =
                view.findViewById<View>(R.id.tv_message) as TextView
            tvMessage.text = result.description
            if (result.updateType == 2) {
                activity.loadingDialog?.setCancelable(false)
                activity.loadingDialog?.setCanceledOnTouchOutside(false)
                val cancel = view.findViewById<TextView>(R.id.cancel)
                cancel.visibility = View.GONE
                val down = view.findViewById<TextView>(R.id.down)
                down.visibility = View.VISIBLE
            }
            view.findViewById<TextView>(R.id.cancel).setOnClickListener(DismissClickListener(this))
            view.findViewById<LinearLayout>(R.id.install)
                .setOnClickListener(InstallClickListener(this, apkPath))
            view.findViewById<TextView>(R.id.down).setOnClickListener(
                DownloadClickListener(
                    this,
                    view,
                    result,
                    apkPath
                )
            )
            activity.loadingDialog?.show()
        }
    }
}
