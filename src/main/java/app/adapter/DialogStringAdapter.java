/*
 * Backs a dialog's list with plain strings, rendering each in a row built from the item_dialog
 * layout rather than the city row used elsewhere. Item ids equal positions, and both fields are
 * final, so the context and list reference stay fixed after construction.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hidana.v1000522.R;

import java.util.List;

public final class DialogStringAdapter extends BaseAdapter {
    /**
     * Must be non-null; getCount calls size() on it.
     */
    public final List<String> data;
    public final Context mContext;

    public DialogStringAdapter(Context context, List<String> list) {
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
        View inflate = View.inflate(this.mContext, R.layout.item_dialog, null);
        TextView textView = (TextView) inflate.findViewById(com.hi.dana.R.id.tv);
        textView.setText(this.data.get(i));
        return inflate;
    }
}
