/*
 * Click handler identical in effect to ListTwoShowClick. It shows only the city list and hides the
 * select button, while leaving pos1 to pos3 and the tv1 to tv3 texts untouched. The list views are
 * cast and used without null checks.
 */
package app.apply;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.hi.dana.R;

public final class ListTwoTabClick implements View.OnClickListener {
    public final View contentView;

    public ListTwoTabClick(View contentView) {
        this.contentView = contentView;
    }

    @Override
    public final void onClick(View view) {
        ListView listView1 = (ListView) contentView.findViewById(R.id
                .listView1);
        listView1.setVisibility(View.GONE);
        ListView listView2 = (ListView) contentView.findViewById(R.id
                .listView2);
        listView2.setVisibility(View.VISIBLE);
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
