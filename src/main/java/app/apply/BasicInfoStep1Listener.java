/*
 * A click opens the loan-use dialog on BasicInformationActivity and then records the
 * "start_apply_2_1" point through fillingPoint.
 */
package app.apply;

import android.view.View;

import com.hi.apply.BasicInformationActivity;

public final class BasicInfoStep1Listener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        this.activity.showLoanUseDialog();
        this.activity.fillingPoint("start_apply_2_1");
    }

    public BasicInfoStep1Listener(BasicInformationActivity activity) {
        this.activity = activity;
    }

    public final BasicInformationActivity activity;
}
