/*
 * A click opens the marriage dialog on BasicInformationActivity; unlike the other step listeners,
 * it records no fillingPoint.
 */
package app.apply;

import android.view.View;

import com.hi.apply.BasicInformationActivity;

public final class BasicInfoStep4Listener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        this.activity.showMarriageDialog();
    }

    public BasicInfoStep4Listener(BasicInformationActivity activity) {
        this.activity = activity;
    }

    public final BasicInformationActivity activity;
}
