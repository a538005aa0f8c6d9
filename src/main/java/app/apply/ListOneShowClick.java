/*
 * Click handler that returns the picker to the province list. The city and district lists and the
 * select button are hidden, and only visibility changes, so the stored indexes and the tv1 to tv3
 * texts stay as they were.
 */
package app.apply;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.hi.dana.R;

public final class ListOneShowClick implements View.OnClickListener {
    public final View contentView;

    public ListOneShowClick(View contentView) {
        this.contentView = contentView;
    }

    @Override
    public final void onClick(View view) {

        // The three list lookups are not null-checked, so contentView must contain all of them.
        ListView listView1 = (ListView) contentView.findViewById(R.id
                .listView1);
        listView1.setVisibility(View.VISIBLE);
        ListView listView2 = (ListView) contentView.findViewById(R.id
                .listView2);
        listView2.setVisibility(View.GONE);
        ListView listView3 = (ListView) contentView.findViewById(R.id
                .listView3);
        listView3.setVisibility(View.GONE);
        Button select = (Button) contentView.findViewById(R.id
                .select);
        if (select != null) {
            select.setVisibility(View.GONE);
        }
    }
}
