/*
 * Receives the result of the user-info submission that BindCardSubmitHandler started. It always
 * closes the loading dialog stored on the activity first. On success it records two tracking
 * points and opens CreditSuccessActivity. Otherwise it shows the error message from the response
 * as a toast.
 */
package app.apply;

import android.content.Context;
import android.content.Intent;

import app.callback.ToastUtil;
import app.main.base.ApiResponse;
import app.main.base.BaseCallback;

import com.hi.apply.BindCardActivity;
import com.hi.apply.CreditSuccessActivity;
import com.hi.dana.data.BaseData;

public class SubmitUserInfoCallback extends BaseCallback<BaseData> {
    public final BindCardSubmitHandler submitHandler;

    public SubmitUserInfoCallback(BindCardSubmitHandler submitHandler, Context context) {
        super(context);
        this.submitHandler = submitHandler;
    }

    @Override
    public void onResult(ApiResponse<BaseData, String> response) {
        // The dialog is dismissed before branching, so the spinner closes on both success and
        // failure.
        if (BindCardActivity.getLoadingDialog(submitHandler.activity) != null) {
            BindCardActivity.getLoadingDialog(submitHandler.activity).dismiss();
        }
        if (response != null && response.isSuccess()) {
            // Both point names are recorded in this order before navigation starts.
            submitHandler.activity.fillingPoint("start_apply_success");

            submitHandler.activity.fillingPoint("start_apply_6_success");

            Intent intent = new Intent(submitHandler.activity, CreditSuccessActivity.class);
            submitHandler.activity.startActivity(intent);
        } else {
            ToastUtil.showShortToast(response.getErrorMessage());
        }
    }
}
