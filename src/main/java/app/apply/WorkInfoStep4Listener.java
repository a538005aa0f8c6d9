/*
 * A click opens the city picker on WorkInformationActivity and then records the "start_apply_3_4"
 * point through fillingPoint.
 */
package app.apply;

import android.view.View;

import com.hi.apply.WorkInformationActivity;

public final class WorkInfoStep4Listener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        this.activity.showCityPicker();
        this.activity.fillingPoint("start_apply_3_4");
    }

    public WorkInfoStep4Listener(WorkInformationActivity activity) {
        this.activity = activity;
    }

    public final WorkInformationActivity activity;
}
