/*
 * Checks the contact step. With READ_CONTACTS granted, Next refuses in turn a missing relation, a
 * missing name and a missing phone. Once everything is filled, it opens LiveDetectionActivity
 * carrying everything contact() holds.
 */
package com.hi.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.hi.AppTestBase;
import com.hi.dana.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ContactInfoTest extends AppTestBase {
    @Test
    public void nextRefusesMissingContactsThenOpensLiveDetectionWithEveryValue() {
        Intent fromWork = ApplyValues.work();
        // Granted before the screen is built, so its setup already finds the permission in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        ContactInformationActivity screen = Robolectric.buildActivity(ContactInformationActivity.class, fromWork).setup().get();

        click(screen, R.id.next);
        assertEquals("Silakan pilih hubungan kontak", latestToast());
        // Relation rows 1 and 3 give Ibu and Saudara, the values contact() expects.
        click(screen, R.id.tv_relation1);
        itemClick(sheetList(R.id.listView), 1);
        click(screen, R.id.tv_relation2);
        itemClick(sheetList(R.id.listView), 3);
        assertEquals("Saudara", text(screen, R.id.tv_relation2));
        type(screen, R.id.et_name1, "Siti");
        click(screen, R.id.next);
        assertEquals("Silakan masukkan nama kontak", latestToast());
        // Each refusal reports a field that is still empty: with name2 blank it is the name toast,
        // and with phone2 blank it is the phone toast.
        type(screen, R.id.et_name2, "Andi");
        type(screen, R.id.et_phone1, "081100001");
        click(screen, R.id.next);
        assertEquals("Silakan masukkan nomor telepon kontak", latestToast());
        assertNull(nextStarted(screen));

        type(screen, R.id.et_phone2, "081100002");
        click(screen, R.id.next);
        Intent live = nextStarted(screen);
        assertEquals(LiveDetectionActivity.class.getName(), live.getComponent().getClassName());
        ApplyValues.assertCarries(ApplyValues.contact(), live);
    }
}
