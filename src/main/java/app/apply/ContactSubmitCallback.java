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

    @Override
    public void onFastClick() {
    }

    @Override
    public void onSingleClick() {
        activity.pendingText1 = activity.relationText1.getText().toString().trim();
        activity.pendingText2 = activity.nameEdit1.getText().toString().trim();
        activity.pendingText3 = activity.phoneEdit1.getText().toString().trim();
        activity.pendingText4 = activity.relationText2.getText().toString().trim();
        activity.pendingText5 = activity.nameEdit2.getText().toString().trim();
        activity.pendingText6 = activity.phoneEdit2.getText().toString().trim();
        if (activity.pendingText1.isEmpty() || activity.pendingText4.isEmpty()) {
            ToastUtil.showShortToast("Silakan pilih hubungan kontak");
        } else if (activity.pendingText2.isEmpty() || activity.pendingText5.isEmpty()) {
            ToastUtil.showShortToast("Silakan masukkan nama kontak");
        } else if (activity.pendingText3.isEmpty() || activity.pendingText6.isEmpty()) {
            ToastUtil.showShortToast("Silakan masukkan nomor telepon kontak");
        } else {
            activity.fillingPoint("start_apply_4_success");
            Intent intent = new Intent(activity, LiveDetectionActivity.class);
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
            intent.putExtra("firstRelationShip", activity.pendingText1);
            intent.putExtra("firstRelationName", activity.pendingText2);
            intent.putExtra("firstRelationMobile", activity.pendingText3);
            intent.putExtra("otherRelationShip", activity.pendingText4);
            intent.putExtra("otherRelationName", activity.pendingText5);
            intent.putExtra("otherRelationMobile", activity.pendingText6);
            intent.putExtra("type", activity.type);
            activity.startActivity(intent);
        }
    }
}
