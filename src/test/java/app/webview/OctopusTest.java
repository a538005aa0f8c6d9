/*
 * Drives OctopusMainActivity under Robolectric and checks its web view client, a separate
 * ClientWebViewClient, and the JsBridge the page reaches as "octopus". Each test builds its own
 * host and reads what the web view last loaded through its shadow. Side effects are checked in
 * TaskLogger.records, TaskSession, LoginPresenter and the server's recorded events.
 */
package app.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.webkit.SslErrorHandler;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import app.config.TaskSession;
import app.core.LoginPresenter;
import app.stats.TaskLogger;

import cn.fraudmetrix.octopus.aspirit.main.OctopusMainActivity;
import cn.fraudmetrix.octopus.aspirit.view.CircleProgerssView;

import com.hi.AppTestBase;

import java.time.Duration;
import java.util.Objects;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


public class OctopusTest extends AppTestBase {
    private static final String LOGIN = "https://bank.example/login";

    /**
     * setup() takes the activity through create, start and resume, so its web view has already
     * loaded the login URL when this returns.
     */
    private static OctopusMainActivity host() {
        return Robolectric.buildActivity(OctopusMainActivity.class, new Intent()
                .putExtra("bizType", "http://203.0.113.10/app/report/").putExtra("partnerCode", "p1")
                .putExtra("loginUrl", LOGIN)).setup().get();
    }

    /**
     * A record's first item is the URL and its third the code. Objects.equals lets a null URL
     * match a null first item.
     */
    private static boolean logged(String url, String code) {
        return TaskLogger.records.stream().anyMatch(r -> Objects.equals(r[0], url) && r[2].equals(code));
    }

    @Test
    public void pageEventsReachTheHostAndTheTaskLogAndLoginRedirectsLoadTheLoginPage() {
        OctopusMainActivity host = host();
        WebViewClient client = shadowOf(host.webView).getWebViewClient();
        assertEquals(LOGIN, shadowOf(host.webView).getLastLoadedUrl());

        client.onPageStarted(host.webView, LOGIN, null);
        assertTrue(host.progressDialog.dialog.isShowing());
        assertTrue(logged("H5onStartLoadUrl:" + LOGIN, "0"));
        // The spinner is the first child of the message view's parent. Idling the main looper for
        // 200 ms must move its rotate matrix off the identity, so the spin runs on the main
        // looper.
        CircleProgerssView spinner = (CircleProgerssView) ((android.view.ViewGroup) host.progressDialog.messageView.getParent()).getChildAt(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(CircleProgerssView.getRotateMatrix(spinner).equals(new Matrix()));

        client.onPageFinished(host.webView, LOGIN);
        assertFalse(host.progressDialog.dialog.isShowing());
        assertTrue(TaskSession.getInstance().isLoginPageShown());
        assertEquals(LoginPresenter.LOGIN_JS, shadowOf(host.webView).getLastLoadedUrl());

        client.onReceivedError(host.webView, -6, "refused", "https://bank.example/x");
        assertTrue(logged("H5onReceivedError:https://bank.example/x", "-6"));

        // A login URL with a query is taken over and the plain login URL is loaded instead. Any
        // other URL returns false, and the web view loads it itself.
        assertTrue(client.shouldOverrideUrlLoading(host.webView, "https://bank.example/login?expired=1"));
        assertEquals(LOGIN, shadowOf(host.webView).getLastLoadedUrl());
        assertFalse(client.shouldOverrideUrlLoading(host.webView, "https://bank.example/home"));

        ClientWebViewClient loginClient = new ClientWebViewClient();
        // The host client shows the dialog first, so the second client's hiding of it can be seen.
        // That client also records the URL in LoginPresenter and logs errors by the bare URL,
        // without a prefix.
        client.onPageStarted(host.webView, LOGIN, null);
        loginClient.onPageFinished(host.webView, LOGIN);
        assertFalse(host.progressDialog.dialog.isShowing());
        assertEquals(LOGIN, LoginPresenter.getInstance().currentUrl);
        loginClient.onReceivedError(host.webView, -2, "no host", "https://bank.example/y");
        assertTrue(logged("https://bank.example/y", "-2"));
    }

    @Test
    public void nativeHttpPostCallsThePageBackWithTheServersData() {
        OctopusMainActivity host = host();
        JsBridge bridge = (JsBridge) shadowOf(host.webView).getJavascriptInterface("octopus");
        assertEquals("android_1.0.0", bridge.getVersion());
        bridge.nativeHttpPost("bury", "[{\"eventName\":\"octopus_login\"}]", "onPosted");
        await(() -> shadowOf(host.webView).getLastLoadedUrl().startsWith("javascript:onPosted("));
        String call = shadowOf(host.webView).getLastLoadedUrl();
        // The number sits between the parenthesis and the last two characters. For
        // javascript:onPosted(3); that is 3, which points at the third event the server holds, at
        // index 2.
        int kept = Integer.parseInt(call.substring("javascript:onPosted(".length(), call.length() - 2));
        assertEquals("octopus_login", server.events.get(kept - 1).get("eventName").getAsString());
    }

    @Test
    public void pageCallsAfterTheHostIsGoneSkipTheLoadAndStillLogTheReport() {
        ActivityController<OctopusMainActivity> gone = Robolectric.buildActivity(OctopusMainActivity.class,
                new Intent().putExtra("loginUrl", LOGIN)).setup();
        JsBridge bridge = (JsBridge) shadowOf(gone.get().webView).getJavascriptInterface("octopus");
        // The host is destroyed before the bridge calls, so they run with the activity gone. idle
        // then runs whatever they posted to the main looper.
        gone.pause().stop().destroy();
        bridge.runCallbackScript("1", "onPosted");
        bridge.nativeIsUIComplete(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged(null, "1002"));
    }

    @Test
    public void passTaskIdFinishesTheTaskWithItsCode() {
        // An empty task id finishes the host with result code 26. A real id is stored in
        // TaskSession, and the host finishes with 0.
        OctopusMainActivity empty = host();
        ((JsBridge) shadowOf(empty.webView).getJavascriptInterface("octopus")).passTaskId("");
        assertTrue(empty.isFinishing());
        assertEquals(26, shadowOf(empty).getResultCode());

        OctopusMainActivity done = host();
        ((JsBridge) shadowOf(done.webView).getJavascriptInterface("octopus")).passTaskId("task-1");
        assertEquals("task-1", TaskSession.getInstance().getTaskId());
        assertEquals(0, shadowOf(done).getResultCode());
        assertTrue(done.isFinishing());
    }

    @Test
    public void sslDialogsProceedOrCancel() {
        OctopusMainActivity host = host();
        int[] answers = new int[2];
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void proceed() {
                answers[0]++;
            }

            @Override
            public void cancel() {
                answers[1]++;
            }
        };
        // Each client gets the error twice, answered once with the positive button and once with
        // the negative one, so each handler method is hit twice in all. The SslError passed is
        // null, so the dialogs work without its details.
        for (WebViewClient client : new WebViewClient[]{shadowOf(host.webView).getWebViewClient(), new ClientWebViewClient()}) {
            for (int button : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
                client.onReceivedSslError(host.webView, handler, null);
                AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
                click(dialog.getButton(button));
            }
        }
        assertEquals(2, answers[0]);
        assertEquals(2, answers[1]);
    }
}
