/*
 * Handles a tap on a city row in a three-level province, city and district picker. It switches the
 * panel to the district list, fills that list with the chosen city's districts, stores the city
 * index on the activity and shows the city name. It reads activity.pos1, so the province handler
 * must already have set it for the current province. The pos2 it writes is read later by the
 * district handler.
 */
package app.apply;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import app.adapter.DistrictAdapter;

import com.hi.apply.BasicInformationActivity;
import com.hi.dana.R;
import com.hi.dana.data.City;

import java.util.List;

public final class CitySelectListener implements AdapterView.OnItemClickListener {
    public final View contentView;
    public final BasicInformationActivity activity;
    public final City city;

    public CitySelectListener(BasicInformationActivity activity, View contentView, City city) {
        this.activity = activity;
        this.contentView = contentView;
        this.city = city;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Only the district list stays visible. The select button is hidden because no district
        // has been picked yet for this city.
        ListView listView1 = (ListView) contentView.findViewById(R.id
                .listView1);
        listView1.setVisibility(View.GONE);
        ListView listView2 = (ListView) contentView.findViewById(R.id
                .listView2);
        listView2.setVisibility(View.GONE);
        ListView listView3 = (ListView) contentView.findViewById(R.id
                .listView3);
        listView3.setVisibility(View.VISIBLE);
        Button select = (Button) contentView.findViewById(R.id
                .select);
        if (select != null) {
            select.setVisibility(View.GONE);
        }
        ListView districtListView = (ListView) contentView.findViewById(R.id.listView3);
        if (districtListView != null) {
            // Example: pos1 = 2 and position = 0 give the first city of province 2 and its
            // districts. An index out of range throws IndexOutOfBoundsException, and a null
            // district list throws NullPointerException before any adapter is built.
            List<City.RootBean.ProvinceBean> province = this.city.getRoot().getProvince();
            List<City.RootBean.ProvinceBean.CityBean.DistrictBean> districts = province.get
                    (activity.pos1).getCity().get(position).getDistrict();
            if (districts == null) {
                throw new NullPointerException();
            }
            districtListView.setAdapter(new DistrictAdapter(activity, districts));
        }
        // DistrictSelectListener uses this index with pos1 to look up district names.
        activity.pos2 = position;
        TextView tv2 = (TextView) contentView.findViewById(R.id
                .tv2);
        if (tv2 != null) {
            tv2.setText(this.city.getRoot().getProvince().get(activity.pos1).getCity().get
                    (position).getName());
        }
        // Clearing tv3 drops a district name left from another city. It also keeps the list-three
        // click handlers from showing the select button.
        TextView tv3 = (TextView) contentView.findViewById(R.id
                .tv3);
        if (tv3 != null) {
            tv3.setText("");
        }
    }
}
