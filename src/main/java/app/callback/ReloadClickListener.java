/*
 * Click listener for the main activity's reload button; it disables the button first so that a
 * second tap cannot start another reload, then reloads the bridge web view.
 */
package app.callback;

import android.view.View;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.hi.dana.MainActivity;
import com.hi.dana.R;

public final class ReloadClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public ReloadClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View it) {
        TextView textView = (TextView) this.mainActivity._$_findCachedViewById(R.id.reload);
        textView.setEnabled(false);
        ((BridgeWebView) this.mainActivity._$_findCachedViewById(R.id.bridgeWebView)).reload();
    }
}
