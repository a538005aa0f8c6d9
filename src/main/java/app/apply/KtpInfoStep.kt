/*
 * Validates the identity-card screen and, on success, opens the basic-information screen with the
 * card details. A single click reads the number, name and displayed birth date, checks them
 * together with a captured image and an agreement checkbox in order, and shows a toast for the
 * first failure only.
 */
package app.apply

import android.content.Intent
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.callback.DebouncedClickListener
import app.callback.ToastUtil
import com.hi.apply.BasicInformationActivity
import com.hi.apply.KTPInfoActivity
import com.hi.dana.R

class KtpInfoStep internal constructor(private val activity: KTPInfoActivity) : DebouncedClickListener() {
    override fun onFastClick() {
    }

    override fun onSingleClick() {
        activity.mNumber = activity.findViewById<EditText>(R.id.number).text.toString().trim()
        activity.mName = activity.findViewById<EditText>(R.id.name).text.toString().trim()
        val birthDay = activity.findViewById<TextView>(R.id.birthDay).text.toString().trim()
        when {
            activity.identityImage.isNullOrEmpty() -> {
                ToastUtil.showShortToast("Tolong ambil gambar")
            }
            activity.mName.isNullOrEmpty() -> {
                ToastUtil.showShortToast("Silahkan masukan nama lengkap sesuai dengan KTP")
            }
            // The number must be exactly 16 characters after trimming, so 15 or 17 are rejected.
            // The length is read only after the null-or-empty test fails, so the non-null
            // assertion is never reached with null.
            activity.mNumber.isNullOrEmpty() || activity.mNumber!!.length != 16 -> {
                ToastUtil.showShortToast("Silakan masukkan nomor KTP yang valid")
            }
            birthDay.isEmpty() -> {
                ToastUtil.showShortToast("Silakan pilih tanggal lahir")
            }
            // The agreement box is checked last, so it is reported only once every other field
            // passes.
            !activity.findViewById<CheckBox>(R.id.checked).isChecked -> {
                ToastUtil.showShortToast("Harap konfirmasi perjanjian aplikasi")
            }
            else -> {
                // Fall back to the typed name when no recognised name is present
                if (activity.ocrName.isNullOrEmpty()) activity.ocrName = activity.mName
                activity.fillingPoint("start_apply_1_success")
                val intent = Intent(activity, BasicInformationActivity::class.java)
                intent.putExtra("orcName", activity.ocrName)
                intent.putExtra("name", activity.mName)
                // The typed card number, not a recognised one, is sent under orcIdCard, and the
                // image reference is sent as url.
                intent.putExtra("orcIdCard", activity.mNumber)
                intent.putExtra("sex", activity.sexCode)
                intent.putExtra("birthday", activity.mBirth)
                // The displayed date replaces the earlier "birthday" extra
                intent.putExtra("birthday", birthDay)
                intent.putExtra("url", activity.identityImage)
                intent.putExtra("data", activity.data)
                intent.putExtra("type", activity.type)
                activity.startActivity(intent)
            }
        }
    }
}
