/*
 * Copies the province, city and area chosen in the work-address picker sheet into
 * WorkInformationActivity's company fields and its area label, then closes the sheet. It must be
 * given the contentView that holds the tv1, tv2 and tv3 labels that the item listeners fill, and
 * the dialog that shows that view.
 */
package app.apply;

import android.view.View;
import android.widget.TextView;

import com.hi.apply.WorkInformationActivity;
import com.hi.dana.R;
import com.hi.dana.customize.StrongBottomSheetDialog;

public final class WorkAreaConfirmListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        TextView provinceView = (TextView) this.contentView.findViewById(R.id.tv1);
        String province = provinceView.getText().toString();
        TextView cityView = (TextView) this.contentView.findViewById(R.id.tv2);
        String city = cityView.getText().toString();
        TextView areaView = (TextView) this.contentView.findViewById(R.id.tv3);
        String area = areaView.getText().toString();
        // The label text is stored as is, so an empty label becomes an empty string in
        // companyProv, companyCity or companyArea.
        this.activity.companyProv = province;
        this.activity.companyCity = city;
        this.activity.companyArea = area;
        TextView areaText = (TextView) this.activity._$_findCachedViewById(R.id.tv_area);
        if (areaText != null) {
            // The parts are joined with no separator; for example "A", "B" and "C" are shown as
            // "ABC".
            areaText.setText(province + city + area);
        }

        // The sheet is closed only after the company fields and the label are updated.
        this.dialog.dismiss();
    }

    public WorkAreaConfirmListener(WorkInformationActivity activity, View contentView, StrongBottomSheetDialog dialog) {
        this.activity = activity;
        this.contentView = contentView;
        this.dialog = dialog;
    }

    public final WorkInformationActivity activity;
    public final View contentView;
    public final StrongBottomSheetDialog dialog;
}
