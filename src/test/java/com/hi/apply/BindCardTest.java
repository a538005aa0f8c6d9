/*
 * Runs the bank-card step from the liveness result: Next's checks on name, account number and
 * bank, the bank choice through SelectBankActivity for a result, and the final submit. The submit
 * is checked on the server side. The stored application maps the screen's fields and prefs to
 * their server names and passes every other extra through unchanged, while the request on the wire
 * does not show the name in plain text.
 */
package com.hi.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.hi.AppTestBase;
import com.hi.dana.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class BindCardTest extends AppTestBase {
    @Test
    public void nextChecksTheCardThenSubmitsTheEncryptedApplicationAndOpensCreditSuccess() {
        // The token keys the stored application on the server, and the mobile in the stored
        // application comes from these prefs.
        prefs().putString("TOKEN", "tok-bind");
        prefs().putString("mobile", "0812345");
        Intent fromLive = ApplyValues.contact().putExtra("bioScore", 87.5f).putExtra("liveImg", "/files/tok-bind/FACE-1.jpg");
        BindCardActivity screen = Robolectric.buildActivity(BindCardActivity.class, fromLive).setup().get();

        click(screen, R.id.next);
        assertEquals("Silakan masukkan nama pemegang kartu", latestToast());
        type(screen, R.id.et_name, "Sari Dewi");
        type(screen, R.id.et_bankAccount, "123456");
        click(screen, R.id.next);
        assertEquals("Harap masukkan akun yang benar", latestToast());
        // Six digits are refused and seven pass this check.
        type(screen, R.id.et_bankAccount, "1234567");
        click(screen, R.id.next);
        assertEquals("Silakan pilih kartu bank", latestToast());
        assertNull(nextStarted(screen));

        click(screen, R.id.bankName);
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(1001, pick.requestCode);
        // The bank list is its own activity, built with the intent the card screen asked for; its
        // result is handed back by hand through receiveResult, since Robolectric does not pass
        // results between activities.
        SelectBankActivity banks = Robolectric.buildActivity(SelectBankActivity.class, pick.intent).setup().get();
        ListView list = banks.findViewById(R.id.listView);
        // The list's adapter is only set once the banks arrive, so it is awaited before counting.
        await(() -> list.getAdapter() != null);
        assertEquals(6, list.getAdapter().getCount());
        itemClick(list, 2);
        assertEquals(Activity.RESULT_OK, shadowOf(banks).getResultCode());
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(banks).getResultIntent());
        assertEquals("BRI", text(screen, R.id.bankName));

        click(screen, R.id.next);
        await(() -> server.applications.containsKey("tok-bind"));
        JsonObject saved = server.applications.get("tok-bind");
        assertEquals("BRI", saved.get("bankName").getAsString());
        assertEquals("1234567", saved.get("cardNo").getAsString());
        assertEquals("Sari Dewi", saved.get("customerName").getAsString());
        assertEquals(87.5, saved.get("bioScore").getAsDouble(), 0.001);
        assertEquals("0812345", saved.get("mobile").getAsString());
        assertEquals("/files/tok/KTP_IMG-0.jpg", saved.get("identityImg").getAsString());
        // url and bioScore are skipped because they are checked above, as identityImg and as a
        // float; the rest are compared as text, so sex 1 matches "1".
        for (String key : fromLive.getExtras().keySet()) {
            if (!key.equals("url") && !key.equals("bioScore")) {
                assertEquals(key, String.valueOf(fromLive.getExtras().get(key)), saved.get(key).getAsString());
            }
        }
        // The body sent to submitUserInfo must not contain the name in plain text.
        assertTrue(server.received.stream().anyMatch(r -> r.path.equals("/loan/apply/submitUserInfo")
                && !r.bodyText().contains("Sari Dewi")));
        awaitStarted(screen, CreditSuccessActivity.class);
    }
}
