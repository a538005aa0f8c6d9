package com.hi.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hi.AppTestBase;
import com.hi.dana.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class WorkInfoTest extends AppTestBase {
    private static String text(WorkInformationActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void pickersFillTheFormAndNextHandsEveryValueToContactInfo() {
        Intent fromBasic = new Intent().putExtra("orcName", "SARI DEWI").putExtra("name", "Sari Dewi")
                .putExtra("orcIdCard", "3201010101900001").putExtra("sex", 1).putExtra("birthday", "17-05-1990")
                .putExtra("loanUse", "Modal Usaha").putExtra("highestDegree", "SMA").putExtra("marriageSts", 2)
                .putExtra("liveProvName", "Bali").putExtra("liveCityName", "Badung").putExtra("liveAreaName", "Kuta")
                .putExtra("liveAddressDetail", "Jl. Pantai 1").putExtra("email", "sari@mail.id")
                .putExtra("url", "/files/tok/KTP_IMG-0.jpg");
        WorkInformationActivity screen = Robolectric.buildActivity(WorkInformationActivity.class, fromBasic).setup().get();

        click(screen, R.id.tv_field);
        itemClick(ShadowDialog.getLatestDialog().findViewById(R.id.listJa), 0);
        assertEquals("Perbankan", text(screen, R.id.tv_field));
        click(screen, R.id.tv_position);
        itemClick(sheetList(R.id.listView), 2);
        assertEquals("Manajer", text(screen, R.id.tv_position));
        click(screen, R.id.tv_income);
        itemClick(sheetList(R.id.listView), 3);
        assertEquals("4,000,000-5,000,000 e.g", text(screen, R.id.tv_income));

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

        ((EditText) screen.findViewById(R.id.et_cityName)).setText("PT Maju");
        click(screen, R.id.next);
        assertEquals("Silakan masukkan alamat lengkap perusahaan", latestToast());
        assertNull(nextStarted(screen));
        ((EditText) screen.findViewById(R.id.et_adress)).setText("Jl. Thamrin 5");
        click(screen, R.id.next);

        Intent contact = nextStarted(screen);
        assertEquals(ContactInformationActivity.class.getName(), contact.getComponent().getClassName());
        assertEquals("SARI DEWI", contact.getStringExtra("orcName"));
        assertEquals("Sari Dewi", contact.getStringExtra("name"));
        assertEquals("3201010101900001", contact.getStringExtra("orcIdCard"));
        assertEquals(1, contact.getIntExtra("sex", 0));
        assertEquals("17-05-1990", contact.getStringExtra("birthday"));
        assertEquals("Modal Usaha", contact.getStringExtra("loanUse"));
        assertEquals("SMA", contact.getStringExtra("highestDegree"));
        assertEquals(2, contact.getIntExtra("marriageSts", 0));
        assertEquals("Bali", contact.getStringExtra("liveProvName"));
        assertEquals("Badung", contact.getStringExtra("liveCityName"));
        assertEquals("Kuta", contact.getStringExtra("liveAreaName"));
        assertEquals("Jl. Pantai 1", contact.getStringExtra("liveAddressDetail"));
        assertEquals("sari@mail.id", contact.getStringExtra("email"));
        assertEquals("/files/tok/KTP_IMG-0.jpg", contact.getStringExtra("url"));
        assertEquals("DKI Jakarta", contact.getStringExtra("companyProvName"));
        assertEquals("Jakarta Pusat", contact.getStringExtra("companyCityName"));
        assertEquals("Menteng", contact.getStringExtra("companyAreaName"));
        assertEquals("Jl. Thamrin 5", contact.getStringExtra("companyAddressDetail"));
        assertEquals("PT Maju", contact.getStringExtra("companyName"));
        assertEquals("Perbankan", contact.getStringExtra("industryCotagory"));
        assertEquals("Manajer", contact.getStringExtra("jobPosition"));
        assertEquals("4,000,000-5,000,000 e.g", contact.getStringExtra("salary"));
    }
}
