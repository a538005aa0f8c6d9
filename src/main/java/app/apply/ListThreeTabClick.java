/*
 * Click handler with the same effect as ListThreeShowClick. It shows the district list, hides the
 * other two, and shows the select button only when tv3 holds a district name. An empty tv3 means
 * the province or city was changed after the last district pick, so the button stays hidden.
 */
package app.apply;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.hi.dana.R;

public final class ListThreeTabClick implements View.OnClickListener {
    public final View contentView;

    public ListThreeTabClick(View contentView) {
        this.contentView = contentView;
    }

    @Override
    public final void onClick(View view) {
        // The lists are not null-checked and must exist in contentView.
        ListView listView1 = (ListView) contentView.findViewById(R.id.listView1);
        listView1.setVisibility(View.GONE);
        ListView listView2 = (ListView) contentView.findViewById(R.id.listView2);
        listView2.setVisibility(View.GONE);
        ListView listView3 = (ListView) contentView.findViewById(R.id.listView3);
        listView3.setVisibility(View.VISIBLE);
        // The select button only shows once a district has been picked
        if (((TextView) contentView.findViewById(R.id.tv3)).getText().length() > 0) {
            Button select = (Button) contentView.findViewById(R.id.select);
            if (select != null) {
                select.setVisibility(View.VISIBLE);
            }
        } else {
            // Reached after a province or city tap has cleared tv3, and before any district tap.
            Button select = (Button) contentView.findViewById(R.id.select);
            if (select != null) {
                select.setVisibility(View.GONE);
            }
        }
    }
}
