/*
 * Dismisses the loading dialog on every answer. It stops with the server's message when the call
 * failed or carried no data, leaving identityImage unchanged. On success it stores the image
 * location and logs the KTP point, and it applies the read name only when that name is not empty.
 */
package lib.app.apply

import android.content.Context
import android.widget.EditText
import app.callback.ToastUtil
import app.main.base.ApiResponse
import app.main.base.BaseCallback
import com.hi.apply.KTPInfoActivity
import com.hi.dana.R
import com.hi.dana.data.ApplyInfo

/**
 * The KTP upload's answer: where the server keeps the identity image and, when it could read the
 * card, the name on it.
 */
class UploadCallback(private val activity: KTPInfoActivity, context: Context) : BaseCallback<ApplyInfo>(context) {
    override fun onResult(response: ApiResponse<ApplyInfo, String>) {
        activity.loadingDialog?.dismiss()
        val data = response.data
        if (!response.isSuccess || data == null) {
            ToastUtil.showShortToast(response.errorMessage)
            return
        }
        activity.identityImage = data.identityImg
        activity.fillingPoint("start_apply_1_ktp_success")
        // An empty or missing name leaves whatever was typed in the name field, and no OCR point
        // is logged.
        if (!data.name.isNullOrEmpty()) {
            activity.ocrName = data.name
            activity.findViewById<EditText>(R.id.name).setText(data.name)
            activity.fillingPoint("start_apply_1_ocr_success")
        }
    }
}
