/*
 * Closes WorkInformationActivity by removing it from the shared ActivityStack first, so the stack
 * holds no finished activity, and then finishing it.
 */
package app.apply;

import android.view.View;

import app.common.ActivityStack;

import com.hi.apply.WorkInformationActivity;

public final class WorkInfoCloseListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        ActivityStack.getInstance().removeActivity(this.activity);
        this.activity.finish();
    }

    public WorkInfoCloseListener(WorkInformationActivity activity) {
        this.activity = activity;
    }

    public final WorkInformationActivity activity;
}
