/*
 * Shows a list of banks loaded from the server and returns the tapped name to the calling screen
 * as the "bankName" extra with RESULT_OK. init shows a loading dialog and starts the request, and
 * SelectBankCallback gets this activity so it can reach bankNames, listView and the dialog through
 * the static accessors. Pressing back finishes without setting a result, so the caller receives
 * RESULT_CANCELED.
 */
package com.hi.apply;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import app.apply.SelectBankCallback;
import app.callback.LoadingDialog;
import app.common.PrefsHelper;
import app.net.http.HttpClient;

import com.hi.dana.basis.BaseActivity;
import com.hidana.v1000522.R;

import java.util.List;

public class SelectBankActivity extends BaseActivity {

    public LoadingDialog loadingDialog;
    public ImageView back;
    public ListView listView;
    /**
     * Null until it is set through setBankNames; item clicks are ignored while it is null or
     * empty.
     */
    public List<String> bankNames;

    /* Static accessors for the activity's state */
    public static LoadingDialog getLoadingDialog(SelectBankActivity activity) {
        return activity.loadingDialog;
    }

    public static List getBankNames(SelectBankActivity activity) {
        return activity.bankNames;
    }

    public static ListView getListView(SelectBankActivity activity) {
        return activity.listView;
    }

    public static List setBankNames(SelectBankActivity activity, List list) {
        activity.bankNames = list;
        return list;
    }

    @Override
    public int setView() {
        return R.layout.activity_select_bank;
    }

    @Override
    public void init() {
        listView = (ListView) findViewById(R.id.listView);
        back = (ImageView) findViewById(R.id.back);
        /*监听事件*/
        back.setOnClickListener((View view)->{
            finish();
        });

        /*service*/
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
        // The saved "TOKEN" preference, or an empty string if none is stored, is sent as the token
        // query parameter.
        HttpClient.newRequest("http://203.0.113.10/api/bank/queryLoanBanks?token="+
                PrefsHelper.getInstance(this).getString("TOKEN",""))
                .execute(new SelectBankCallback(this,this));

        /*监听*/
        listView.setOnItemClickListener((AdapterView<?> adapterView, View view, int i, long l)->{
            if (bankNames == null || bankNames.isEmpty()) {
                return;
            }
            Intent intent = new Intent();
            // The clicked position indexes bankNames directly, so the list adapter must show the
            // names in the same order as this list.
            intent.putExtra("bankName", bankNames.get(i));
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing on destroy keeps the loading dialog window from outliving the activity if the
        // request is still running.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
