/*
 * Returns the area picker sheet to its first step. The province list is shown, the city and
 * district lists are hidden, and the select button is hidden. Only a district tap shows select
 * again, so the whole province, city and district pick must be made again before it can be
 * confirmed.
 */
package app.apply;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.hi.dana.R;

public final class ProvinceTabClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        ListView provinceList = (ListView) this.contentView.findViewById(R.id.listView1);
        provinceList.setVisibility(View.VISIBLE);
        ListView cityList = (ListView) this.contentView.findViewById(R.id.listView2);
        cityList.setVisibility(View.GONE);
        ListView districtList = (ListView) this.contentView.findViewById(R.id.listView3);
        districtList.setVisibility(View.GONE);
        Button select = (Button) this.contentView.findViewById(R.id.select);
        // The select button is only hidden when findViewById finds it in contentView.
        if (select != null) {
            select.setVisibility(View.GONE);
        }

    }

    public ProvinceTabClickListener(View contentView) {
        this.contentView = contentView;
    }

    public final View contentView;
}
