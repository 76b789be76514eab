/*
 * Reads the active network from ConnectivityManager to report whether it is connected, a coarse
 * type label and a Wi-Fi signal level. Every public method starts from activeInfo. activeInfo
 * turns a missing service or any exception, such as a null context, into null, so callers get
 * false, "NONE" or 0 instead of an exception.
 */
package com.v6.core.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

/**
 * Network type and state for the stream reports.
 */
public final class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * "WIFI", "2G", "3G", "4G", "5G", "MOBILE" or "NONE".
     */
    public static String getNetType(Context context) {
        NetworkInfo info = activeInfo(context);
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        // Wi-Fi is checked before mobile, so a connected Wi-Fi network always reports "WIFI".
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            // The mobile subtype is mapped to a generation; any subtype not listed falls back to
            // "MOBILE".
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return "2G";
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return "3G";
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "4G";
                case TelephonyManager.NETWORK_TYPE_NR:
                    return "5G";
                default:
                    return "MOBILE";
            }
        }
        // Connected types other than Wi-Fi and mobile, such as Ethernet, are also reported as
        // "MOBILE".
        return "MOBILE";
    }

    /**
     * Wi-Fi signal level 0..4; 0 on other networks.
     */
    public static int getSignalStrength(Context context) {
        // Any exception, for example a SecurityException from the Wi-Fi service, ends in the 0
        // return below.
        try {
            NetworkInfo info = activeInfo(context);
            if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
                WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if (wifi != null && wifi.getConnectionInfo() != null) {
                    // With 5 levels, calculateSignalLevel maps the RSSI onto 0..4.
                    return WifiManager.calculateSignalLevel(wifi.getConnectionInfo().getRssi(), 5);
                }
            }
        } catch (Exception ignored) {
        }
        return 0;
    }

    private static NetworkInfo activeInfo(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (Exception e) {
            return null;
        }
    }
}
