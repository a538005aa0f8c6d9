/*
 * Shows a date picked in the dialog on the identity screen's birth-date view.
 */
package app.apply

import android.widget.TextView
import app.common.dialog.AlertDialogBuilder
import com.hi.apply.KTPInfoActivity
import com.hi.dana.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class BirthDatePickListener internal constructor(private val activity: KTPInfoActivity) : AlertDialogBuilder.OnDateSet {
    override fun onDateSet(mills: Long) {
        val ca = Calendar.getInstance()
        ca.timeInMillis = mills
        val dateFormat = SimpleDateFormat.getDateInstance() as SimpleDateFormat
        // The pattern replaces the locale default, so a picked instant prints in the device time
        // zone as, for example, 05-03-1990; nothing is written if the view is absent.
        dateFormat.applyPattern("dd-MM-yyyy")
        val textView = activity.findViewById<TextView>(R.id.birthDay)
        if (textView != null) {
            textView.text = dateFormat.format(Date(mills))
        }
    }
}
