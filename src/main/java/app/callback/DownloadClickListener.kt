/*
 * Runs when the update dialog's download button is pressed: it swaps the buttons for a progress
 * bar, locks the dialog, deletes any earlier file and sets up an HttpClient GET request that saves
 * into the app's external Downloads folder. The progress and completion listeners are given this
 * listener, so through its fields they reach the same view, dialog and shared apkPath holder.
 */
package app.callback

import android.os.Environment
import android.view.View
import android.widget.TextView
import app.net.http.HttpClient
import com.hi.dana.NumberProgressBar
import com.hi.dana.R
import com.hi.dana.data.Update
import java.io.File
import kotlin.jvm.internal.Ref

class DownloadClickListener(
    @JvmField val updateDialog: UpdateDialog,
    @JvmField val view: View,
    val result: Update,
    @JvmField val apkPath: Ref.ObjectRef<String?>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val cancel = view.findViewById<TextView>(R.id.cancel)
        cancel.visibility = View.GONE
        val down = view.findViewById<TextView>(R.id.down)
        down.visibility = View.GONE
        val number = view.findViewById<NumberProgressBar>(R.id.number)
        number.visibility = View.VISIBLE
        // From here on, back presses and outside touches no longer close the dialog, whatever the
        // update type.
        updateDialog.activity.loadingDialog?.setCancelable(false)
        updateDialog.activity.loadingDialog?.setCanceledOnTouchOutside(false)
        val file = File(
            updateDialog.activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
            "hidana.apk"
        )
        // The save path and file name set below point to this same file, so a copy left by an
        // earlier run is removed first.
        if (file.exists()) {
            file.delete()
        }
        val request = HttpClient.get(result.downloadUrl)
        request.setSavePath(updateDialog.activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).path)
        request.setFileName("hidana.apk")
        request.setProgressListener(DownloadProgressListener(this))
        request.setDownloadCallback(DownloadCallback(this))
    }
}
