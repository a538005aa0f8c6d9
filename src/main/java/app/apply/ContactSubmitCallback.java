/*
 * Validates the emergency-contact form on the contact-information screen and passes the whole
 * application gathered so far to the live-detection screen. A click reads six text fields, trims
 * them, stores them back on the activity and checks them in a fixed order. Only when all are
 * filled does it record a tracking point and start LiveDetectionActivity with every earlier answer
 * as an extra.
 */
package app.apply;

import android.content.Intent;

import app.callback.DebouncedClickListener;
import app.callback.ToastUtil;

import com.hi.apply.ContactInformationActivity;
import com.hi.apply.LiveDetectionActivity;

/**
 * Step 4: checks both contacts' relation, name and phone, then opens live detection.
 */
public final class ContactSubmitCallback extends DebouncedClickListener {
    public final ContactInformationActivity activity;

    public ContactSubmitCallback(ContactInformationActivity activity) {
        this.activity = activity;
    }

    /**
     * Left empty, so a click the base class treats as too fast has no effect.
     */
    @Override
    public void onFastClick() {
    }

    @Override
    public void onSingleClick() {
        // Values are written to the activity before validation, so they stay there even when a
        // check fails, and a field of spaces only counts as empty.
        activity.firstRelationShip = activity.relationText1.getText().toString().trim();
        activity.firstRelationName = activity.nameEdit1.getText().toString().trim();
        activity.firstRelationMobile = activity.phoneEdit1.getText().toString().trim();
        activity.otherRelationShip = activity.relationText2.getText().toString().trim();
        activity.otherRelationName = activity.nameEdit2.getText().toString().trim();
        activity.otherRelationMobile = activity.phoneEdit2.getText().toString().trim();
        // Checks run relation, then name, then phone, and only the first failing group is
        // reported. For example, with both relations set but contact 2's name blank, only the name
        // toast is shown, whatever the phones hold. Phones are checked only for being non-empty.
        if (activity.firstRelationShip.isEmpty() || activity.otherRelationShip.isEmpty()) {
            ToastUtil.showShortToast("Silakan pilih hubungan kontak");
        } else if (activity.firstRelationName.isEmpty() || activity.otherRelationName.isEmpty()) {
            ToastUtil.showShortToast("Silakan masukkan nama kontak");
        } else if (activity.firstRelationMobile.isEmpty() || activity.otherRelationMobile.isEmpty()) {
            ToastUtil.showShortToast("Silakan masukkan nomor telepon kontak");
        } else {
            activity.fillingPoint("start_apply_4_success");
            Intent intent = new Intent(activity, LiveDetectionActivity.class);
            // Keys are used exactly as spelled, such as "orcName", "orcIdCard" and
            // "industryCotagory". Whatever reads them from the intent must use the same strings.
            intent.putExtra("orcName", activity.ocrName);
            intent.putExtra("name", activity.mName);
            intent.putExtra("orcIdCard", activity.ocrIdCard);
            intent.putExtra("url", activity.url);
            intent.putExtra("sex", activity.sex);
            intent.putExtra("birthday", activity.birthday);
            intent.putExtra("loanUse", activity.loanUse);
            intent.putExtra("highestDegree", activity.highestDegree);
            intent.putExtra("marriageSts", activity.marriageStatus);
            intent.putExtra("liveProvName", activity.liveProvince);
            intent.putExtra("liveCityName", activity.liveCity);
            intent.putExtra("liveAreaName", activity.liveArea);
            intent.putExtra("liveAddressDetail", activity.liveAddress);
            intent.putExtra("email", activity.email);
            intent.putExtra("companyName", activity.companyName);
            intent.putExtra("industryCotagory", activity.industryCategory);
            intent.putExtra("jobPosition", activity.mPosition);
            intent.putExtra("salary", activity.salary);
            intent.putExtra("companyProvName", activity.companyProvince);
            intent.putExtra("companyCityName", activity.companyCity);
            intent.putExtra("companyAreaName", activity.companyArea);
            intent.putExtra("companyAddressDetail", activity.companyAddress);
            intent.putExtra("firstRelationShip", activity.firstRelationShip);
            intent.putExtra("firstRelationName", activity.firstRelationName);
            intent.putExtra("firstRelationMobile", activity.firstRelationMobile);
            intent.putExtra("otherRelationShip", activity.otherRelationShip);
            intent.putExtra("otherRelationName", activity.otherRelationName);
            intent.putExtra("otherRelationMobile", activity.otherRelationMobile);
            // type is copied through unchanged from this screen, so the next step sees the same
            // value.
            intent.putExtra("type", activity.type);
            activity.startActivity(intent);
        }
    }
}
