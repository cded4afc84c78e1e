/*
 * Keeps one shared list of activities in push order, and callers push and pop their own entries.
 * popTopActivitys and popAllActivitys call finish on activities taken from a copy of the list, and
 * only popAllActivitys also empties it.
 */
package com.obvovia.fifdeg.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stack of the open activities, oldest first.
 */
public class StackManager {
    private static StackManager instance;
    /**
     * The oldest activity is at index 0 and the newest at the end.
     */
    private final List<Activity> activityStack = new ArrayList<>();

    public static StackManager getStackManager() {
        if (instance == null) {
            instance = new StackManager();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * Removes the activity from the stack without finishing it.
     */
    public void popActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * Finishes every activity above the first instance of cls.
     */
    public void popTopActivitys(Class<?> cls) {
        // Matches the exact class, not subclasses; if cls is not in the stack, nothing is
        // finished.
        for (int i = 0; i < activityStack.size(); i++) {
            if (activityStack.get(i).getClass() == cls) {
                // Iterates a copy so that removals from activityStack while activities finish do
                // not disturb the loop.
                for (Activity activity : new ArrayList<>(activityStack.subList(i + 1, activityStack.size()))) {
                    activity.finish();
                }
                return;
            }
        }
    }

    public void popAllActivitys() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        activityStack.clear();
    }
}
