/*
 * Keeps one process-wide list of activities that register themselves, so a single call can finish
 * them all. Screens must call addActivity and removeActivity themselves, and the list holds each
 * activity until one of those happens.
 */
package app.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open screens of the apply flow and Main, so they can be closed together.
 */
public final class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();

    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAll() {
        for (Activity activity : activities) {
            activity.finish();
        }
        // The list is cleared after the loop, not during it, which keeps the for-each iterator
        // valid.
        activities.clear();
    }
}
