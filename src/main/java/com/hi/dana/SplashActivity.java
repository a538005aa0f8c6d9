/*
 * Splash screen that shows the app version, waits two seconds, reports an open event, then moves
 * on and finishes itself. The FIRST preference chooses the path: true leads to MainActivity with
 * start_user_open, while false or missing leads to GuideActivity with start_first_open. Each
 * report goes out twice through fillingPoint. First, adjust sends an Adjust event carrying stored
 * user and device ids. Then an HTTP POST carries the event name, time and IP in a JSON array, with
 * device details in headers. The delayed task lives on handler so that onDestroy can cancel it.
 */
package com.hi.dana;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.callback.DeviceIdReader;
import app.callback.LogOnSuccessCallback;
import app.common.AppInfo;
import app.common.DeviceIdUtil;
import app.common.DeviceUtil;
import app.common.PrefsHelper;
import app.net.http.HttpClient;
import app.net.http.JsonBody;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.hidana.v1000522.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {

    public TextView mVersion;
    public boolean firstLaunch;
    /**
     * Keeps the last chosen Adjust token between calls; adjust only overwrites it for the two
     * known events.
     */
    public String adjustEventToken = "", extraParam = "";
    private final Handler handler = new Handler();

    public final void adjust(String event){
        AdjustEvent adjustEvent;
        // The p_ prefix matches the eventName that fillingPoint sends; any other event keeps the
        // previous token.
        switch ("p_"+event){
            case "p_start_user_open":
                adjustEventToken = "ADJUST_EVENT_TOKEN_USER_OPEN";
                break;
            case "p_start_first_open":
                adjustEventToken = "ADJUST_EVENT_TOKEN_FIRST_OPEN";
                break;
        }

        adjustEvent = new AdjustEvent(adjustEventToken);
        // Missing preference keys become empty strings, so the event is still tracked before these
        // ids are stored.
        adjustEvent.addCallbackParameter("user_id", PrefsHelper.getInstance(SplashActivity.this).getString("ID", ""));
        adjustEvent.addCallbackParameter("mobile", PrefsHelper.getInstance(SplashActivity.this).getString("mobile", ""));
        adjustEvent.addCallbackParameter("google_adid", PrefsHelper.getInstance(SplashActivity.this).getString("googleId", ""));
        adjustEvent.addCallbackParameter("adjust_adid", Adjust.getAdid());
        adjustEvent.addCallbackParameter("unique_id", DeviceIdUtil.INSTANCE.getDeviceId(SplashActivity.this));
        Adjust.trackEvent(adjustEvent);
    }

    public final void fillingPoint(String event) {
        adjust(event);

        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);

        // This one map becomes a single JSON object, which is wrapped in a one-element array to
        // form the request body.
        HashMap<String, String> data = new HashMap<>();
        data.put("ipAddress", DeviceUtil.getIpAddress());
        data.put("eventName", "p_" + event);
        data.put("eventTime", String.valueOf(System.currentTimeMillis()));
        ArrayList<JSONObject> list = new ArrayList<>();
        list.add(new JSONObject(data));

        // The stored TOKEN goes in the query string and the stored mobile number goes in a header;
        // LogOnSuccessCallback handles the outcome.
        HttpClient.newRequest("http://203.0.113.10/app/report/bury?token=" + PrefsHelper.getInstance(this).getString("TOKEN", ""))
                .addHeader("phone", PrefsHelper.getInstance(this).getString("mobile", ""))
                .addHeader("appName", new AppInfo().getAppLabel())
                .addHeader("version", new AppInfo().getVersionName())
                .addHeader("packageName", new AppInfo().getPackageName())
                .addHeader("macAddress", DeviceUtil.getMacAddress(this))
                .addHeader("deviceCode", DeviceIdUtil.INSTANCE.getDeviceId(this))
                .addHeader("deviceManufacturer", DeviceUtil.getManufacturer())
                .addHeader("deviceModel", DeviceUtil.getModel())
                .addHeader("deviceName", DeviceUtil.getDevice())
                .addHeader("deviceOsVersion", DeviceUtil.getOsVersion())
                .addHeader("devicePlatform", String.valueOf(DeviceUtil.getPlatform()))
                .addHeader("deviceScreen", size.x + "x" + size.y)
                .addHeader("deviceType", isTablet())
                .addHeader("deviceLanguage", Locale.getDefault().getLanguage())
                .addHeader("country", Locale.getDefault().getCountry())
                .body(new JsonBody(new JSONArray(list).toString()))
                .execute(new LogOnSuccessCallback(this, SplashActivity.this));
    }

    /**
     * Returns a string because the value is used as a header: "1" for the large and xlarge
     * screen-size classes, "0" for small, normal or undefined.
     */
    public String isTablet() {
        boolean xlarge = ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        boolean large = ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        if (xlarge || large) {
            return "1";
        }
        return "0";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // A missing FIRST key reads as false, so a fresh install takes the guide path.
        firstLaunch = PrefsHelper.getInstance(SplashActivity.this).getBoolean("FIRST", false);
        mVersion = (TextView) findViewById(R.id.version);
        mVersion.setText("Versi " + new AppInfo().getVersionName());

        handler.postDelayed(() -> {
            if (firstLaunch) {
                fillingPoint("start_user_open");
                //returning user, go straight to MainActivity
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            } else {
                fillingPoint("start_first_open");
                //first launch, go to GuideActivity
                startActivity(new Intent(SplashActivity.this, GuideActivity.class));
                finish();
            }
        }, 2000);

        // Starts the Google advertising id lookup at once, alongside the two-second delay; its
        // result is delivered to DeviceIdReader.
        Adjust.getGoogleAdId(this, new DeviceIdReader(this));
    }

    @Override
    protected void onDestroy() {
        // Drops the pending delayed task so that navigation and reporting never run after the
        // splash has been destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
