/*
 * Base activity that sets a layout chosen by the subclass, colours the status bar, and then hands
 * control to init(). Subclasses log funnel steps through fillingPoint. It forwards a prefixed
 * event name both to the Adjust SDK, through adjust, and to an HTTP reporting endpoint with device
 * details in the headers. Between onStart and onStop the activity is subscribed to EventBus, and
 * any String posted there raises a blocking dialog held in mDialog, which onDestroy dismisses. A
 * small view cache keeps the results of findViewById lookups.
 */
package com.hi.dana.basis;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.common.AppInfo;
import app.common.DeviceIdUtil;
import app.common.DeviceUtil;
import app.common.Logger;
import app.common.PrefsHelper;
import app.common.StatusBarHelper;
import app.listener.DialogDismissClickListener;
import app.listener.TrackingRequestCallback;

import app.net.http.HttpClient;
import app.net.http.JsonBody;
import app.net.http.Request;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.hidana.v1000522.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Activity基类
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Runs once at the end of onCreate, after the layout from setView is in place and the status
     * bar is tinted, so views can be looked up here.
     */
    public abstract void init();

    /**
     * Returns the layout resource id that onCreate passes to setContentView.
     */
    public abstract int setView();

    /**
     * Prefix that fillingPoint puts before every event name; every name matched in adjust starts
     * with it.
     */
    public final String header = "p_";

    /**
     * Shared between onMessageEvent, which creates and reuses it, and onDestroy, which dismisses
     * and drops it.
     */
    public Dialog mDialog;

    /**
     * Adjust event token chosen by the last adjust call; a null name leaves the previous value in
     * place.
     */
    public String token = "";

    public String reserved = "";

    /**
     * Maps a full event name to its Adjust token, then always builds and tracks an event with user
     * and device callback parameters. Any name not listed sets token to an empty string before the
     * event is built. Example: fillingPoint("start_login") passes "p_start_login", which selects
     * that case's token.
     */
    public final void adjust(String eventName) {

        if (eventName != null) {
            switch (eventName) {
                case "p_start_first_open":
                    token = "6a16oy";
                    break;
                case "p_start_login":
                    token = "2d7up5";
                    break;
                case "p_start_login_success":
                    token = "ekep7r";
                    break;
                case "p_start_login_fail":
                    token = "xeyesh";
                    break;
                case "p_start_register":
                    token = "1xajgl";
                    break;
                case "p_start_register_success":
                    token = "csctf8";
                    break;
                case "p_start_register_fail":
                    token = "68bpn4";
                    break;
                case "p_start_register_verification_success":
                    token = "x97cne";
                    break;
                case "p_start_register_verification_fail":
                    token = "40toa7";
                    break;
                case "p_start_user_open":
                    token = "qzw3je";
                    break;
                case "p_start_apply_1":
                    token = "f12iye";
                    break;
                case "p_start_apply_1_click_KTP":
                    token = "4o5a35";
                    break;
                case "p_start_apply_1_ktp_success":
                    token = "ntk6is";
                    break;
                case "p_start_apply_1_ocr_success":
                    token = "7j63vk";
                    break;
                case "p_start_apply_1_success":
                    token = "6y5k8p";
                    break;
                case "p_start_apply_1_exit":
                    token = "ttdltc";
                    break;
                case "p_start_apply_2":
                    token = "z788k8";
                    break;
                case "p_start_apply_2_1":
                    token = "s1jo9g";
                    break;
                case "p_start_apply_2_2":
                    token = "f1r1wp";
                    break;
                case "p_start_apply_2_3":
                    token = "spjx87";
                    break;
                case "p_start_apply_2_success":
                    token = "thfg2c";
                    break;
                case "p_start_apply_2_fail":
                    token = "swerd9";
                    break;
                case "p_start_apply_3":
                    token = "graswn";
                    break;
                case "p_start_apply_3_1":
                    token = "9slqi2";
                    break;
                case "p_start_apply_3_2":
                    token = "4hbofu";
                    break;
                case "p_start_apply_3_3":
                    token = "skn6ad";
                    break;
                case "p_start_apply_3_4":
                    token = "3eshud";
                    break;
                case "p_start_apply_3_success":
                    token = "w5tsaq";
                    break;
                case "p_start_apply_4":
                    token = "mg95bn";
                    break;
                case "p_start_apply_4_success":
                    token = "vfejp6";
                    break;
                case "p_start_apply_5":
                    token = "lhzxn1";
                    break;
                case "p_start_apply_5_click_alive":
                    token = "gssfxp";
                    break;
                case "p_start_apply_5_success":
                    token = "bwgee0";
                    break;
                case "p_start_apply_6":
                    token = "4h6z54";
                    break;
                case "p_start_apply_6_1":
                    token = "1uy9y8";
                    break;
                case "p_start_apply_6_success":
                    token = "pqvinn";
                    break;
                case "p_start_apply_success":
                    token = "2zzhps";
                    break;
                case "p_start_repay":
                    token = "frzdnw";
                    break;
                case "p_start_repay_1":
                    token = "tcyy9c";
                    break;
                case "p_start_repay_1_1":
                    token = "mgutjz";
                    break;
                case "p_start_repay_2":
                    token = "7bm8ob";
                    break;
                case "p_start_repay_2_1":
                    token = "oli2yz";
                    break;
                default:
                    token = "";
            }
        }
        // Callback parameters come from saved preferences ("ID", "mobile", "googleId"), the Adjust
        // SDK's own id and the device id, so each tracked event carries the user and device
        // identity.
        AdjustEvent event = new AdjustEvent(token);
        event.addCallbackParameter("user_id", PrefsHelper.getInstance(this).getString("ID", ""));
        event.addCallbackParameter("mobile", PrefsHelper.getInstance(this).getString("mobile", ""));
        event.addCallbackParameter("google_adid", PrefsHelper.getInstance(this).getString("googleId", ""));
        event.addCallbackParameter("adjust_adid", Adjust.getAdid());
        event.addCallbackParameter("unique_id", DeviceIdUtil.INSTANCE.getDeviceId(this));
        Adjust.trackEvent(event);

    }

    /**
     * 日志埋点
     */

    public final void fillingPoint(String token) {

        // Adjust tracking runs first, and the HTTP report below is built whether or not it matched
        // a token.
        adjust(header + token);

        // Display size in pixels, sent later as the deviceScreen header in the form width x
        // height, e.g. "1080x2340".
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        // One event record: user id from preferences, local IP, the prefixed event name and the
        // current time in milliseconds since the epoch.
        Map<String, String> map = new HashMap<>();
        map.put("userId", PrefsHelper.getInstance(this).getString("ID", ""));
        map.put("ipAddress", DeviceUtil.getIpAddress());
        map.put("eventName", header + token);
        map.put("eventTime", String.valueOf(System.currentTimeMillis()));
        // The body is a JSON array holding this single event object, so each call reports exactly
        // one event.
        ArrayList<JSONObject> json = new ArrayList<>();
        json.add(new JSONObject(map));

        // The session token saved under "TOKEN" goes in the query string, while the phone number
        // and the app and device details go in headers.
        Request request = HttpClient.newRequest("http://203.0.113.10/app/report/bury?token=" + PrefsHelper.getInstance(this).getString("TOKEN", ""));
        request.addHeader("phone", PrefsHelper.getInstance(this).getString("mobile", ""));
        request.addHeader("appName", new AppInfo().getAppLabel());
        request.addHeader("version", new AppInfo().getVersionName());
        request.addHeader("packageName", new AppInfo().getPackageName());
        request.addHeader("macAddress", DeviceUtil.getMacAddress(this));
        request.addHeader("deviceCode", DeviceIdUtil.INSTANCE.getDeviceId(this));
        request.addHeader("deviceManufacturer", DeviceUtil.getManufacturer());
        request.addHeader("deviceModel", DeviceUtil.getModel());
        request.addHeader("deviceName", DeviceUtil.getDevice());
        request.addHeader("deviceOsVersion", DeviceUtil.getOsVersion());
        request.addHeader("devicePlatform", String.valueOf(DeviceUtil.getPlatform()));
        request.addHeader("deviceScreen", String.valueOf(point.x) + "x" + String.valueOf(point.y));
        // Sent as "1" or "0" from isTablet rather than as a boolean.
        request.addHeader("deviceType", String.valueOf(isTablet()));
        request.addHeader("deviceLanguage", Locale.getDefault().getLanguage());
        request.addHeader("country", Locale.getDefault().getCountry());

        request.body(new JsonBody(new JSONArray(json).toString()));
        request.execute(new TrackingRequestCallback(this, this));
    }

    /**
     * Masking with SCREENLAYOUT_SIZE_MASK isolates the size class of screenLayout. Returns 1 for
     * LARGE or XLARGE and 0 otherwise, so a NORMAL phone (2) gives 0 and a LARGE tablet (3) gives
     * 1.
     */
    private int isTablet() {

        return (getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE ? 1 : 0;
    }

    @Override
    public void onCreate(@Nullable Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        // The layout is set before the status bar colour and before init, so init can already find
        // views.
        setContentView(setView());
        StatusBarHelper.setColor(this, getResources().getColor(R.color.c167), 0);
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog still on screen so it does not outlive the activity's window, then
        // clears the reference.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = null;
    }

    /**
     * Receives any String posted on the default EventBus and runs on the main thread, so the
     * dialog can be built here. The event text is only logged. Being final, subclasses cannot
     * change this handling.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(String event) {
        Logger.e("收到信息 = " + event);

        // The dialog is created once and reused, so repeated events replace its content instead of
        // stacking new dialogs.
        if (mDialog == null) {
            mDialog = new Dialog(this);
        }

        View view = View.inflate(this, R.layout.dialog_loginout, null);

        if (mDialog != null) {
            mDialog.setContentView(view);
        }

        if (mDialog != null) {
            // Neither an outside tap nor the back key closes it, which leaves the out button's
            // listener as the way to leave.
            mDialog.setCanceledOnTouchOutside(false);
        }
        if (mDialog != null) {
            mDialog.setCancelable(false);
        }
        if (mDialog != null) {
            mDialog.show();
        }

        // The button is looked up in the view inflated for this event, so each event wires its
        // listener to the current content.
        Button button = view.findViewById(com.hi.dana.R.id.out);
        button.setOnClickListener(new DialogDismissClickListener(this));

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is tied to onStart/onStop, so only an activity that is started receives
        // events. The @Subscribe method above is what lets EventBus accept the registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Map from view id to view, created on first lookup and filled by _$_findCachedViewById.
     */
    public HashMap _$_findViewCache;

    /**
     * Call after the content view changes, so views from the old layout are not returned.
     */
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null)
            this._$_findViewCache.clear();
    }

    /**
     * Looks a view up once and serves later calls from the cache. A view that is not found is
     * stored as null, so the next call searches again.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }
        return view;
    }
}
