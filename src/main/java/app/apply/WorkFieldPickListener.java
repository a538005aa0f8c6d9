/*
 * Handles a tap in a work-field list shown in a bottom sheet. It copies the tapped entry of list
 * into the activity's tv_field and then closes the dialog. Entries are cast to CharSequence, so a
 * non-text element throws ClassCastException.
 */
package app.apply;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.hi.apply.WorkInformationActivity;
import com.hi.dana.R;
import com.hi.dana.customize.StrongBottomSheetDialog;

import java.util.ArrayList;

public final class WorkFieldPickListener implements AdapterView.OnItemClickListener {
    public final WorkInformationActivity activity;
    public final ArrayList list;
    public final StrongBottomSheetDialog dialog;

    public WorkFieldPickListener(WorkInformationActivity activity, ArrayList list, StrongBottomSheetDialog dialog) {
        this.activity = activity;
        this.list = list;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The view is fetched through the activity rather than the dialog, because tv_field lives
        // on the activity's screen.
        TextView tv_field = (TextView) activity._$_findCachedViewById(R.id.tv_field);
        if (tv_field != null) {
            tv_field.setText((CharSequence) list.get(position));
        }
        // The dialog is dismissed even when tv_field is not found, so the sheet closes on any tap.
        dialog.dismiss();
    }
}
