/*
 * Each property runs findViewById on every read, with no caching, so it works only on an activity
 * whose content holds these ids. The KTP layout's package also declares back and next, so a file's
 * import decides which of them it gets.
 */
package kotlinx.android.synthetic.main.activity_basic_information

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.hi.dana.R

// The views of layout/activity_basic_information.xml, bound by id (what the kotlin-android-extensions plugin generated).
val Activity.back: ImageView get() = findViewById(R.id.back)
val Activity.use: TextView get() = findViewById(R.id.use)
val Activity.edu: TextView get() = findViewById(R.id.edu)
val Activity.tv_marriage: TextView get() = findViewById(R.id.tv_marriage)
val Activity.tv_area: TextView get() = findViewById(R.id.tv_area)
val Activity.et_adress: EditText get() = findViewById(R.id.et_adress)
val Activity.email: EditText get() = findViewById(R.id.email)
val Activity.next: Button get() = findViewById(R.id.next)
