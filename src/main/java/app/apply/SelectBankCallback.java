/*
 * Fills SelectBankActivity's list with the bank names from a server reply. The loading dialog is
 * closed first whatever the outcome. On success the names are stored on the activity and shown
 * through a CityStringAdapter; otherwise the error message is shown as a toast.
 */
package app.apply;

import android.content.Context;

import app.main.base.ApiResponse;
import app.main.base.BaseCallback;
import app.callback.ToastUtil;
import app.adapter.CityStringAdapter;

import com.hi.apply.SelectBankActivity;

import java.util.List;

/**
 * 此类为 SelectBankActivity 中的接口请求提供回调处理
 */
public class SelectBankCallback extends BaseCallback<List<String>> {

    public final SelectBankActivity activity;

    public SelectBankCallback(SelectBankActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    /**
     * 请求结果的回调处理
     *
     * @param success 请求结果
     */
    @Override
    public void onResult(ApiResponse<List<String>, String> success) {
        if (SelectBankActivity.getLoadingDialog(activity) != null) {
            SelectBankActivity.getLoadingDialog(activity).dismiss();
        }

        if (success != null && success.isSuccess()) {
            // The names are stored on the activity first, and the adapter then reads them back
            // through getBankNames, so the list shows exactly what the activity holds.
            SelectBankActivity.setBankNames(activity, success.getData());
            CityStringAdapter cityStringAdapter = new CityStringAdapter(activity, SelectBankActivity.getBankNames(activity));
            SelectBankActivity.getListView(activity).setAdapter(cityStringAdapter);
        } else {
            // A failed reply shows the server's error text as a short toast.
            ToastUtil.showShortToast(success.getErrorMessage());
        }
    }


}
