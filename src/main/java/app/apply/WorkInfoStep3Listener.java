/*
 * A click opens the salary picker on WorkInformationActivity and then records the
 * "start_apply_3_3" point through fillingPoint.
 */
package app.apply;

import android.view.View;

import com.hi.apply.WorkInformationActivity;

public final class WorkInfoStep3Listener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        this.activity.showSalaryPicker();
        this.activity.fillingPoint("start_apply_3_3");
    }

    public WorkInfoStep3Listener(WorkInformationActivity activity) {
        this.activity = activity;
    }

    public final WorkInformationActivity activity;
}
