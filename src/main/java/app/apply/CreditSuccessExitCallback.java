/*
 * Handles the home button on the credit-success screen by opening MainActivity and then closing
 * every screen recorded in ActivityStack, plus this one.
 */
package app.apply;

import android.content.Intent;
import android.view.View;

import app.common.ActivityStack;

import com.hi.apply.CreditSuccessActivity;
import com.hi.dana.MainActivity;

/**
 * Home: back to Main, closing the apply screens.
 */
public final class CreditSuccessExitCallback implements View.OnClickListener {
    public final CreditSuccessActivity activity;

    public CreditSuccessExitCallback(CreditSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Main is started before finishAll, so a screen is already on its way when the others
        // close. finish() is also called here directly, which covers this activity not being in
        // the stack.
        activity.startActivity(new Intent(activity, MainActivity.class));
        ActivityStack.getInstance().finishAll();
        activity.finish();
    }
}
