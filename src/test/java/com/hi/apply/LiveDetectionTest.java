/*
 * Tests the liveness step. application stores a KTP picture on the server under the token's folder
 * and builds the contact-step intent pointing at it. detect opens the step, presses Next, lets the
 * liveness screen run and close, and cycles the step from pause back to resume. The outcome then
 * depends on the case: BindCardActivity with a score and face path, an error dialog, or, for a
 * re-apply, a full submit followed by CreditSuccessActivity.
 */
package com.hi.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;

import com.google.gson.JsonObject;
import com.hi.AppTestBase;
import com.hi.dana.R;

import java.nio.file.Files;

import liveness.LivenessActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class LiveDetectionTest extends AppTestBase {

    private static Intent application(String token, int type) throws Exception {
        prefs().putString("TOKEN", token);
        String ktpPath = "/files/" + token + "/KTP_IMG-1.jpg";
        // The JPEG from photo() is stored on the server under the same path that url carries
        // below.
        server.files.put(ktpPath, Files.readAllBytes(KtpInfoTest.photo(Color.rgb(0xD0, 0xB0, 0x90)).toPath()));
        // type -1 is what the KTP step passes on for a first application; 10086 is the value the
        // re-apply tests use.
        return ApplyValues.contact().putExtra("url", ktpPath).putExtra("type", type);
    }

    /** Next starts the detector, its screen answers and closes, and the step comes back. */
    private static ActivityController<LiveDetectionActivity> detect(Intent intent) {
        ActivityController<LiveDetectionActivity> step = Robolectric.buildActivity(LiveDetectionActivity.class, intent).setup();
        click(step.get(), R.id.next);
        Intent detector = nextStarted(step.get());
        assertEquals(LivenessActivity.class.getName(), detector.getComponent().getClassName());
        // The liveness screen must already be finishing once its setup is done.
        assertTrue(Robolectric.buildActivity(LivenessActivity.class, detector).setup().get().isFinishing());
        // Taking the step from pause through resume again mirrors coming back to it from the
        // liveness screen.
        step.pause().stop().restart().resume();
        return step;
    }

    @Test
    public void aMatchingFaceOpensBindCardWithTheScoreThePhotoAndEveryValue() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        LiveDetectionActivity step = detect(application("tok-live", -1)).get();
        Intent bind = awaitStarted(step, BindCardActivity.class);
        assertTrue(bind.getFloatExtra("bioScore", 0) > 0);
        assertTrue(bind.getStringExtra("liveImg").startsWith("/files/tok-live/FACE-"));
        // contact(), with url swapped for this token's picture, must reach BindCardActivity
        // unchanged.
        ApplyValues.assertCarries(ApplyValues.contact().putExtra("url", "/files/tok-live/KTP_IMG-1.jpg"), bind);
    }

    @Test
    public void aFailedDetectionShowsTheErrorDialog() throws Exception {
        // Unlike the other two cases, no CAMERA permission is granted here, and the step shows
        // errorDialog instead of moving on.
        LiveDetectionActivity step = detect(application("tok-fail", -1)).get();
        Dialog error = step.errorDialog;
        assertTrue(error.isShowing());
        click(error.findViewById(R.id.yes));
        assertFalse(error.isShowing());
        // Dismissing with yes starts no screen.
        assertEquals(null, nextStarted(step));
    }

    @Test
    public void aReApplySubmitsTheWholeApplicationFromThisStep() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // With type 10086 the step submits the whole application itself; the stored fields map the
        // intent's values, for example name to customerName and orcIdCard to idCard.
        LiveDetectionActivity step = detect(application("tok-re", 10086)).get();
        await(() -> server.applications.containsKey("tok-re"));
        JsonObject saved = server.applications.get("tok-re");
        assertEquals("Sari Dewi", saved.get("customerName").getAsString());
        assertEquals("3201010101900001", saved.get("idCard").getAsString());
        assertEquals("Manajer", saved.get("jobPosition").getAsString());
        assertEquals("Siti", saved.get("firstRelationName").getAsString());
        assertEquals("Ibu", saved.get("firstRelationShip").getAsString());
        assertTrue(saved.get("liveImg").getAsString().startsWith("/files/tok-re/FACE-"));
        awaitStarted(step, CreditSuccessActivity.class);
    }
}
