/*
 * Handles a tap on a district row, the last level of the picker. It stores the district index on
 * the activity, writes the district name into tv3 and reveals the select button. The name lookup
 * walks pos1 and pos2, so the province and city handlers must have run for the current selection;
 * otherwise it reads a stale or out-of-range path.
 */
package app.apply;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.hi.apply.BasicInformationActivity;
import com.hi.dana.R;
import com.hi.dana.data.City;

public final class DistrictSelectListener implements AdapterView.OnItemClickListener {
    public final View contentView;
    public final BasicInformationActivity activity;
    public final City city;

    public DistrictSelectListener(BasicInformationActivity activity, View contentView, City city) {
        this.activity = activity;
        this.contentView = contentView;
        this.city = city;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        activity.pos3 = position;
        TextView tv3 = (TextView) contentView.findViewById(R.id
                .tv3);
        if (tv3 != null) {
            // A non-empty tv3 is the condition the list-three click handlers test before showing
            // the select button again.
            tv3.setText(this.city.getRoot().getProvince().get(activity.pos1).getCity().get
                    (activity.pos2).getDistrict().get(position).getName());
        }
        Button select = (Button) contentView.findViewById(R.id
                .select);
        if (select != null) {
            select.setVisibility(View.VISIBLE);
        }
    }
}
