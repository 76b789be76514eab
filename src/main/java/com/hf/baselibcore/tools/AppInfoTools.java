/*
 * Looks up this app's own PackageInfo; if the package manager can't find it, an empty PackageInfo
 * with null and zero fields is returned instead of null.
 */
package com.hf.baselibcore.tools;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * App package information.
 */
public class AppInfoTools {

    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return new PackageInfo();
        }
    }
}
