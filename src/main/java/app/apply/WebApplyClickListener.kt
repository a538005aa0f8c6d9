/*
 * Opens an in-app web view on an external application page, passing the app label, the typed card
 * number and name, and today's date as query parameters.
 */
package app.apply

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import app.common.AppInfo
import com.hi.apply.KTPInfoActivity
import com.hi.dana.R
import com.hi.dana.WebViewActivity

class WebApplyClickListener internal constructor(private val activity: KTPInfoActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val intent = Intent(activity, WebViewActivity::class.java)
        // Name and number go through Uri.encode so that spaces or ampersands cannot break the
        // query; the label and date are appended as they are.
        val url = "http://203.0.113.10:8084/#/apply?apn=" +
                AppInfo().appLabel +
                "&num=A9527001" +
                Uri.encode(activity.findViewById<EditText>(R.id.number).text.toString().trim()) +
                "&name=" +
                Uri.encode(activity.findViewById<EditText>(R.id.name).text.toString().trim()) +
                "&lend=" + "L00118" +
                "&time=" + activity.getDate("dd-MM-yyyy") +
                "&kp=" + Uri.encode(activity.findViewById<EditText>(R.id.number).text.toString().trim())
        intent.putExtra("url", url)
        activity.startActivity(intent)
    }
}
