/*
 * Touch handler for the district list that, on each touch event, lets the parent intercept only
 * when canScrollVertically(-1) reports the list is at its top. While the list can still scroll up,
 * it keeps the gesture to itself.
 */
package app.apply;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.hi.dana.R;

public final class ListThreeTouchListener implements View.OnTouchListener {
    public final View contentView;

    public ListThreeTouchListener(View contentView) {
        this.contentView = contentView;
    }

    // Keeps the parent from taking the touch while the list can still scroll up
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (!((ListView) contentView.findViewById(R.id.listView3)).canScrollVertically(-1)) {
            ListView listView3 = (ListView) contentView.findViewById(R.id
                    .listView3);
            listView3.requestDisallowInterceptTouchEvent(false);
        } else {
            ListView listView3 = (ListView) contentView.findViewById(R.id
                    .listView3);
            listView3.requestDisallowInterceptTouchEvent(true);
        }
        // Not consuming the event keeps the list's own scrolling and item clicks working.
        return false;
    }
}
