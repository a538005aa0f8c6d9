/*
 * Validates the work-information screen and, on success, opens the contact screen with every value
 * collected in the earlier steps plus the new company details. A click copies five trimmed view
 * values onto the activity and reads the company area into a local. It then checks all six in a
 * fixed order and shows a toast for the first empty one only.
 */
package app.apply

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import app.callback.DebouncedClickListener
import app.callback.ToastUtil
import com.hi.apply.ContactInformationActivity
import com.hi.apply.WorkInformationActivity
import com.hi.dana.R

/**
 * 步骤3
 */
class WorkInfoStep internal constructor(private val activity: WorkInformationActivity) : DebouncedClickListener() {
    override fun onFastClick() {
    }

    override fun onSingleClick() {
        // Each view maps to a differently named field and extra key: et_cityName is held in
        // companyDetail and sent as companyName, tv_income is held in industry and sent as salary,
        // and et_adress is held in salaryRange and sent as companyAddressDetail.
        activity.companyDetail = activity.findViewById<EditText>(R.id.et_cityName).text.toString().trim()
        activity.field = activity.findViewById<TextView>(R.id.tv_field).text.toString().trim()
        activity.position = activity.findViewById<TextView>(R.id.tv_position).text.toString().trim()
        activity.industry = activity.findViewById<TextView>(R.id.tv_income).text.toString().trim()
        // The area text is only checked for emptiness; the extras take the company province, city
        // and area from the activity's own fields.
        val companyArea = activity.findViewById<TextView>(R.id.tv_area).text.toString().trim()
        activity.salaryRange = activity.findViewById<EditText>(R.id.et_adress).text.toString().trim()
        // Checks run from top to bottom and the first empty value wins, so when both the name and
        // the area are blank only the company-name message appears.
        when {
            activity.companyDetail.isNullOrEmpty() -> {
                ToastUtil.showShortToast("Silakan masukkan nama perusahaan")
            }
            activity.field.isNullOrEmpty() -> {
                ToastUtil.showShortToast("Silakan masuk ke industri perusahaan")
            }
            activity.position.isNullOrEmpty() -> {
                ToastUtil.showShortToast("Silakan masukkan judul pekerjaan")
            }
            activity.industry.isNullOrEmpty() -> {
                ToastUtil.showShortToast("Silakan masukkan gaji bulanan")
            }
            companyArea.isEmpty() -> {
                ToastUtil.showShortToast("Silakan masukkan alamat perusahaan")
            }
            activity.salaryRange.isNullOrEmpty() -> {
                ToastUtil.showShortToast("Silakan masukkan alamat lengkap perusahaan")
            }
            else -> {
                activity.fillingPoint("start_apply_3_success")
                val intent = Intent(activity, ContactInformationActivity::class.java)
                // Earlier-step values come from activity fields filled before this click. This
                // class only adds the company keys and forwards the rest under the same keys the
                // previous step used.
                intent.putExtra("orcName", activity.mOcrName)
                intent.putExtra("name", activity.mName)
                intent.putExtra("orcIdCard", activity.mKtp)
                intent.putExtra("sex", activity.mSex)
                intent.putExtra("birthday", activity.birth)
                intent.putExtra("loanUse", activity.mUse)
                intent.putExtra("highestDegree", activity.mEdu)
                intent.putExtra("marriageSts", activity.marriageStatus)
                intent.putExtra("liveProvName", activity.liveProvince)
                intent.putExtra("liveCityName", activity.liveCity)
                intent.putExtra("liveAreaName", activity.liveArea)
                intent.putExtra("liveAddressDetail", activity.liveAddress)
                intent.putExtra("email", activity.mEmail)
                intent.putExtra("url", activity.url)
                intent.putExtra("companyProvName", activity.companyProv)
                intent.putExtra("companyCityName", activity.companyCity)
                intent.putExtra("companyAreaName", activity.companyArea)
                intent.putExtra("companyAddressDetail", activity.salaryRange)
                intent.putExtra("companyName", activity.companyDetail)
                intent.putExtra("industryCotagory", activity.field)
                intent.putExtra("jobPosition", activity.position)
                intent.putExtra("salary", activity.industry)
                intent.putExtra("data", activity.data)
                intent.putExtra("type", activity.type)
                activity.startActivity(intent)
            }
        }
    }
}
