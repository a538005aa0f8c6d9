/*
 * Hosts the app's main web page in a bridged WebView and connects it to native features. init
 * configures the WebView and exposes JsBridge under the name "JsInterface". It then sends one JSON
 * object of app, token and device details to the page handlers "user" and "position" and registers
 * the native handlers the page can call, such as apply, login, finish, update and open-URL. Only
 * after that does it load the start page. Permissions are requested in init and again on every
 * onRestart. The back key finishes the activity when isFinish is set, otherwise it steps back
 * through the web history.
 */
package com.hi.dana

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.telephony.TelephonyManager
import android.view.KeyEvent
import android.webkit.JavascriptInterface

import androidx.core.content.FileProvider

import app.callback.EncryptResultCallback
import app.callback.FinishCallback
import app.callback.ErrorWebViewClient
import app.common.ActivityStack
import app.common.AppInfo
import app.common.DeviceIdUtil
import app.common.DeviceUtil
import app.common.PrefsHelper
import app.callback.PermissionCallback
import app.callback.UpdateDialog
import app.callback.OpenUrlCallback
import app.callback.ReloadClickListener
import app.callback.MainProgressChromeClient
import app.callback.NoOpCallback2
import app.callback.NoOpCallbackAlt
import app.callback.SecondApplyCallback
import app.callback.ApplyCallback
import app.callback.LoginSuccessCallback
import app.callback.AdjustDataCallback
import app.callback.UnfinishCallback
import lib.app.permission.AppUtil

import com.hi.App
import com.hi.dana.basis.BaseActivity
import com.hidana.v1000522.R

import java.io.File
import java.util.HashMap
import java.util.Locale

import org.json.JSONObject

import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : BaseActivity() {

    // Methods marked @JavascriptInterface can be called from the page's JavaScript through the
    // "JsInterface" object added in init.
    inner class JsBridge {
        @JavascriptInterface
        fun downloadByBrowser(url: String) {
            // Opens the URL in whatever app handles a browsable VIEW intent, started from this
            // activity.
            val intent = Intent("android.intent.action.VIEW")
            intent.addCategory("android.intent.category.BROWSABLE")
            intent.data = Uri.parse(url)
            startActivity(intent)

        }

        @JavascriptInterface
        fun goGooglePlay(packageName: String) {
            val context = App.getContext()
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data = Uri.parse("market://details?id=$packageName")
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            } else {
                intent.data = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                }
            }
        }

    }


    override fun setView(): Int {
        return R.layout.activity_main
    }

    // When this flag is true, the next back press resets it and finishes the activity instead of
    // navigating in the WebView.
    @JvmField var isFinish = false
    @JvmField var loadingDialog: Dialog? = null

    @JvmField var exitDialog: Dialog? = null


    @SuppressLint("SetJavaScriptEnabled")
    override fun init() {

        ActivityStack.getInstance().addActivity(this)

        bridgeWebView.settings.apply {
            useWideViewPort = true
            javaScriptCanOpenWindowsAutomatically = true
            allowContentAccess = true
            builtInZoomControls = true
            allowFileAccess = true
            domStorageEnabled = true
            databaseEnabled = true
            allowUniversalAccessFromFileURLs = true
            allowFileAccessFromFileURLs = true
            setSupportZoom(true)
            builtInZoomControls = true
        }

        bridgeWebView.addJavascriptInterface(JsBridge(), "JsInterface")
        // The client is given the reload button, progress bar and load views, so page errors and
        // progress can switch them.
        bridgeWebView.webViewClient = ErrorWebViewClient(bridgeWebView,reload,progressBar,load)
        bridgeWebView.webChromeClient = MainProgressChromeClient(this)
        val point = Point()
        // Filled with the display size for deviceScreen, e.g. "1080x2340".
        windowManager.defaultDisplay.getSize(point)
        val hashMap = HashMap<String, Any?>()

        // Passes through dpToPx, which divides by density; at 2340 px and density 3.0 this gives
        // 780.5, truncated to 780.
        hashMap["height"] = dpToPx(resources.displayMetrics.heightPixels.toFloat())
        hashMap["appName"] = AppInfo().appLabel
        hashMap["versionName"] = AppInfo().versionName
        hashMap["packageName"] = AppInfo().packageName
        hashMap["token"] = PrefsHelper.getInstance(this).getString("TOKEN", "")
        hashMap["macAddress"] = DeviceUtil.getMacAddress(this)
        hashMap["deviceCode"] = DeviceIdUtil.getDeviceId(this)
        hashMap["deviceManufacturer"] = DeviceUtil.getManufacturer()
        hashMap["deviceModel"] = DeviceUtil.getModel()
        hashMap["deviceName"] = DeviceUtil.getDevice()
        hashMap["deviceOsVersion"] = DeviceUtil.getOsVersion()
        hashMap["devicePlatform"] = DeviceUtil.getPlatform().toString()
        hashMap["deviceScreen"] = "${point.x}x${point.y}"
        // Sent as "1" for large or xlarge screen layouts and as "0" otherwise.
        hashMap["deviceType"] = isTablet().toString()
        hashMap["deviceLanguage"] = Locale.getDefault().language
        hashMap["country"] = Locale.getDefault().country
        hashMap["ipAddress"] = DeviceUtil.getIpAddress() //网络地址（ip地址）
        // Falls back to the app label when no channel was saved.
        hashMap["sourceChannel"] = PrefsHelper.getInstance(this).getString("sourceChannel", AppInfo().appLabel) //渠道
        val hashMapJsonStr = JSONObject(hashMap).toString()

        // The same JSON goes to both page handlers, and their replies are ignored by no-op
        // callbacks.
        bridgeWebView.callHandler("user", hashMapJsonStr, NoOpCallback2.INSTANCE)
        bridgeWebView.callHandler("position", hashMapJsonStr, NoOpCallbackAlt.INSTANCE)
        // Each name registered here becomes a native handler the page can invoke; the callbacks
        // take this activity so they can act on it.
        bridgeWebView.registerHandler("secondApply", SecondApplyCallback(this))
        bridgeWebView.registerHandler("firstApply", ApplyCallback(this))
        bridgeWebView.registerHandler("loginSuccess", LoginSuccessCallback(this))
        bridgeWebView.registerHandler("adjustPoint", AdjustDataCallback(this))
        bridgeWebView.registerHandler("encrypt", EncryptResultCallback.INSTANCE)
        bridgeWebView.registerHandler("finish", FinishCallback(this))
        bridgeWebView.registerHandler("unFinish", UnfinishCallback(this))
        bridgeWebView.registerHandler("update", UpdateDialog(this))
        bridgeWebView.registerHandler("webView",OpenUrlCallback(this))

        // Loaded after all handlers are registered, so calls the page makes while starting already
        // have a target.
        bridgeWebView.loadUrl("http://203.0.113.67:8283/#/")

        reload?.setOnClickListener(ReloadClickListener(this))


        requestPermissions()



    }

    private val permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.READ_PHONE_STATE
    )

    // Runs from init and again from onRestart, so returning to the activity asks again for any
    // permission still missing; results go to PermissionCallback.
    fun requestPermissions() {
        val request = AppUtil.request(this)
        request.permissions(*permissions)
        request.start()
        request.listener(PermissionCallback(this))
    }



    // The size bits of screenLayout are 3 for large and 4 for xlarge screens, so both count as a
    // tablet.
    private fun isTablet(): Int {
        return if ((resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= 3) 1 else 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the cache, including disk files, before destroying the WebView; dialogs are then
        // dismissed and their references dropped.
        bridgeWebView?.clearCache(true)
        bridgeWebView?.destroy()
        exitDialog?.dismiss()
        exitDialog = null
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    // Below Android N the intent carries a file Uri of apkFile. From N on it carries a
    // FileProvider content Uri for hidana.apk in the app's external Downloads directory, with read
    // and write grants.
    fun installApk(context: Context, apkFile: File) {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = "android.intent.action.VIEW"
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive")
        } else {
            val apkUri = FileProvider.getUriForFile(context, "com.hidana.v1000522.fileProvider", File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "hidana.apk"))
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
        }
        context.startActivity(intent)
    }



    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Checked before the history step so a pending finish takes priority over going back in
        // the page.
        if (keyCode == KeyEvent.KEYCODE_BACK && isFinish) {
            isFinish = false
            finish()
            return true
        }
        return if (keyCode == KeyEvent.KEYCODE_BACK && bridgeWebView.canGoBack()) {
            bridgeWebView.goBack()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    // Divides by density and adds 0.5 before truncating to round; e.g. 300 at density 2.0 gives
    // 150.5, which becomes 150.
    fun dpToPx(f: Float): Int {
        return (f / this.resources.displayMetrics.density + 0.5f).toInt()
    }

    @SuppressLint("MissingPermission")
    fun getImei(context: Context): String {

        // Uses imei on API 26 and later and deviceId below that; both need READ_PHONE_STATE, which
        // is in the requested permission list.
        val tm = context.getSystemService(TELEPHONY_SERVICE) as TelephonyManager

        return if (Build.VERSION.SDK_INT >= 26) {
            tm.imei
        } else {
            tm.deviceId
        }
    }

    // Asks for permissions again each time the activity comes back from being stopped.
    override fun onRestart() {
        super.onRestart()
        requestPermissions()
    }



}
