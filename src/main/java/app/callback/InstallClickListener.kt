/*
 * Installs the downloaded APK when the install area is tapped, reading the shared path holder at
 * click time and doing nothing while it is null or empty.
 */
package app.callback

import android.view.View
import java.io.File
import kotlin.jvm.internal.Ref

class InstallClickListener(
    val updateDialog: UpdateDialog,
    val apkPath: Ref.ObjectRef<String?>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val path = apkPath.element
        if (!path.isNullOrEmpty()) {
            updateDialog.activity.installApk(updateDialog.activity, File(path))
        }
    }
}
