/*
 * Handles a tap on a province in the work-address picker sheet, the first step of a province, city
 * and district pick. It switches the sheet to the city list and fills that list with the tapped
 * province's cities. It stores the index in activity.pos1, which the city and district listeners
 * later use as the start of their lookups. It writes the province name into tv1 and clears tv2 and
 * tv3.
 */
package app.apply;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import app.adapter.CityAdapter;

import com.hi.apply.WorkInformationActivity;
import com.hi.dana.R;
import com.hi.dana.data.City;

import java.util.List;

public final class WorkProvinceItemListener implements AdapterView.OnItemClickListener {
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListView provinceList = (ListView) this.contentView.findViewById(R.id.listView1);
        provinceList.setVisibility(View.GONE);
        ListView cityListView = (ListView) this.contentView.findViewById(R.id.listView2);
        cityListView.setVisibility(View.VISIBLE);
        ListView districtList = (ListView) this.contentView.findViewById(R.id.listView3);
        districtList.setVisibility(View.GONE);
        // Select is hidden until a district is picked under this province.
        Button select = (Button) this.contentView.findViewById(R.id.select);
        if (select != null) {
            select.setVisibility(View.GONE);
        }

        // 选中省份后显示该省的城市列表
        ListView cityList = (ListView) this.contentView.findViewById(R.id.listView2);
        // The lookup path is provinces[position].cities; for example, position = 0 lists the
        // cities of the first province. A missing root or a null list throws NullPointerException.
        if (cityList != null) {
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

            List<City.RootBean.ProvinceBean.CityBean> cities = provinces.get(position).getCity();
            if (cities == null) {
                throw new NullPointerException();
            }

            CityAdapter adapter = new CityAdapter(this.activity, cities);
            cityList.setAdapter(adapter);
        }

        // Every later city and district lookup starts from pos1, so it must be updated on each
        // province tap.
        this.activity.pos1 = position;
        TextView provinceText = (TextView) this.contentView.findViewById(R.id.tv1);
        if (provinceText != null) {
            City.RootBean root = this.cityData.getRoot();
            List<City.RootBean.ProvinceBean> provinces = null;
            if (root != null) {
                provinces = root.getProvince();
            }

            if (provinces == null) {
                throw new NullPointerException();
            }

            provinceText.setText(provinces.get(position).getName());
        }

        TextView cityText = (TextView) this.contentView.findViewById(R.id.tv2);
        if (cityText != null) {
            // The city and district labels are cleared because any earlier choice belonged to the
            // previous province.
            cityText.setText("");
        }

        TextView districtText = (TextView) this.contentView.findViewById(R.id.tv3);
        if (districtText != null) {
            districtText.setText("");
        }
    }

    public WorkProvinceItemListener(WorkInformationActivity activity, View contentView, City cityData) {
        this.activity = activity;
        this.contentView = contentView;
        this.cityData = cityData;
    }

    public final WorkInformationActivity activity;
    public final View contentView;
    public final City cityData;
}
