/*
 * Keeps one process-wide list of activities that callers add as the activities open. The finish
 * methods take an activity out of the list and finish it, either one activity or every activity of
 * an exact class. All methods lock on the single instance, and the class-based pass re-enters the
 * single-activity method under that same lock.
 */
package com.calsalio.basic.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The vendor SDK's stack of open activities, so a flow can close the screens it opened.
 */
public final class ActivityManager {
    private static final ActivityManager INSTANCE = new ActivityManager();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        activities.add(activity);
    }

    /** Finishes and forgets one activity. */
    public synchronized void finishActivity(Activity activity) {
        // An activity that was never added, or was already removed, is left alone, and one that is
        // already finishing is only dropped from the list.
        if (activity != null && activities.remove(activity) && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /** Finishes every open activity of that class. */
    public synchronized void finishActivity(Class<?> clazz) {
        // Walks a copy because finishActivity(activity) removes entries from the live list while
        // the loop is running.
        for (Activity activity : new ArrayList<>(activities)) {
            // equals matches the exact class only, so instances of a subclass stay open.
            if (activity.getClass().equals(clazz)) {
                finishActivity(activity);
            }
        }
    }
}
