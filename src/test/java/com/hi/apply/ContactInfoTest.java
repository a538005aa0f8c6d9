package com.hi.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.hi.AppTestBase;
import com.hi.dana.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ContactInfoTest extends AppTestBase {
    private static void type(ContactInformationActivity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    @Test
    public void nextRefusesMissingContactsThenOpensLiveDetectionWithEveryValue() {
        Intent fromWork = new Intent().putExtra("orcName", "SARI DEWI").putExtra("name", "Sari Dewi")
                .putExtra("orcIdCard", "3201010101900001").putExtra("sex", 1).putExtra("birthday", "17-05-1990")
                .putExtra("loanUse", "Modal Usaha").putExtra("highestDegree", "SMA").putExtra("marriageSts", 2)
                .putExtra("liveProvName", "Bali").putExtra("liveCityName", "Badung").putExtra("liveAreaName", "Kuta")
                .putExtra("liveAddressDetail", "Jl. Pantai 1").putExtra("email", "sari@mail.id")
                .putExtra("url", "/files/tok/KTP_IMG-0.jpg").putExtra("companyName", "PT Maju")
                .putExtra("industryCotagory", "Perbankan").putExtra("jobPosition", "Manajer").putExtra("salary", "SMA")
                .putExtra("companyProvName", "DKI Jakarta").putExtra("companyCityName", "Jakarta Pusat")
                .putExtra("companyAreaName", "Menteng").putExtra("companyAddressDetail", "Jl. Thamrin 5");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        ContactInformationActivity screen = Robolectric.buildActivity(ContactInformationActivity.class, fromWork).setup().get();

        click(screen, R.id.next);
        assertEquals("Silakan pilih hubungan kontak", latestToast());
        click(screen, R.id.tv_relation1);
        itemClick(sheetList(R.id.listView), 1);
        click(screen, R.id.tv_relation2);
        itemClick(sheetList(R.id.listView), 3);
        assertEquals("Saudara", ((TextView) screen.findViewById(R.id.tv_relation2)).getText().toString());
        type(screen, R.id.et_name1, "Siti");
        click(screen, R.id.next);
        assertEquals("Silakan masukkan nama kontak", latestToast());
        type(screen, R.id.et_name2, "Andi");
        type(screen, R.id.et_phone1, "081100001");
        click(screen, R.id.next);
        assertEquals("Silakan masukkan nomor telepon kontak", latestToast());
        assertNull(nextStarted(screen));

        type(screen, R.id.et_phone2, "081100002");
        click(screen, R.id.next);
        Intent live = nextStarted(screen);
        assertEquals(LiveDetectionActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("Ibu", live.getStringExtra("firstRelationShip"));
        assertEquals("Siti", live.getStringExtra("firstRelationName"));
        assertEquals("081100001", live.getStringExtra("firstRelationMobile"));
        assertEquals("Saudara", live.getStringExtra("otherRelationShip"));
        assertEquals("Andi", live.getStringExtra("otherRelationName"));
        assertEquals("081100002", live.getStringExtra("otherRelationMobile"));
        for (String key : new String[]{"orcName", "name", "orcIdCard", "birthday", "loanUse", "highestDegree",
                "liveProvName", "liveCityName", "liveAreaName", "liveAddressDetail", "email", "url", "companyName",
                "industryCotagory", "jobPosition", "salary", "companyProvName", "companyCityName", "companyAreaName",
                "companyAddressDetail"}) {
            assertEquals(key, fromWork.getStringExtra(key), live.getStringExtra(key));
        }
        assertEquals(1, live.getIntExtra("sex", 0));
        assertEquals(2, live.getIntExtra("marriageSts", 0));
    }
}
