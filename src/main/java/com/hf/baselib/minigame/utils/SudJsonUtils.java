/*
 * Shares one Gson with HTML escaping turned off; fromJson prints any parse error and returns null
 * instead of throwing.
 */
package com.hf.baselib.minigame.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class SudJsonUtils {

    public static class InnerClass {
        /**
         * Without disableHtmlEscaping, Gson would write characters such as < and = as unicode
         * escapes.
         */
        public static Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    }

    public static Gson getGson() {
        return InnerClass.gson;
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return getGson().fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String toJson(Object src) {
        return getGson().toJson(src);
    }
}
