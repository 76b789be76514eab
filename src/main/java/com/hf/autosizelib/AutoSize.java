/*
 * Sets up screen adaptation once per process. checkAndInit reads the design width and height in dp
 * from the manifest meta-data, where a missing value counts as 0. It stores them with a snapshot
 * of the display metrics in AutoSizeConfig. It then registers lifecycle callbacks that rewrite
 * each activity's Resources density through AutoSizeCompat on create and on start. A volatile flag
 * and a class lock make repeated or concurrent calls return without doing the work twice.
 */
package com.hf.autosizelib;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Entry of the screen adaptation: reads the design size from the manifest meta-data and adapts
 * the density of every activity as it is created.
 */
public final class AutoSize {

    private static volatile boolean sInitialized;

    private AutoSize() {
    }

    public static void checkAndInit(Application application) {
        if (sInitialized) return;
        synchronized (AutoSize.class) {
            // The second check inside the lock stops a caller that waited on the lock from
            // registering the callbacks again.
            if (sInitialized) return;
            int designWidth = 0;
            int designHeight = 0;
            try {
                ApplicationInfo info = application.getPackageManager()
                        .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
                if (info.metaData != null) {
                    designWidth = info.metaData.getInt(AutoSizeConfig.KEY_DESIGN_WIDTH_IN_DP, 0);
                    designHeight = info.metaData.getInt(AutoSizeConfig.KEY_DESIGN_HEIGHT_IN_DP, 0);
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            // The config is filled before the callbacks are registered, so the first callback
            // already sees the design size and metrics.
            AutoSizeConfig.getInstance().init(application, designWidth, designHeight);
            application.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacksImpl());
            // Set last, so the unlocked check skips only after the setup is complete.
            sInitialized = true;
        }
    }

    private static class ActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            AutoSizeCompat.autoConvertDensityOfGlobal(activity.getResources());
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // The density is applied again on each start, so a value changed after creation is set
            // back.
            AutoSizeCompat.autoConvertDensityOfGlobal(activity.getResources());
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
