/*
 * Touch handler for the province list that decides, on each touch event, whether the list's parent
 * may intercept the gesture. canScrollVertically(-1) is false once the list is at its top, and
 * only then is the parent allowed to take over.
 */
package app.apply;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.hi.dana.R;

public final class ListOneTouchListener implements View.OnTouchListener {
    public final View contentView;

    public ListOneTouchListener(View contentView) {
        this.contentView = contentView;
    }

    // Keeps the parent from taking the touch while the list can still scroll up
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (!((ListView) contentView.findViewById(R.id.listView1)).canScrollVertically(-1)) {
            ListView listView1 = (ListView) contentView.findViewById(R.id
                    .listView1);
            listView1.requestDisallowInterceptTouchEvent(false);
        } else {
            ListView listView1 = (ListView) contentView.findViewById(R.id
                    .listView1);
            listView1.requestDisallowInterceptTouchEvent(true);
        }
        // Returning false leaves the event unconsumed, so the list still scrolls and receives item
        // taps.
        return false;
    }
}
