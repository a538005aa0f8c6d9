/*
 * Feeds a list of city beans to an Android list widget, one row per entry showing that entry's
 * name. Rows come from the item_city layout, and each item's id is simply its position.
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

public final class CityAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied, and must be non-null because getCount calls size() on it.
     */
    public final List<City.RootBean.ProvinceBean.CityBean> data;
    public Context mContext;

    public CityAdapter(Context context, List<City.RootBean.ProvinceBean.CityBean> list) {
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
        // A fresh row is inflated on every call with no parent, and the passed-in view argument is
        // not used.
        View inflate = View.inflate(this.mContext, R.layout.item_city, null);
        TextView textView = (TextView) inflate.findViewById(com.hi.dana.R.id.tv);
        textView.setText(this.data.get(i).getName());
        return inflate;
    }
}
