/*
 * Builds the intent extras each apply step is expected to pass on, each builder adding its own
 * step's values to the one before. contact() therefore holds every value from ktp() onward. Tests
 * start a step with the previous builder's intent and check the intent it starts with
 * assertCarries against that step's own builder.
 */
package com.hi.apply;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

/**
 * The values each apply step hands on to the next, as the steps' tests fill them in.
 */
final class ApplyValues {
    static Intent ktp() {
        return new Intent().putExtra("orcName", "SARI DEWI").putExtra("name", "Sari Dewi")
                .putExtra("orcIdCard", "3201010101900001").putExtra("sex", 1).putExtra("birthday", "17-05-1990")
                .putExtra("url", "/files/tok/KTP_IMG-0.jpg");
    }

    static Intent basic() {
        return ktp().putExtra("loanUse", "Modal Usaha").putExtra("highestDegree", "Diploma/D3").putExtra("marriageSts", 2)
                .putExtra("liveProvName", "Jawa Barat").putExtra("liveCityName", "Bandung").putExtra("liveAreaName", "Cicendo")
                .putExtra("liveAddressDetail", "Jl. Merdeka 10").putExtra("email", "sari.dewi@mail.co.id");
    }

    /**
     * Keys are spelled exactly as the screens use them, industryCotagory included, since a
     * differently spelled key would not match.
     */
    static Intent work() {
        return basic().putExtra("companyProvName", "DKI Jakarta").putExtra("companyCityName", "Jakarta Pusat")
                .putExtra("companyAreaName", "Menteng").putExtra("companyAddressDetail", "Jl. Thamrin 5")
                .putExtra("companyName", "PT Maju").putExtra("industryCotagory", "Perbankan")
                .putExtra("jobPosition", "Manajer").putExtra("salary", "4,000,000-5,000,000 e.g");
    }

    static Intent contact() {
        return work().putExtra("firstRelationShip", "Ibu").putExtra("firstRelationName", "Siti")
                .putExtra("firstRelationMobile", "081100001").putExtra("otherRelationShip", "Saudara")
                .putExtra("otherRelationName", "Andi").putExtra("otherRelationMobile", "081100002");
    }

    /** actual carries every value that expected holds, under the same name. */
    @SuppressWarnings("deprecation")
    static void assertCarries(Intent expected, Intent actual) {
        Bundle want = expected.getExtras();
        // Only the keys of expected are checked, so extra values a screen adds are allowed. The
        // key is the failure message. Values must also match in type: Integer 1 does not equal the
        // String "1".
        for (String key : want.keySet()) {
            assertEquals(key, want.get(key), actual.getExtras().get(key));
        }
    }
}
