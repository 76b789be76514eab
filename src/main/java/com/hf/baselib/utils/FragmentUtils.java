/*
 * Replaces whatever the container shows with the fragment, skipping the call when the activity is
 * null, finishing or destroyed.
 */
package com.hf.baselib.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Fragment helpers.
 */
public class FragmentUtils {

    /**
     * Puts fragment into the container, replacing what it shows.
     */
    public static void show(FragmentActivity activity, int containerId, Fragment fragment) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // commitAllowingStateLoss does not throw after onSaveInstanceState, but the change can be
        // lost if the activity is later restored.
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(containerId, fragment)
                .commitAllowingStateLoss();
    }
}
