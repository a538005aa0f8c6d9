/*
 * A click opens the position picker on WorkInformationActivity and then records the
 * "start_apply_3_2" point through fillingPoint.
 */
package app.apply;

import android.view.View;

import com.hi.apply.WorkInformationActivity;

public final class WorkInfoStep2Listener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        this.activity.showPositionPicker();
        this.activity.fillingPoint("start_apply_3_2");
    }

    public WorkInfoStep2Listener(WorkInformationActivity activity) {
        this.activity = activity;
    }

    public final WorkInformationActivity activity;
}
