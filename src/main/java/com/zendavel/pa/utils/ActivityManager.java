package com.zendavel.pa.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Remembers the activity that is in the foreground (set from PaApp's lifecycle callbacks). Held
 * weakly so a finished activity is not kept alive.
 */
public class ActivityManager {
    /**
     * Created eagerly; every caller shares this one instance.
     */
    private static final ActivityManager INSTANCE = new ActivityManager();

    private WeakReference<Activity> mCurrentActivity;

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public void setCurrentActivity(Activity activity) {
        // Replaces the previous reference, so only the latest activity is held.
        mCurrentActivity = new WeakReference<>(activity);
    }

    /**
     * The activity resumed last, or null if none has been or it is gone.
     */
    public Activity getCurrentActivity() {
        return mCurrentActivity == null ? null : mCurrentActivity.get();
    }
}
