/*
 * Modal loading dialog that uses the dialog_loading layout, cannot be closed by back or by outside
 * taps, and calls showProgress on its LoadingView when the layout has one.
 */
package app.callback;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.hi.dana.LoadingView;
import com.hidana.v1000522.R;

public final class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context, R.style.DialogStyle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        LoadingView loadingView = (LoadingView) findViewById(com.hi.dana.R.id.loadingView);
        if (loadingView != null) {
            loadingView.showProgress();
        }
    }
}
