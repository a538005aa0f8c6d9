/*
 * A click opens the industry picker on WorkInformationActivity and then records the
 * "start_apply_3_1" point through fillingPoint.
 */
package app.apply;

import android.view.View;

import com.hi.apply.WorkInformationActivity;

public final class WorkInfoStep1Listener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        this.activity.showIndustryPicker();
        this.activity.fillingPoint("start_apply_3_1");
    }

    public WorkInfoStep1Listener(WorkInformationActivity activity) {
        this.activity = activity;
    }

    public final WorkInformationActivity activity;
}
