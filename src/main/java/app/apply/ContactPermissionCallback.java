/*
 * Reacts to the contacts permission request from the contact-information screen: a grant is only
 * logged, and a denial shows a toast asking for contact access.
 */
package app.apply;

import app.callback.ToastUtil;
import app.common.Logger;
import app.core.util.PermissionListener;

import com.hi.apply.ContactInformationActivity;

import java.util.List;

public final class ContactPermissionCallback implements PermissionListener {
    public final ContactInformationActivity activity;

    public ContactPermissionCallback(ContactInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(List<String> granted, boolean all) {
        // Nothing is started here, and the all flag is not looked at.
        Logger.log("contacts permission granted: " + granted);
    }

    @Override
    public void onDenied(List<String> denied, boolean never) {
        ToastUtil.showShortToast("Izinkan akses kontak untuk mengisi kontak darurat");
    }
}
