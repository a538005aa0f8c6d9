/*
 * These are lookups for the KTP step's views. Each read searches the activity's content again.
 */
package kotlinx.android.synthetic.main.activity_ktpinfo

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.hi.dana.R

// The views of layout/activity_ktpinfo.xml, bound by id (what the kotlin-android-extensions plugin generated).
val Activity.back: ImageView get() = findViewById(R.id.back)
val Activity.rl_takePhoto: RelativeLayout get() = findViewById(R.id.rl_takePhoto)
val Activity.rl_againPhoto: RelativeLayout get() = findViewById(R.id.rl_againPhoto)
val Activity.iv_photo: ImageView get() = findViewById(R.id.iv_photo)
/**
 * UploadCallback fills this same view by looking up R.id.name itself, not through this property.
 */
val Activity.name: EditText get() = findViewById(R.id.name)
val Activity.number: EditText get() = findViewById(R.id.number)
val Activity.birthDay: TextView get() = findViewById(R.id.birthDay)
val Activity.rg_birth: RadioGroup get() = findViewById(R.id.rg_birth)
/**
 * SexCheckedChangeListener compares the checked id with this button's id and rb_girl's id, setting
 * code 0 for this one and 1 for the other.
 */
val Activity.rb_man: RadioButton get() = findViewById(R.id.rb_man)
val Activity.rb_girl: RadioButton get() = findViewById(R.id.rb_girl)
val Activity.tv_agrment: TextView get() = findViewById(R.id.tv_agrment)
val Activity.next: Button get() = findViewById(R.id.next)
