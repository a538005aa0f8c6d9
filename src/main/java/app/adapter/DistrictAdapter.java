/*
 * Lists district beans by name for an Android list widget, using the item_city row layout and the
 * position as each item's id. Unlike the other adapters here, its list field is not final.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hi.dana.data.City;
import com.hidana.v1000522.R;

import java.util.List;

public final class DistrictAdapter extends BaseAdapter {
    /**
     * Public and non-final, so another district list can be assigned; getCount, getItem and
     * getView read whichever list is assigned at call time, and it must not be null.
     */
    public List<City.RootBean.ProvinceBean.CityBean.DistrictBean> data;
    public final Context mContext;

    public DistrictAdapter(Context context,
                           List<City.RootBean.ProvinceBean.CityBean.DistrictBean> list) {
        this.mContext = context;
        this.data = list;
    }

    @Override
    public int getCount() {
        return this.data.size();
    }

    @Override
    public Object getItem(int i) {
        return this.data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View inflate = View.inflate(this.mContext, R.layout.item_city, null);
        TextView textView = (TextView) inflate.findViewById(com.hi.dana.R.id.tv);
        textView.setText(this.data.get(i).getName());
        return inflate;
    }
}
