/*
 * Bridge handler that reads a token and phone number from a JSON string, saves them to preferences
 * and opens the KTP info screen.
 */
package app.callback;

import android.content.Intent;

import app.common.Logger;
import app.common.PrefsHelper;

import app.jsbridge.MessageHandler;
import app.jsbridge.ResponseCallback;

import com.hi.apply.KTPInfoActivity;
import com.hi.dana.MainActivity;

import org.json.JSONObject;

public final class ApplyCallback implements MessageHandler {

    public final MainActivity activity;

    public ApplyCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void handle(String str, ResponseCallback responseCallback) {
        Logger.e("apply 接收回调=");
        // A null payload does nothing at all.
        if (str != null) {
            try {
                JSONObject jSONObject = new JSONObject(str);
                String string = jSONObject.getString("token");
                // Both keys are read before anything is stored, so JSON lacking either one throws
                // here and the empty catch leaves prefs and navigation untouched; for example
                // {"token":"a","phone":"b"} stores TOKEN=a and mobile=b, then starts the screen.
                String string2 = jSONObject.getString("phone");
                PrefsHelper.getInstance(this.activity).putString("TOKEN", string);
                PrefsHelper.getInstance(this.activity).putString("mobile", string2);
                this.activity.startActivity(new Intent(this.activity, KTPInfoActivity.class));
            } catch (Exception unused) {
            }
        }
    }
}
