/*
 * These are lookups for the main screen: the bridge web view from the jsbridge library, a reload
 * text and two progress bars. Each read searches the activity again.
 */
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.widget.ProgressBar
import android.widget.TextView
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.hi.dana.R

// The views of layout/activity_main.xml, bound by id (what the kotlin-android-extensions plugin generated).
val Activity.bridgeWebView: BridgeWebView get() = findViewById(R.id.bridgeWebView)
val Activity.reload: TextView get() = findViewById(R.id.reload)
val Activity.progressBar: ProgressBar get() = findViewById(R.id.progressBar)
val Activity.load: ProgressBar get() = findViewById(R.id.load)
