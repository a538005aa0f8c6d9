/*
 * The loading dialog is dismissed on every answer, success or not. A successful answer's data goes
 * whole to bindApplyInfo. A failed one only shows the server's message and leaves the form as it
 * was.
 */
package lib.app.apply

import android.content.Context
import app.callback.ToastUtil
import app.main.base.ApiResponse
import app.main.base.BaseCallback
import com.hi.apply.KTPInfoActivity
import com.hi.dana.data.ApplyInfo

/**
 * Re-apply (type 10086): the saved application fills the KTP step.
 */
class QueryApplyInfoCallback(private val activity: KTPInfoActivity, context: Context) : BaseCallback<ApplyInfo>(context) {
    override fun onResult(response: ApiResponse<ApplyInfo, String>) {
        activity.loadingDialog?.dismiss()
        if (response.isSuccess) {
            activity.bindApplyInfo(response.data)
        } else {
            ToastUtil.showShortToast(response.errorMessage)
        }
    }
}
