/*
 * Handles a pick in the loan-purpose bottom sheet by putting the entry at the clicked position
 * into the use text view of BasicInformationActivity, then dismissing the sheet. Only the
 * displayed text is stored here, and the list must line up with the adapter's positions.
 */
package app.apply;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.hi.apply.BasicInformationActivity;
import com.hi.dana.R;
import com.hi.dana.customize.StrongBottomSheetDialog;

import java.util.ArrayList;

public final class LoanUseItemClickListener implements AdapterView.OnItemClickListener {
    public LoanUseItemClickListener(BasicInformationActivity activity, ArrayList list, StrongBottomSheetDialog dialog) {
        this.activity = activity;
        this.list = list;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TextView tv_use = (TextView) activity._$_findCachedViewById(R.id.use);
        // A missing view skips the text update but still closes the dialog.
        if (tv_use != null) {
            tv_use.setText((CharSequence) list.get(position));
        }
        dialog.dismiss();
    }

    public final BasicInformationActivity activity;
    public final ArrayList list;
    public final StrongBottomSheetDialog dialog;
}
