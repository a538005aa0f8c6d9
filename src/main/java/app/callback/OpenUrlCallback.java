/*
 * Bridge handler that opens the string sent from the page in a new WebViewActivity, passing it
 * unchanged as the "url" extra, and sends no response.
 */
package app.callback;

import android.content.Intent;

import app.jsbridge.MessageHandler;
import app.jsbridge.ResponseCallback;
import com.hi.dana.MainActivity;
import com.hi.dana.WebViewActivity;

public final class OpenUrlCallback implements MessageHandler {
    public final MainActivity mainActivity;

    public OpenUrlCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void handle(String str, ResponseCallback function) {
        Intent intent = new Intent(this.mainActivity, WebViewActivity.class);
        intent.putExtra("url", str);
        this.mainActivity.startActivity(intent);
    }
}
