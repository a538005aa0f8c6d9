/*
 * Lists province beans for an Android list widget, one text row per province holding its name. It
 * shares the item_city row layout with the city adapter, and each item's id is its position.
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

public final class CityProvinceAdapter extends BaseAdapter {
    /**
     * Stored as given, never copied; a null list makes getCount throw.
     */
    public final List<City.RootBean.ProvinceBean> data;
    public Context mContext;

    public CityProvinceAdapter(Context context, List<City.RootBean.ProvinceBean> list) {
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
        // Index i comes from the widget and stays below getCount().
        textView.setText(this.data.get(i).getName());
        return inflate;
    }
}
