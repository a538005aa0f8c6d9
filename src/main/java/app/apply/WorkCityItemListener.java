/*
 * Handles a tap on a city in the work-address picker sheet. It switches the sheet to the district
 * list, fills that list with the districts of the tapped city inside the province at
 * activity.pos1, stores the city index in pos2, writes the city name into tv2 and clears tv3.
 * WorkProvinceItemListener must have set pos1 first, and WorkDistrictItemListener later reads both
 * pos1 and pos2 to find the tapped district.
 */
package app.apply;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import app.adapter.DistrictAdapter;

import com.hi.apply.WorkInformationActivity;
import com.hi.dana.R;
import com.hi.dana.data.City;

import java.util.List;

public final class WorkCityItemListener implements AdapterView.OnItemClickListener {
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListView provinceList = (ListView) this.contentView.findViewById(R.id.listView1);
        provinceList.setVisibility(View.GONE);
        ListView cityList = (ListView) this.contentView.findViewById(R.id.listView2);
        cityList.setVisibility(View.GONE);
        ListView districtListView = (ListView) this.contentView.findViewById(R.id.listView3);
        districtListView.setVisibility(View.VISIBLE);
        // Select is hidden so that a district must be picked for the new city before the choice
        // can be confirmed.
        Button select = (Button) this.contentView.findViewById(R.id.select);
        if (select != null) {
            select.setVisibility(View.GONE);
        }

        // 选中城市后显示该城市的区县列表
        ListView districtList = (ListView) this.contentView.findViewById(R.id.listView3);
        // The lookup path is provinces[pos1].cities[position].districts. For example, pos1 = 2 and
        // position = 0 show the districts of the first city of the third province. A missing root
        // or any null list throws NullPointerException instead of showing an empty list.
        if (districtList != null) {
            City.RootBean root = this.cityData.getRoot();
            List<City.RootBean.ProvinceBean> provinces;
            if (root != null) {
                provinces = root.getProvince();
            } else {
                provinces = null;
            }

            if (provinces == null) {
                throw new NullPointerException();
            }

            List<City.RootBean.ProvinceBean.CityBean> cities = provinces.get(this.activity.pos1).getCity();
            if (cities == null) {
                throw new NullPointerException();
            }

            List<City.RootBean.ProvinceBean.CityBean.DistrictBean> districts = cities.get(position).getDistrict();
            if (districts == null) {
                throw new NullPointerException();
            }

            DistrictAdapter adapter = new DistrictAdapter(this.activity, districts);
            districtList.setAdapter(adapter);
        }

        // pos2 is what WorkDistrictItemListener uses to find this city again.
        this.activity.pos2 = position;
        TextView cityText = (TextView) this.contentView.findViewById(R.id.tv2);
        // The same path as above is followed, so the tv2 label matches the city whose districts
        // are now listed.
        if (cityText != null) {
            City.RootBean root = this.cityData.getRoot();
            List<City.RootBean.ProvinceBean> provinces = null;
            if (root != null) {
                provinces = root.getProvince();
            }

            if (provinces == null) {
                throw new NullPointerException();
            }

            List<City.RootBean.ProvinceBean.CityBean> cities = provinces.get(this.activity.pos1).getCity();
            if (cities == null) {
                throw new NullPointerException();
            }

            cityText.setText(cities.get(position).getName());
        }

        TextView districtText = (TextView) this.contentView.findViewById(R.id.tv3);
        if (districtText != null) {
            // tv3 is cleared so that it does not keep showing a district from the previously
            // chosen city.
            districtText.setText("");
        }

    }

    public WorkCityItemListener(WorkInformationActivity activity, View contentView, City cityData) {
        this.activity = activity;
        this.contentView = contentView;
        this.cityData = cityData;
    }

    /**
     * The activity holds the pos1, pos2 and pos3 indexes shared by the picker listeners, and
     * cityData is the full province, city and district tree.
     */
    public final WorkInformationActivity activity;
    public final View contentView;
    public final City cityData;
}
