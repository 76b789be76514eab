/*
 * Keeps an app-wide stack of Activity instances and finishes them from the top, by count, by
 * position or all at once. Callers must add each Activity themselves, and every close method both
 * drops the entry and calls finish(). A separately set current activity is held only weakly, so it
 * reads back as null once reclaimed. The singleton uses double-checked locking and the current
 * reference is guarded by this, but the list itself has no locking.
 */
package com.hf.login.utils;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CommonActivityManager {
    /**
     * Index 0 holds the first added entry and the last index holds the top entry, which close()
     * and closeN() finish first.
     */
    public final List activities = new ArrayList();
    public WeakReference currentActivityRef;
    public static CommonActivityManager instance;

    private CommonActivityManager() {
    }

    public static CommonActivityManager getInstance() {
        if (instance == null) {
            synchronized (CommonActivityManager.class) {
                if (instance == null) {
                    instance = new CommonActivityManager();
                }
            }
        }
        return instance;
    }

    public void add(Activity activity) {
        this.activities.add(activity);
    }

    /**
     * remove(Object) matches by equals and drops only the first occurrence, and an activity that
     * is not in the list is ignored.
     */
    public void remove(Activity activity) {
        if (this.activities.contains(activity)) {
            this.activities.remove(activity);
        }

    }

    /**
     * Finishes only the last-added entry, and an empty list does nothing.
     */
    public void close() {
        if (this.activities.size() > 0) {
            Activity activity = (Activity) this.activities.get(this.activities.size() - 1);
            if (activity != null) {
                this.activities.remove(activity);
                activity.finish();
            }
        }
    }

    public void closeAllActivity() {
        for (Activity activity : (List<Activity>) this.activities) {
            activity.finish();
        }
        this.activities.clear();
    }

    /**
     * Matching uses getSimpleName(), so same-named classes from different packages are all spared.
     * The iterator removes every entry either way, so the list ends empty.
     */
    public void closeAllActivity(String exceptClassName) {
        Iterator it = activities.iterator();
        while (it.hasNext()) {
            Activity activity = (Activity) it.next();

            if (!((activity.getClass()).getSimpleName()).equals(exceptClassName)) {
                activity.finish();
            }
            it.remove();
        }
    }

    /**
     * Finishes the top count entries, starting from the end. For example, with size 5 and count 2
     * it visits indices 4 and 3 and leaves 3 entries. A count above the size only shows a Toast
     * over the current activity, and zero or a negative count does nothing.
     */
    public void closeN(int count) {
        if (count > 0) {
            try {
                if (count > this.activities.size()) {
                    Toast.makeText(this.getCurrentActivity(), "关闭页面数量超出上限:当前:" + this.activities.size() + "  关闭:" + count, Toast.LENGTH_LONG).show();
                } else {
                    int size = this.activities.size();

                    for (int index = size - 1; index >= size - count; --index) {
                        Log.e("closeN", index + "");
                        Activity activity = (Activity) this.activities.get(index);
                        if (activity != null) {
                            this.activities.remove(activity);
                            activity.finish();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Index size-2 is the entry just below the top, and the size check guarantees that it exists.
     */
    public void closePreActivity() {
        Log.e("navigator", "======closePreActivity1111111========");
        if (activities.size() >= 2) {
            Log.e("navigator", "======closePreActivity22222222========");
            Activity preActivity = getActivityAtIndex(activities.size() - 2);
            this.closeTargetActivity(preActivity);
        }
    }

    public void closeTargetActivity(Activity activity) {
        Log.e("navigator", "======closeTargetActivity1111111========");
        if (activities.contains(activity)) {
            Log.e("navigator", "======closeTargetActivity2222222========");
            Log.e("navigator", "======closeTargetActivity3333333========" + activities.indexOf(activity));
            activities.remove(activity);
            activity.finish();
        }
    }

    /**
     * Passing size-1 to closeN leaves only index 0. With 0 or 1 entries the count is at most 0, so
     * nothing closes.
     */
    public void closeToMainPage() {
        int index = this.activities.size() - 1;
        this.closeN(index);
    }

    /**
     * Returns null when the index is at or past the end.
     */
    public Activity getActivityAtIndex(int index) {
        Activity activity = null;
        Log.e("navigator", "======getActivityAtIndex1111111========");
        if (activities.size() > index) {
            Log.e("navigator", "======getActivityAtIndex222222222========");
            activity = (Activity) activities.get(index);
        }
        return activity;
    }

    public Activity getCurrentActivity() {
        synchronized (this) {
            // Returns null if never set or once the referent has been collected.
            return currentActivityRef != null ? (Activity) currentActivityRef.get() : null;
        }
    }

    public void setCurrentActivity(Activity activity) {
        synchronized (this) {
            this.currentActivityRef = new WeakReference(activity);
        }
    }
}
