/*
 * Performs the same touch arbitration for listView3. At the top, where canScrollVertically(-1) is
 * false, the parent may take over the gesture; anywhere below that, the list holds on to it. The
 * event is always passed on, because the method returns false.
 */
package app.apply;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.hi.dana.R;

public final class ListView3TouchListener implements View.OnTouchListener {
    public ListView3TouchListener(View view) {
        contentView = view;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent motionevent) {
        if (!((ListView) contentView.findViewById(R.id.listView3)).canScrollVertically(-1)) {
            ((ListView) contentView.findViewById(R.id.listView3)).
                    requestDisallowInterceptTouchEvent(false);
        } else {
            ((ListView) contentView.findViewById(R.id.listView3)).
                    requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }

    public final View contentView;
}
