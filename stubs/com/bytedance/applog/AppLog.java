// Stand-in for the Volcengine AppLog analytics SDK (com.bytedance.applog): records nothing off-device.
package com.bytedance.applog;

import android.content.Context;

import org.json.JSONObject;

import java.util.HashMap;

public final class AppLog {

    private AppLog() {
    }

    public static void init(Context context, InitConfig config) {
    }

    public static void start() {
    }

    public static void setUserUniqueID(String id) {
    }

    public static void setEncryptAndCompress(boolean enable) {
    }

    public static void setHeaderInfo(HashMap<String, Object> custom) {
    }

    public static void setHeaderInfo(String key, Object value) {
    }

    public static void removeHeaderInfo(String key) {
    }

    public static void profileSet(JSONObject params) {
    }

    public static void onEventV3(String event) {
    }

    public static void onEventV3(String event, JSONObject params) {
    }

    /** No device is registered with the service here, so there is no device id. */
    public static String getDid() {
        return "";
    }

    public static String getSsid() {
        return "";
    }

    /** No experiment config is fetched, so every key gives its default. */
    public static <T> T getAbConfig(String key, T defaultValue) {
        return defaultValue;
    }

    /** The OAID comes from the device's identifier service, which is not here: the observer is never called. */
    public static void setOaidObserver(IOaidObserver observer) {
    }

    public static void removeOaidObserver(IOaidObserver observer) {
    }
}
