/*
 * Checks what App sets up at start: the OctopusSdk context, the HttpClient proxy pointing at the
 * LoanServer with 60-second timeouts, the logging interceptor running ahead of AppHttpInterceptor,
 * and the Adjust app token. It then drives Adjust through the activity lifecycle. A resumed screen
 * must mark Adjust resumed and count one more session, and pausing that screen must clear the flag
 * again.
 */
package com.hi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.core.OctopusSdk;
import app.main.config.AppHttpInterceptor;
import app.net.http.HttpClient;
import app.net.http.interceptor.log.LogInterceptor;

import com.adjust.sdk.Adjust;
import com.hi.dana.LoginActivity;

import java.net.InetSocketAddress;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class AppStartTest extends AppTestBase {
    @Test
    public void appSetsUpTheClientTheSdksAndTheLifecycleCallbacks() {
        assertSame(App.getContext(), OctopusSdk.getInstance().context);
        InetSocketAddress proxy = (InetSocketAddress) HttpClient.config.proxyConfig.proxy.address();
        // server.address() is a host:port string, so the proxy's socket address is rebuilt into
        // that same form before comparing.
        assertEquals(server.address(), proxy.getAddress().getHostAddress() + ":" + proxy.getPort());
        assertEquals(60_000, HttpClient.config.connectTimeoutMillis);
        assertEquals(60_000, HttpClient.config.readTimeoutMillis);
        assertEquals(LogInterceptor.class, HttpClient.config.interceptors.get(0).getClass());
        assertEquals(AppHttpInterceptor.class, HttpClient.config.interceptors.get(1).getClass());
        assertEquals("YOUR_ADJUST_APP_TOKEN", Adjust.config.appToken);

        Adjust.onPause();
        // Adjust is first forced into the paused state, so the session count taken next is a clean
        // baseline for the resume that follows.
        await(() -> !Adjust.resumed);
        int sessions = Adjust.sessions;
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        await(() -> Adjust.resumed && Adjust.sessions == sessions + 1);
        screen.pause();
        await(() -> !Adjust.resumed);
    }
}
