/*
 * Handles a tap on a province row, the first level of the picker. It moves the panel to the city
 * list, fills that list with the province's cities, stores the index as activity.pos1 and writes
 * the province name to tv1. tv2 and tv3 are cleared so names from an earlier path do not mix with
 * the new province. CitySelectListener and DistrictSelectListener both read the pos1 set here.
 */
package app.apply;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import app.adapter.CityAdapter;

import com.hi.apply.BasicInformationActivity;
import com.hi.dana.R;
import com.hi.dana.data.City;

import java.util.List;

public final class ProvinceSelectListener implements AdapterView.OnItemClickListener {
    public final View contentView;
    public final BasicInformationActivity activity;
    public final City city;

    public ProvinceSelectListener(BasicInformationActivity activity, View contentView, City
            city) {
        this.activity = activity;
        this.contentView = contentView;
        this.city = city;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The select button is hidden because the new province invalidates any district already
        // chosen.
        ListView listView1 = (ListView) contentView.findViewById(R.id
                .listView1);
        listView1.setVisibility(View.GONE);
        ListView listView2 = (ListView) contentView.findViewById(R.id
                .listView2);
        listView2.setVisibility(View.VISIBLE);
        ListView listView3 = (ListView) contentView.findViewById(R.id
                .listView3);
        listView3.setVisibility(View.GONE);
        Button select = (Button) contentView.findViewById(R.id
                .select);
        if (select != null) {
            select.setVisibility(View.GONE);
        }
        ListView cityListView = (ListView) contentView.findViewById(R.id.listView2);
        if (cityListView != null) {
            // Example: position = 4 takes the fifth province's city list. A null list throws
            // NullPointerException, and an out-of-range index throws IndexOutOfBoundsException.
            List<City.RootBean.ProvinceBean> province = this.city.getRoot().getProvince();
            List<City.RootBean.ProvinceBean.CityBean> cities = province.get(position).getCity();
            if (cities == null) {
                throw new NullPointerException();
            }
            cityListView.setAdapter(new CityAdapter(activity, cities));
        }
        // pos2 and pos3 are not reset here, so they keep values from the previous province until
        // the next city and district taps.
        activity.pos1 = position;
        TextView tv1 = (TextView) contentView.findViewById(R.id
                .tv1);
        if (tv1 != null) {
            tv1.setText(this.city.getRoot().getProvince().get(position).getName());
        }
        // Clearing tv3 makes the list-three click handlers keep the select button hidden until a
        // district is picked again.
        TextView tv2 = (TextView) contentView.findViewById(R.id
                .tv2);
        if (tv2 != null) {
            tv2.setText("");
        }

        TextView tv3 = (TextView) contentView.findViewById(R.id
                .tv3);
        if (tv3 != null) {
            tv3.setText("");
        }
    }
}
