/*
 * A click opens the city picker on BasicInformationActivity and then records the "start_apply_2_3"
 * point through fillingPoint.
 */
package app.apply;

import android.view.View;

import com.hi.apply.BasicInformationActivity;

public final class BasicInfoStep3Listener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        this.activity.showCityPicker();
        this.activity.fillingPoint("start_apply_2_3");
    }

    public BasicInfoStep3Listener(BasicInformationActivity activity) {
        this.activity = activity;
    }

    public final BasicInformationActivity activity;
}
