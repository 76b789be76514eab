/*
 * Thin Gson wrappers that create a new Gson per call; the parse methods turn malformed JSON into
 * null rather than throwing.
 */
package com.v6.core.sdk;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class JsonUtils {
    public static final <T> T fromJson(String json, Class<T> clazz) {
        try {
            return new Gson().fromJson(json, clazz);
        } catch (JsonSyntaxException jse) {
            // Only fromJson logs the parse error, under the tag JsonParse; fromJsonList returns
            // null silently.
            Log.e("JsonParse", jse.toString());
            return null;
        }
    }

    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }

    public static final <T> List<T> fromJsonList(String json, TypeToken typeToken) {
        try {
            return new Gson().fromJson(json, typeToken.getType());
        } catch (JsonSyntaxException jse) {
            return null;
        }
    }
}
