/*
 * Exercises the main screen, which hosts the front end in a bridge web view and answers the page's
 * bridge messages. Login and apply tokens land in preferences, encrypt requests are answered by
 * callback id, and update messages drive a download dialog. Permission results gate either the
 * blackBox message or an exit dialog. Each test builds the activity afresh through open, plays the
 * page with pageSends and reads the app's replies with lastToPage, and both helpers rely on the
 * last URL the shadow web view recorded. Server and Adjust effects are polled with await, since
 * they need not be done when the call returns.
 */
package com.hi.dana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.jsbridge.BridgeMessage;

import com.adjust.sdk.Adjust;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.hi.AppTestBase;
import com.hi.apply.KTPInfoActivity;
import com.hidana.v1000522.R;

import java.io.File;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class MainActivityTest extends AppTestBase {
    /**
     * The permissions granted up front in grantedPermissionsHandTheBlackBoxToThePage, so that the
     * blackBox path can run.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE};

    private MainActivity main;
    private BridgeWebView web;
    private BridgeWebViewClient client;

    /**
     * Builds and starts a fresh MainActivity, then takes its web view and the client the activity
     * installed on it. Passing true reports the page as finished, so startup messages are flushed
     * before a test sends anything. Passing false leaves them queued, which the first test
     * inspects.
     */
    private void open(boolean pageLoaded) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        web = main.findViewById(R.id.bridgeWebView);
        client = (BridgeWebViewClient) shadowOf(web).getWebViewClient();
        if (pageLoaded) {
            client.onPageFinished(web, "http://203.0.113.67:8283/#/");
        }
    }

    /** What the page does: it queues a message, the app fetches the queue, the page hands it back. */
    private void pageSends(String handler, String data, String callbackId) throws Exception {
        JSONObject message = new JSONObject().put("handlerName", handler).put("data", data);
        if (callbackId != null) {
            message.put("callbackId", callbackId);
        }
        // Step one: the page's queue-notification URL must be intercepted (true), and the app must
        // answer by loading the fetch-queue URL.
        assertTrue(client.shouldOverrideUrlLoading(web, BridgeWebView.QUEUE_MESSAGE));
        assertEquals(BridgeWebView.FETCH_QUEUE, shadowOf(web).getLastLoadedUrl());
        String queue = new JSONArray().put(message).toString();
        // Step two: the page answers the fetch with a URL-encoded JSON array of messages, which
        // the client decodes and dispatches to the named handler.
        assertTrue(client.shouldOverrideUrlLoading(web, BridgeWebView.RETURN_PREFIX + "_fetchQueue/" + URLEncoder.encode(queue, "UTF-8")));
        await(() -> true);
    }

    /** The message the app sent to the page last. */
    private JSONObject lastToPage() throws Exception {
        String url = shadowOf(web).getLastLoadedUrl();
        String prefix = "javascript:WebViewJavascriptBridge._handleMessageFromNative('";
        assertTrue(url, url.startsWith(prefix));
        // The app sends by loading a javascript: URL that wraps a quoted JSON string. Cutting off
        // the prefix and the last three characters, which close the call the prefix opened, leaves
        // the JSON. Its escaped quotes and backslashes are then undone before parsing.
        return new JSONObject(url.substring(prefix.length(), url.length() - 3).replace("\\'", "'").replace("\\\\", "\\"));
    }

    @Test
    public void loadsTheFrontEndSendsDeviceInfoAndShowsProgressAndErrors() throws Exception {
        // Before onPageFinished, the two startup messages wait in startupMessages: first user,
        // whose data includes the version name, then position.
        open(false);
        assertEquals("http://203.0.113.67:8283/#/", shadowOf(web).getLastLoadedUrl());
        assertEquals(2, web.startupMessages.size());
        BridgeMessage user = web.startupMessages.get(0);
        assertEquals("user", user.getHandlerName());
        assertEquals("1.0.0", new JSONObject(user.getData()).getString("versionName"));
        assertEquals("position", web.startupMessages.get(1).getHandlerName());
        // Finishing the page flushes the queue and sets it to null, in order, so the last message
        // loaded is the later one, position.
        client.onPageFinished(web, "http://203.0.113.67:8283/#/");
        assertNull(web.startupMessages);
        assertEquals("position", lastToPage().getString("handlerName"));

        ProgressBar progress = main.findViewById(R.id.progressBar);
        // Below 100 the bar is shown with the reported value; at 100 it is hidden.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(40, progress.getProgress());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, progress.getVisibility());

        // A failed main-frame load. The page-finished call after it must show the reload text and
        // hide the web view instead of showing the page.
        client.onReceivedError(web, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("http://203.0.113.67:8283/#/"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        }, new WebResourceError() {
            public int getErrorCode() { return -2; }
            public CharSequence getDescription() { return "offline"; }
        });
        client.onPageFinished(web, "http://203.0.113.67:8283/#/");
        TextView reload = main.findViewById(R.id.reload);
        assertEquals(View.VISIBLE, reload.getVisibility());
        assertEquals(View.GONE, web.getVisibility());
        // Reload asks the web view to reload exactly once. Only a new start followed by a clean
        // finish brings the web view back and hides the reload text.
        click(reload);
        assertEquals(1, shadowOf(web).getReloadInvocations());
        client.onPageStarted(web, "http://203.0.113.67:8283/#/", null);
        client.onPageFinished(web, "http://203.0.113.67:8283/#/");
        assertEquals(View.GONE, reload.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());
    }

    @Test
    public void applyMessagesStoreTheLoginAndOpenTheKtpStep() throws Exception {
        open(true);
        // firstApply and secondApply each store the token and phone and open the KTP step. The
        // first passes no type extra, so the default -1 comes back, and the second passes 10086.
        pageSends("firstApply", "{\"token\":\"tok-first\",\"phone\":\"0811\"}", null);
        assertEquals("tok-first", prefs().getString("TOKEN", ""));
        assertEquals("0811", prefs().getString("mobile", ""));
        Intent first = nextStarted(main);
        assertEquals(KTPInfoActivity.class.getName(), first.getComponent().getClassName());
        assertEquals(-1, first.getIntExtra("type", -1));

        pageSends("secondApply", "{\"token\":\"tok-second\",\"phone\":\"0822\"}", null);
        assertEquals("tok-second", prefs().getString("TOKEN", ""));
        assertEquals(10086, nextStarted(main).getIntExtra("type", -1));

        // Drains every other intent started so far, so the final assertNull sees only what the bad
        // messages start.
        while (nextStarted(main) != null) {
            // earlier screens and the permission request
        }
        // Data missing the phone and data that is not JSON are both ignored: nothing starts, and
        // the stored token stays tok-second.
        pageSends("secondApply", "{\"token\":\"tok-bad\"}", null);
        pageSends("firstApply", "not json", null);
        assertNull(nextStarted(main));
        assertEquals("tok-second", prefs().getString("TOKEN", ""));
    }

    @Test
    public void loginSuccessStoresTheTokenAndReportsTheInstall() throws Exception {
        open(true);
        // loginSuccess data is the bare token, not JSON. Storing it also leads to an install
        // report carrying that token, which is polled for on the server.
        pageSends("loginSuccess", "tok-login", null);
        assertEquals("tok-login", prefs().getString("TOKEN", ""));
        await(() -> server.installs.stream().anyMatch(r -> "tok-login".equals(r.query.get("token"))));
    }

    @Test
    public void encryptAnswersTheEncryptedBody() throws Exception {
        open(true);
        // A callback id makes the app answer. The reply carries the id back as responseId, and its
        // responseData decrypts on the test server to exactly the body sent.
        pageSends("encrypt", "{\"cardNo\":\"1234567\"}", "cb-7");
        JSONObject answer = lastToPage();
        assertEquals("cb-7", answer.getString("responseId"));
        assertEquals("{\"cardNo\":\"1234567\"}", server.decrypt(answer.getString("responseData")));
    }

    @Test
    public void backClosesMainOnlyAfterThePageSaidFinish() throws Exception {
        open(true);
        // finish and unFinish set and clear a flag. With unFinish last, back leaves the screen
        // open; after a new finish, back is consumed (true) and the activity finishes.
        pageSends("finish", "", null);
        pageSends("unFinish", "", null);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        pageSends("finish", "", null);
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(main.isFinishing());
    }

    @Test
    public void adjustPointTracksTheNamedEvent() throws Exception {
        open(true);
        // The point name is looked up and tracked as an Adjust event with its own token, found by
        // polling.
        pageSends("adjustPoint", "p_start_repay", null);
        await(() -> Adjust.trackedEvents.stream().anyMatch(e -> e.eventToken.equals("frzdnw")));
    }

    @Test
    public void updateDownloadsWithProgressThenInstalls() throws Exception {
        // A 300,000-byte body from a fixed seed is published, so the saved file's length can be
        // compared exactly.
        byte[] apk = new byte[300_000];
        new Random(1).nextBytes(apk);
        server.publish("/download/hidana-2.apk", apk);
        open(true);
        pageSends("update", "{\"updateType\":1,\"description\":\"Versi 2\",\"downloadUrl\":\"http://203.0.113.10/download/hidana-2.apk\"}", null);
        // An update message opens loadingDialog with the description as its message.
        assertTrue(main.loadingDialog.isShowing());
        assertEquals("Versi 2", ((TextView) main.loadingDialog.findViewById(R.id.tv_message)).getText().toString());

        // Pressing download shows the number bar. The install button appears only when the
        // download is complete at 100, followed by an install intent for an APK served through the
        // file provider.
        click(main.loadingDialog.findViewById(R.id.down));
        NumberProgressBar number = main.loadingDialog.findViewById(R.id.number);
        assertEquals(View.VISIBLE, number.getVisibility());
        await(() -> main.loadingDialog.findViewById(R.id.install).getVisibility() == View.VISIBLE);
        assertEquals(100, number.getProgress());
        Intent install = nextStarted(main);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.hidana.v1000522.fileProvider/download/hidana.apk", install.getData().toString());
        // The APK is saved as hidana.apk in the app's Download folder. The name from the URL,
        // hidana-2.apk, is not used.
        File saved = new File(main.getExternalFilesDir("Download"), "hidana.apk");
        assertEquals(apk.length, saved.length());
    }

    @Test
    public void updateWhoseApkTheServerLacksBringsTheButtonsBackWithoutInstalling() throws Exception {
        open(true);
        // When the server has no file at the URL, the dialog returns to its first state: download
        // and cancel shown, progress and install hidden. No install intent is among those started.
        pageSends("update", "{\"updateType\":1,\"description\":\"Versi 3\",\"downloadUrl\":\"http://203.0.113.10/download/missing.apk\"}", null);
        click(main.loadingDialog.findViewById(R.id.down));
        await(() -> main.loadingDialog.findViewById(R.id.down).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, main.loadingDialog.findViewById(R.id.cancel).getVisibility());
        assertEquals(View.GONE, main.loadingDialog.findViewById(R.id.number).getVisibility());
        assertEquals(View.GONE, main.loadingDialog.findViewById(R.id.install).getVisibility());
        for (Intent started; (started = nextStarted(main)) != null; ) {
            assertFalse(started.toString(), "application/vnd.android.package-archive".equals(started.getType()));
        }
    }

    @Test
    public void webViewMessageOpensTheInAppPageWhichLoadsTheUrlWithProgress() throws Exception {
        open(true);
        // webView data is a bare URL handed to WebViewActivity, which loads it in its own bridge
        // view with the same progress behaviour as the main screen.
        pageSends("webView", "https://help.example/faq", null);
        Intent page = nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());

        WebViewActivity inApp = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        BridgeWebView view = inApp.findViewById(R.id.bridgeWebView);
        assertEquals("https://help.example/faq", shadowOf(view).getLastLoadedUrl());
        ProgressBar progress = inApp.findViewById(R.id.progressBar);
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 30);
        assertEquals(30, progress.getProgress());
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void grantedPermissionsHandTheBlackBoxToThePage() throws Exception {
        // With all four permissions granted before the screen starts, a blackBox message
        // eventually reaches the page; it is polled for because it may arrive later.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        open(true);
        await(() -> shadowOf(web).getLastLoadedUrl().contains("blackBox"));
        assertEquals("blackBox", lastToPage().getString("handlerName"));
    }

    @Test
    public void permissionsDeniedForGoodShowTheDialogWhoseButtonExits() {
        open(true);
        // Denying every requested permission through the result callback must bring up exitDialog.
        // Its yes button id comes from the com.hi.dana R class, not the one imported, and pressing
        // it finishes the activity and dismisses the dialog.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        int[] denied = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        await(() -> main.exitDialog != null && main.exitDialog.isShowing());
        click(main.exitDialog.findViewById(com.hi.dana.R.id.yes));
        assertTrue(main.isFinishing());
        assertFalse(main.exitDialog.isShowing());
    }
}
