/*
 * Same token-and-phone flow as the plain apply handler, except that the launched KTP info screen
 * also receives a "type" extra of 10086.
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

public final class SecondApplyCallback implements MessageHandler {

    public final MainActivity activity;

    public SecondApplyCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void handle(String str, ResponseCallback responseCallback) {
        Logger.e("secondApply 接收回调=");
        // Null skips everything; a parse error or missing key is swallowed by the catch, and
        // because both keys are read first, nothing is saved and no screen opens then.
        if (str != null) {
            try {
                JSONObject jSONObject = new JSONObject(str);
                String string = jSONObject.getString("token");
                String string2 = jSONObject.getString("phone");
                PrefsHelper.getInstance(this.activity).putString("TOKEN", string);
                PrefsHelper.getInstance(this.activity).putString("mobile", string2);
                Intent intent = new Intent(this.activity, KTPInfoActivity.class);
                intent.putExtra("type", 10086);
                this.activity.startActivity(intent);
            } catch (Exception unused) {
            }
        }
    }
}
