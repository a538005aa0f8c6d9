/*
 * A click opens the education dialog on BasicInformationActivity and then records the
 * "start_apply_2_2" point through fillingPoint.
 */
package app.apply;

import android.view.View;

import com.hi.apply.BasicInformationActivity;

public final class BasicInfoStep2Listener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        this.activity.showEducationDialog();
        this.activity.fillingPoint("start_apply_2_2");
    }

    public BasicInfoStep2Listener(BasicInformationActivity activity) {
        this.activity = activity;
    }

    public final BasicInformationActivity activity;
}
