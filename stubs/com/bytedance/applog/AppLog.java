// Stand-in for the Volcengine AppLog analytics SDK (com.bytedance.applog): the collection service can't be had, so what
// the app gives is kept on the device (headers, user, profile, events in memory) and the device id is made here once.
package com.bytedance.applog;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public final class AppLog {

    private static final Map<String, Object> HEADERS = new HashMap<>();
    private static final JSONObject PROFILE = new JSONObject();
    private static final List<JSONObject> EVENTS = new ArrayList<>();
    private static String userUniqueId;
    private static String did = "";
    private static String ssid = "";

    private AppLog() {
    }

    /** The ids are made on the first start on this device and kept in the app's preferences. */
    public static synchronized void init(Context context, InitConfig config) {
        SharedPreferences prefs = context.getSharedPreferences("applog_stats", Context.MODE_PRIVATE);
        did = prefs.getString("device_id", "");
        ssid = prefs.getString("ssid", "");
        if (did.isEmpty()) {
            did = String.valueOf(1_000_000_000_000_000L + (long) (new Random().nextDouble() * 8_000_000_000_000_000L));
            ssid = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", did).putString("ssid", ssid).apply();
        }
    }

    public static void start() {
    }

    public static synchronized void setUserUniqueID(String id) {
        userUniqueId = id;
    }

    public static void setEncryptAndCompress(boolean enable) {
    }

    public static synchronized void setHeaderInfo(HashMap<String, Object> custom) {
        if (custom != null) {
            HEADERS.putAll(custom);
        }
    }

    public static synchronized void setHeaderInfo(String key, Object value) {
        HEADERS.put(key, value);
    }

    public static synchronized void removeHeaderInfo(String key) {
        HEADERS.remove(key);
    }

    public static synchronized void profileSet(JSONObject params) {
        if (params == null) {
            return;
        }
        for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
            String key = keys.next();
            try {
                PROFILE.put(key, params.opt(key));
            } catch (JSONException ignored) {
                // a key is never null here
            }
        }
    }

    public static void onEventV3(String event) {
        onEventV3(event, null);
    }

    /** The event is kept with the user and headers it was logged under. */
    public static synchronized void onEventV3(String event, JSONObject params) {
        JSONObject record = new JSONObject();
        try {
            record.put("event", event);
            record.put("params", params == null ? new JSONObject() : new JSONObject(params.toString()));
            record.put("user_unique_id", userUniqueId);
            record.put("header", new JSONObject(new HashMap<>(HEADERS)));
            record.put("local_time_ms", System.currentTimeMillis());
        } catch (JSONException ignored) {
            // the params were JSON already
        }
        EVENTS.add(record);
    }

    /** Empty until init has made the id. */
    public static synchronized String getDid() {
        return did;
    }

    public static synchronized String getSsid() {
        return ssid;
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
