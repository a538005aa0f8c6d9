/*
 * Checks the first-run path. The splash shows the version and closes after two seconds, going to
 * the guide on a first launch and to main once the guide has been finished. Each time it reports a
 * matching p_ event to the server and an Adjust event. launchSplash serves both tests and looks
 * only at server events that arrive after it starts, so a second launch in the same test is not
 * confused by the first. The guide's dots and the login screen's title are checked directly on
 * their views.
 */
package com.hi.dana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.adjust.sdk.Adjust;
import com.google.gson.JsonObject;
import com.hi.AppTestBase;
import com.hidana.v1000522.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashGuideTest extends AppTestBase {

    private Intent launchSplash(String expectedEvent) {
        int eventsBefore = server.events.size();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("Versi 1.0.0", ((TextView) splash.findViewById(R.id.version)).getText().toString());
        // Advancing the main looper by two seconds runs the splash's delayed move on, after which
        // it must be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        String name = "p_" + expectedEvent;
        // Events already present are skipped by count, so only this launch's event can match. That
        // event must also carry the package name in its headers.
        await(() -> server.events.stream().skip(eventsBefore).anyMatch(e -> e.get("eventName").getAsString().equals(name)));
        JsonObject event = server.events.stream().skip(eventsBefore).filter(e -> e.get("eventName").getAsString().equals(name)).findFirst().get();
        assertEquals(splash.getPackageName(), event.getAsJsonObject("headers").get("packagename").getAsString());
        return nextStarted(splash);
    }

    @Test
    public void firstLaunchGoesToGuideAndReportsFirstOpen() {
        Intent next = launchSplash("start_first_open");
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        await(() -> Adjust.trackedEvents.stream().anyMatch(e -> e.eventToken.equals("ADJUST_EVENT_TOKEN_FIRST_OPEN")));
        // the Google ad id read at start is stored
        await(() -> Adjust.googleAdId.equals(prefs().getString("googleId", "")));
    }

    /**
     * Reads which drawable the dot at index was created from. The current page's dot uses
     * ic_rect_dot and the others use ic_circle_dot.
     */
    private static int dotResource(GuideActivity guide, int index) {
        return shadowOf(((ImageView) guide.dotsLayout.getChildAt(index)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void guideDotsFollowThePageAndItsLastPageLeadsToMainForGood() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertEquals(R.drawable.ic_rect_dot, dotResource(guide, 0));
        assertEquals(R.drawable.ic_circle_dot, dotResource(guide, 2));

        // Moving to page 2 and idling lets the page-change callback swap the first and third dots.
        guide.mViewPager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.ic_circle_dot, dotResource(guide, 0));
        assertEquals(R.drawable.ic_rect_dot, dotResource(guide, 2));

        // Start on the last page stores FIRST as true. That flag is what makes the next splash go
        // to main and report start_user_open instead of start_first_open.
        click(guide, R.id.start);
        assertTrue(prefs().getBoolean("FIRST", false));
        assertEquals(MainActivity.class.getName(), nextStarted(guide).getComponent().getClassName());
        assertTrue(guide.isFinishing());

        Intent next = launchSplash("start_user_open");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        await(() -> Adjust.trackedEvents.stream().anyMatch(e -> e.eventToken.equals("ADJUST_EVENT_TOKEN_USER_OPEN")));
    }

    @Test
    public void loginScreenOpensWithItsLayout() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNotNull(login.findViewById(android.R.id.content));
        assertEquals("Masuk", ((TextView) ((android.view.ViewGroup) ((android.view.ViewGroup)
                login.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0)).getText().toString());
    }
}
