/*
 * Static lookups of the host app's label, version name and package name through the given Context.
 * The first two return an empty string instead of throwing.
 */
package com.v6.core.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Name, version and package of the host app.
 */
public final class AppInfoHelper {

    /**
     * A null label or any exception gives an empty string.
     */
    public static String getAppName(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            CharSequence label = context.getPackageManager().getApplicationLabel(info);
            return label == null ? "" : label.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAppVersion(Context context) {
        try {
            // Flag 0 asks for no extra package data; only versionName is read, and a missing
            // package or a null version gives "".
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * No fallback here; the Context's own package name is returned directly.
     */
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
