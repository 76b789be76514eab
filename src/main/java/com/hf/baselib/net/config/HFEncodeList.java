/*
 * Decides whether a request URL should be encoded, using a host-to-key map and a key-to-names map
 * stored as JSON in HFKVStore. Both maps are read once when the class loads and are replaced
 * through setEncoderMapKey, which also writes them back; filterName checks a fixed set of three
 * names.
 */
package com.hf.baselib.net.config;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hf.baselibcore.kvstore.HFKVStore;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class HFEncodeList {

    private static final String ENCODER_LIST_MAP_KEY = "encoder_list_map";
    private static final String ENCODER_HOST_MAP_KEY = "encoder_host_map";

    private static HashMap<String, ArrayList<String>> encoderListMap;
    private static HashMap<String, String> encoderHostMap;

    private static ArrayList<String> filterNameList = new ArrayList<String>();

    static {
        // An empty stored string makes Gson return null, so before any maps are saved both fields
        // are null and contains returns false.
        encoderListMap = getFromSp(ENCODER_LIST_MAP_KEY, new TypeToken<HashMap<String, ArrayList<String>>>() {
        }.getType());
        encoderHostMap = getFromSp(ENCODER_HOST_MAP_KEY, new TypeToken<HashMap<String, String>>() {
        }.getType());
        filterNameList.add("encpass");
        filterNameList.add("padapi");
        filterNameList.add("padenc");

    }

    /**
     * Lookup goes host, then list key in encoderHostMap, then name list. For example, host "a.com"
     * maps to "k1", and "k1" maps to ["pay"]. Then url "/api/pay/x" matches because it contains
     * "pay".
     */
    public static boolean contains(String url, String host) {
        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(url)) {
            return false;
        }
        if (encoderListMap == null || encoderListMap.isEmpty()) {
            return false;
        }
        if (encoderHostMap == null || encoderHostMap.isEmpty()) {
            return false;
        }
        String listKey = encoderHostMap.get(host);
        if (listKey == null) {
            return false;
        }
        ArrayList<String> nameList = encoderListMap.get(listKey);
        if (nameList != null) {
            for (String name : nameList) {
                // Plain substring test, so the name "pay" also matches "/api/payment".
                if (url.contains(name)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Exact, case-sensitive match against the three names added in the static block.
     */
    public static boolean filterName(String name) {
        return filterNameList.contains(name);
    }


    public static <T> T getFromSp(String key, Type type) {
        try {
            String value = HFKVStore.getString(key, "");
            // Parse failures are caught below and give null rather than an exception.
            if (value != null) {
                Gson gson = new Gson();
                return gson.fromJson(value, type);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void saveToSp(HashMap<String, ArrayList<String>> encoderListMap, HashMap<String, String> encoderHostMap) {
        Gson gson = new Gson();
        HFKVStore.put(ENCODER_LIST_MAP_KEY, gson.toJson(encoderListMap));
        HFKVStore.put(ENCODER_HOST_MAP_KEY, gson.toJson(encoderHostMap));
    }

    public static void setEncoderMapKey(HashMap<String, ArrayList<String>> encoderListMap, HashMap<String, String> encoderHostMap) {
        // If either map is null or empty, only storage is cleared; the static fields keep their
        // current values until the class is loaded again in a new process.
        if (encoderListMap == null || encoderHostMap == null || encoderListMap.isEmpty() || encoderHostMap.isEmpty()) {
            HFKVStore.remove(ENCODER_LIST_MAP_KEY);
            HFKVStore.remove(ENCODER_HOST_MAP_KEY);
            return;
        }
        // Fields are set before saving, so lookups in this process see the new maps even if
        // persisting fails.
        HFEncodeList.encoderListMap = encoderListMap;
        HFEncodeList.encoderHostMap = encoderHostMap;
        saveToSp(encoderListMap, encoderHostMap);
    }
}
