/*
 * Shows plain strings in the city row layout, one row per string, with no bean lookup in between.
 * Positions serve as ids, and getItem returns the string itself.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hidana.v1000522.R;

import java.util.List;

public final class CityStringAdapter extends BaseAdapter {

    /**
     * Kept by reference and must be non-null, since getCount calls size() on it.
     */
    public final List<String> data;
    public Context mContext;

    public CityStringAdapter(Context context, List<String> list) {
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
        // Each call inflates a new row; the view argument is ignored.
        View inflate = View.inflate(this.mContext, R.layout.item_city, null);
        TextView textView = (TextView) inflate.findViewById(com.hi.dana.R.id.tv);
        textView.setText(this.data.get(i));
        return inflate;
    }
}
