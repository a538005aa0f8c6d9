/*
 * Drives the work-information step of the apply flow from start to end under Robolectric. It opens
 * the screen with the extras the basic step hands on, then fills each field through its picker
 * dialog or bottom sheet. It then checks two things about the next button: it refuses to move on
 * while the address is empty, and once an address is typed it starts the contact step carrying
 * every collected value. ApplyValues supplies both the incoming extras and the values expected to
 * go out.
 */
package com.hi.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.hi.AppTestBase;
import com.hi.dana.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class WorkInfoTest extends AppTestBase {
    @Test
    public void pickersFillTheFormAndNextHandsEveryValueToContactInfo() {
        Intent fromBasic = ApplyValues.basic();
        WorkInformationActivity screen = Robolectric.buildActivity(WorkInformationActivity.class, fromBasic).setup().get();

        // The field picker is a dialog, and its list is found on the latest dialog. The position
        // and income pickers are found through sheetList instead.
        click(screen, R.id.tv_field);
        itemClick(ShadowDialog.getLatestDialog().findViewById(R.id.listJa), 0);
        assertEquals("Perbankan", text(screen, R.id.tv_field));
        click(screen, R.id.tv_position);
        itemClick(sheetList(R.id.listView), 2);
        assertEquals("Manajer", text(screen, R.id.tv_position));
        click(screen, R.id.tv_income);
        itemClick(sheetList(R.id.listView), 3);
        assertEquals("4,000,000-5,000,000 e.g", text(screen, R.id.tv_income));

        // The area picker is three cascading lists in one dialog. Choosing in the first hides it,
        // choosing in the second shows the third, and the select button appears only after the
        // third choice, so the clicks must come in this order. The field then shows the three
        // names joined with no separator.
        click(screen, R.id.tv_area);
        View picker = ShadowDialog.getLatestDialog().findViewById(R.id.switcher).getRootView();
        View select = picker.findViewById(R.id.select);
        itemClick(picker.findViewById(R.id.listView1), 0);
        assertEquals(View.GONE, picker.findViewById(R.id.listView1).getVisibility());
        assertEquals(View.GONE, select.getVisibility());
        itemClick(picker.findViewById(R.id.listView2), 1);
        assertEquals(View.VISIBLE, picker.findViewById(R.id.listView3).getVisibility());
        assertEquals(View.GONE, select.getVisibility());
        itemClick(picker.findViewById(R.id.listView3), 0);
        assertEquals(View.VISIBLE, select.getVisibility());
        click(select);
        assertEquals("DKI JakartaJakarta PusatMenteng", text(screen, R.id.tv_area));

        type(screen, R.id.et_cityName, "PT Maju");
        click(screen, R.id.next);
        // Only the company name is filled here, so next must show the missing-address toast.
        assertEquals("Silakan masukkan alamat lengkap perusahaan", latestToast());
        // A null here means the blocked click started no activity.
        assertNull(nextStarted(screen));
        type(screen, R.id.et_adress, "Jl. Thamrin 5");
        click(screen, R.id.next);

        Intent contact = nextStarted(screen);
        assertEquals(ContactInformationActivity.class.getName(), contact.getComponent().getClassName());
        ApplyValues.assertCarries(ApplyValues.work(), contact);
    }
}
