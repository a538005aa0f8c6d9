/*
 * Checks that fillingPoint, called here on LoginActivity, reports one tracking point two ways
 * using the token, phone and ID saved in preferences. It posts a p_-prefixed event with the user
 * id and device headers to the test server. It also tracks an Adjust event whose token is looked
 * up from the point name, with the phone and the Adjust adid as callback parameters.
 */
package com.hi.dana.basis;

import static org.junit.Assert.assertEquals;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.gson.JsonObject;
import com.hi.AppTestBase;
import com.hi.dana.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TrackingTest extends AppTestBase {
    @Test
    public void fillingPointSendsTheTableTokenToAdjustAndTheEventWithDeviceHeadersToTheServer() {
        prefs().putString("TOKEN", "tok-track");
        prefs().putString("mobile", "0812000111");
        prefs().putString("ID", "42");
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        screen.fillingPoint("start_apply_1");

        // Each delivery is found by polling for a stored value, the token for the server event and
        // the phone for the Adjust one, since neither need have arrived when fillingPoint returns.
        await(() -> server.events.stream().anyMatch(e -> e.get("token").getAsString().equals("tok-track")));
        JsonObject event = server.events.stream().filter(e -> e.get("token").getAsString().equals("tok-track")).findFirst().get();
        assertEquals("p_start_apply_1", event.get("eventName").getAsString());
        assertEquals("42", event.get("userId").getAsString());
        JsonObject headers = event.getAsJsonObject("headers");
        assertEquals("0812000111", headers.get("phone").getAsString());
        assertEquals("android", headers.get("deviceplatform").getAsString());
        assertEquals("0", headers.get("devicetype").getAsString());

        await(() -> Adjust.trackedEvents.stream().anyMatch(e -> "0812000111".equals(e.callbackParameters.get("mobile"))));
        AdjustEvent tracked = Adjust.trackedEvents.stream()
                .filter(e -> "0812000111".equals(e.callbackParameters.get("mobile"))).findFirst().get();
        assertEquals("f12iye", tracked.eventToken);
        assertEquals(Adjust.getAdid(), tracked.callbackParameters.get("adjust_adid"));
    }
}
