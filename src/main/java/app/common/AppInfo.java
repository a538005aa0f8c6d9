/*
 * Supplies the app's label, version name and package name from the context held by App, and uses
 * them to report an installation to the server. reportInstall builds a JSON body from those values
 * plus the device code from DeviceIdUtil and appends the token to the query string. It only logs
 * whatever answer comes back.
 */
package app.common;

import android.content.Context;
import android.content.pm.PackageManager;

import app.main.base.ApiResponse;
import app.main.base.BaseCallback;
import app.net.http.HttpClient;
import app.net.http.JsonBody;

import com.hi.App;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The app's label, version and package, read from App's context.
 */
public final class AppInfo {
    /**
     * Taken when each AppInfo is made, so App.getContext() must already return a context by then.
     */
    private final Context context = App.getContext();

    public String getAppLabel() {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public String getVersionName() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup yields an empty string instead of an exception.
            return "";
        }
    }

    public String getPackageName() {
        return context.getPackageName();
    }

    /**
     * Reports this installation to the server once the user has logged in.
     */
    public void reportInstall(String token) {
        Map<String, String> map = new HashMap<>();
        map.put("appName", getAppLabel());
        map.put("version", getVersionName());
        map.put("packageName", getPackageName());
        map.put("deviceCode", DeviceIdUtil.INSTANCE.getDeviceId(context));
        HttpClient.newRequest("http://203.0.113.10/app/report/install?token=" + token)
                .body(new JsonBody(new JSONObject(map).toString()))
                .execute(new BaseCallback<String>(context) {
                    @Override
                    public void onResult(ApiResponse<String, String> response) {
                        Logger.log("install report: " + response);
                    }
                });
    }
}
