package com.lordebex.tools;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Stack of the open activities, the newest on top.
 */
public class AppManager {

    private static volatile AppManager instance;
    private final ArrayList<Activity> activities = new ArrayList<>();

    public static AppManager getInstance() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    public synchronized void put(Activity activity) {
        activities.remove(activity);
        activities.add(activity);
    }

    public synchronized void pop(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The newest activity still open, or null.
     */
    public synchronized Activity getTop() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * Finishes every open activity, which ends the app's UI.
     */
    public synchronized void termilate() {
        ArrayList<Activity> all = new ArrayList<>(activities);
        activities.clear();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (!all.get(i).isFinishing()) {
                all.get(i).finish();
            }
        }
    }
}
