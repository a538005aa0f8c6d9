/*
 * Unlike the activity bindings, these extend View, so they are read from the dialog's inflated
 * root and search only that view and its children. Each read calls findViewById again, with no
 * caching.
 */
package kotlinx.android.synthetic.main.city_diaog.view

import android.view.View
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import android.widget.ViewSwitcher
import com.hi.dana.R

// The views of layout/city_diaog.xml, bound by id (what the kotlin-android-extensions plugin generated).
val View.tv1: TextView get() = findViewById(R.id.tv1)
val View.tv2: TextView get() = findViewById(R.id.tv2)
val View.tv3: TextView get() = findViewById(R.id.tv3)
val View.switcher: ViewSwitcher get() = findViewById(R.id.switcher)
val View.listView1: ListView get() = findViewById(R.id.listView1)
val View.listView2: ListView get() = findViewById(R.id.listView2)
val View.listView3: ListView get() = findViewById(R.id.listView3)
val View.select: Button get() = findViewById(R.id.select)
