/*
 * Validates the second application form screen and, once every field passes, starts the
 * work-information screen with everything gathered so far. On a single click it copies six trimmed
 * view values onto the host activity's fields, checks them in a fixed order and stops at the first
 * failure with a toast. On success it logs the step, then sends values the activity already holds
 * from earlier steps, plus the new ones, as intent extras.
 */
package app.apply

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import app.callback.DebouncedClickListener
import app.callback.ToastUtil
import com.hi.apply.BasicInformationActivity
import com.hi.apply.WorkInformationActivity
import com.hi.dana.R

internal class BasicInfoStep(private val activity: BasicInformationActivity) : DebouncedClickListener() {
    override fun onFastClick() {
    }

    override fun onSingleClick() {
        // Values are written to the activity before validation, so a failed attempt still leaves
        // them set on it. Trimming means a field holding only spaces counts as empty.
        activity.loanUse = activity.findViewById<TextView>(R.id.use).text.toString().trim()
        activity.highestDegree = activity.findViewById<TextView>(R.id.edu).text.toString().trim()
        activity.marriageText = activity.findViewById<TextView>(R.id.tv_marriage).text.toString().trim()
        activity.areaText = activity.findViewById<TextView>(R.id.tv_area).text.toString().trim()
        activity.email = activity.findViewById<EditText>(R.id.email).text.toString().trim()
        activity.addressDetail = activity.findViewById<EditText>(R.id.et_adress).text.toString().trim()
        // Only the first failing branch runs, so the user sees one message per click: an empty
        // loan use, for example, hides a bad email until it is filled.
        when {
            activity.loanUse.isNullOrEmpty() -> {
                ToastUtil.showShortToast("Silakan masukkan tujuan meminjam")
            }
            activity.highestDegree.isNullOrEmpty() -> {
                ToastUtil.showShortToast("Silakan masukkan kualifikasi akademik Anda")
            }
            activity.marriageText.isNullOrEmpty() -> {
                ToastUtil.showShortToast("Harap pilih status pernikahan")
            }
            activity.areaText.isNullOrEmpty() -> {
                ToastUtil.showShortToast("Silakan masukkan alamat")
            }
            activity.addressDetail.isNullOrEmpty() -> {
                ToastUtil.showShortToast("Silakan masukkan alamat")
            }
            activity.email.isNullOrEmpty() -> {
                ToastUtil.showShortToast("Silakan masukkan alamat email Anda")
            }
            // This is reached only when the email is non-empty, so the non-null assertion holds;
            // the format rule itself belongs to the activity.
            !activity.isEmailValid(activity.email!!) -> {
                ToastUtil.showShortToast("Silakan masukkan alamat email Anda")
            }
            else -> {
                activity.fillingPoint("start_apply_2_success")
                val intent = Intent(activity, WorkInformationActivity::class.java)
                intent.putExtra("orcName", activity.ocrName)
                intent.putExtra("name", activity.mName)
                intent.putExtra("orcIdCard", activity.ktpNumber)
                intent.putExtra("sex", activity.sex)
                intent.putExtra("birthday", activity.birthday)
                intent.putExtra("loanUse", activity.loanUse)
                intent.putExtra("highestDegree", activity.highestDegree)
                intent.putExtra("marriageSts", activity.marriageStatus)
                // Location is sent from the activity's province, city and area fields, not from
                // the area text read above, which serves only the emptiness check.
                intent.putExtra("liveProvName", activity.provinceName)
                intent.putExtra("liveCityName", activity.cityName)
                intent.putExtra("liveAreaName", activity.areaName)
                intent.putExtra("liveAddressDetail", activity.addressDetail)
                intent.putExtra("email", activity.email)
                intent.putExtra("url", activity.url)
                intent.putExtra("data", activity.data)
                intent.putExtra("type", activity.type)
                activity.startActivity(intent)
            }
        }
    }
}
