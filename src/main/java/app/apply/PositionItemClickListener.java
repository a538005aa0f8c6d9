/*
 * Handles a pick in the job-position bottom sheet by copying the list entry at the clicked
 * position into tv_position on WorkInformationActivity, then dismissing the sheet. Position
 * indexes the list directly, so its order must match the adapter's order.
 */
package app.apply;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.hi.apply.WorkInformationActivity;
import com.hi.dana.R;
import com.hi.dana.customize.StrongBottomSheetDialog;

import java.util.ArrayList;

public final class PositionItemClickListener implements AdapterView.OnItemClickListener {
    public PositionItemClickListener(WorkInformationActivity activity, ArrayList list, StrongBottomSheetDialog dialog) {
        this.activity = activity;
        this.list = list;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TextView tv_position = (TextView) activity._$_findCachedViewById(R.id.tv_position);
        // If the view lookup fails, only the text update is skipped.
        if (tv_position != null) {
            tv_position.setText((CharSequence) list.get(position));
        }
        dialog.dismiss();
    }

    public final WorkInformationActivity activity;
    public final ArrayList list;
    public final StrongBottomSheetDialog dialog;
}
