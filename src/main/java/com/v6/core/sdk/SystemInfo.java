/*
 * Reads the device brand, model and Android release string straight from android.os.Build.
 */
package com.v6.core.sdk;

import android.os.Build;

/**
 * Device facts for the stream reports.
 */
public final class SystemInfo {

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
