/*
 * Handles a tap on a district in the work-address picker sheet. It stores the tapped index in
 * activity.pos3, finds the district name through the pos1 and pos2 set by the province and city
 * taps, and writes that name into tv3. It then shows the select button so the full choice can be
 * confirmed.
 */
package app.apply;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.hi.apply.WorkInformationActivity;
import com.hi.dana.R;
import com.hi.dana.data.City;

import java.util.List;

public final class WorkDistrictItemListener implements AdapterView.OnItemClickListener {
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // pos3 is stored even when tv3 is not found.
        this.activity.pos3 = position;
        TextView districtText = (TextView) this.contentView.findViewById(R.id.tv3);
        if (districtText != null) {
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

            // The lookup path is provinces[pos1].cities[pos2].districts[position]. For example,
            // pos1 = 1, pos2 = 3 and position = 0 give the first district of the fourth city of
            // the second province. A missing root or any null list throws NullPointerException.
            List<City.RootBean.ProvinceBean.CityBean.DistrictBean> districts = cities.get(this.activity.pos2).getDistrict();
            if (districts == null) {
                throw new NullPointerException();
            }

            districtText.setText(districts.get(position).getName());
        }

        Button select = (Button) this.contentView.findViewById(R.id.select);
        if (select != null) {
            // Select becomes visible only here; province and city taps hide it again.
            select.setVisibility(View.VISIBLE);
        }

    }

    public WorkDistrictItemListener(WorkInformationActivity activity, View contentView, City cityData) {
        this.activity = activity;
        this.contentView = contentView;
        this.cityData = cityData;
    }

    public final WorkInformationActivity activity;
    public final View contentView;
    public final City cityData;
}
