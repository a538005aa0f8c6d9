/*
 * Handles a pick in the marriage-status bottom sheet. It stores a numeric status on
 * BasicInformationActivity, shows the chosen entry's text in tv_marriage, closes the sheet and
 * logs the stored number. The list order therefore fixes which number each entry maps to.
 */
package app.apply;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import app.common.Logger;

import com.hi.apply.BasicInformationActivity;
import com.hi.dana.R;
import com.hi.dana.customize.StrongBottomSheetDialog;

import java.util.ArrayList;

public final class MarriageItemClickListener implements AdapterView.OnItemClickListener {
    public MarriageItemClickListener(BasicInformationActivity activity, ArrayList list, StrongBottomSheetDialog dialog) {
        this.activity = activity;
        this.list = list;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The stored status is one-based: position 0 gives 1 and position 2 gives 3. It is set
        // before the view lookup, so it is recorded even if the view is missing.
        activity.marriageStatus = position + 1;

        TextView tv_marriage = (TextView) activity._$_findCachedViewById(R.id.tv_marriage);
        if (tv_marriage != null) {
            tv_marriage.setText((CharSequence) list.get(position));
        }
        dialog.dismiss();
        Logger.e("婚姻 = " + activity.marriageStatus);
    }

    public final BasicInformationActivity activity;
    public final ArrayList list;
    public final StrongBottomSheetDialog dialog;
}
