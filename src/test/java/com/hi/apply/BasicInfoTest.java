/*
 * Drives the basic-information step from a KTP intent, covering the three bottom-sheet pickers,
 * the three-level area picker, the address and e-mail fields, and the checks Next makes before
 * WorkInformationActivity opens with every value.
 */
package com.hi.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.hi.AppTestBase;
import com.hi.dana.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class BasicInfoTest extends AppTestBase {
    @Test
    public void pickersFillTheFormAndNextHandsEveryValueToWorkInfo() {
        Intent fromKtp = ApplyValues.ktp();
        BasicInformationActivity screen = Robolectric.buildActivity(BasicInformationActivity.class, fromKtp).setup().get();

        click(screen, R.id.use);
        itemClick(sheetList(R.id.listView), 2);
        assertEquals("Modal Usaha", text(screen, R.id.use));
        click(screen, R.id.edu);
        itemClick(sheetList(R.id.listView), 1);
        assertEquals("Diploma/D3", text(screen, R.id.edu));
        click(screen, R.id.tv_marriage);
        itemClick(sheetList(R.id.listView), 1);
        assertEquals("Menikah", text(screen, R.id.tv_marriage));
        // The second marriage row gives status 2, the same value basic() carries as marriageSts.
        assertEquals(2, screen.marriageStatus);

        click(screen, R.id.tv_area);
        // The picker's lists and select button live in one dialog view, and getRootView climbs
        // from the switcher to reach listView1 to listView3.
        View picker = ShadowDialog.getLatestDialog().findViewById(R.id.switcher).getRootView();
        ViewSwitcher switcher = picker.findViewById(R.id.switcher);
        itemClick(picker.findViewById(R.id.listView1), 1);
        assertEquals("Jawa Barat", ((TextView) picker.findViewById(R.id.tv1)).getText().toString());
        // With only a province chosen, select refuses with a toast and does not fill the area.
        click(picker.findViewById(R.id.select));
        assertEquals("Silakan pilih wilayah dengan benar", latestToast());
        ListView cities = picker.findViewById(R.id.listView2);
        assertEquals(3, cities.getAdapter().getCount());
        itemClick(cities, 0);
        // Tapping a city moves the switcher to child 1.
        assertEquals(1, switcher.getDisplayedChild());
        itemClick(picker.findViewById(R.id.listView3), 2);
        click(picker.findViewById(R.id.select));
        // The area text joins province, city and district with single spaces.
        assertEquals("Jawa Barat Bandung Cicendo", text(screen, R.id.tv_area));

        type(screen, R.id.et_adress, "Jl. Merdeka 10");
        // An e-mail with nothing after the @ is refused at Next, and no screen is started.
        type(screen, R.id.email, "sari@");
        click(screen, R.id.next);
        assertEquals("Silakan masukkan alamat email Anda", latestToast());
        assertNull(nextStarted(screen));

        type(screen, R.id.email, "sari.dewi@mail.co.id");
        click(screen, R.id.next);
        Intent work = nextStarted(screen);
        assertEquals(WorkInformationActivity.class.getName(), work.getComponent().getClassName());
        ApplyValues.assertCarries(ApplyValues.basic(), work);

        // a new city without a district tapped starts at its first district, as on a first pick
        click(screen, R.id.tv_area);
        View again = ShadowDialog.getLatestDialog().findViewById(R.id.switcher).getRootView();
        itemClick(again.findViewById(R.id.listView1), 0);
        itemClick(again.findViewById(R.id.listView2), 1);
        click(again.findViewById(R.id.select));
        assertEquals("DKI Jakarta Jakarta Pusat Menteng", text(screen, R.id.tv_area));
    }
}
