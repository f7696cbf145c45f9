/*
 * Keeps a static, ordered list of open activities: addActivity and removeActivity keep it in step
 * with the screens, currActivity reads the last one added, and finishAll finishes every one and
 * then empties the list.
 */
package com.synerix.xiaov.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理已打开的Activity
 */
public class ActivityCollector {

    private static List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 当前（最后打开的）Activity，没有时返回null
     */
    public static Activity currActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public static void finishAll() {
        // The loop runs over a copy, so any removeActivity call made while an activity finishes
        // cannot change the list being iterated.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
