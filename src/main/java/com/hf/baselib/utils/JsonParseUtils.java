/*
 * Converts between JSON text and Java objects through one shared Gson instance. It also reads
 * org.json fields, printing any missing-key error and returning a fallback value instead. Most
 * Gson wrappers catch exceptions, print the stack trace and return null or an empty string, but
 * json2Obj(String, Type) and obj2Json let failures propagate. The two jsonObjectToList methods
 * build a bean from each nested object of a JSONObject, using a separate plain Gson.
 */
package com.hf.baselib.utils;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.hf.baselib.net.converter.ObjectArrayFallbackTypeAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParseUtils {

    /**
     * Built once with ObjectArrayFallbackTypeAdapter's factory registered. Every Gson call here
     * uses this instance except the two list converters, and getGson returns this same object.
     */
    public static Gson gson = new GsonBuilder()
            .registerTypeAdapterFactory(ObjectArrayFallbackTypeAdapter.newFactory())
            .create();

    /**
     * 将json字符串转为相应的对象
     *
     **/
    public static <T> T json2Obj(String json, Class<T> clazz) {
        try {
            // Any exception, including a syntax error, yields null, which callers cannot tell
            // apart from a JSON null input.
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T json2List(String json, Type typeOfT){
        try {
            return gson.fromJson(json,typeOfT);
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    public static <T> String objectToJson(T obj) {
        try {

            // Any Throwable, errors included, is caught and turned into an empty string.
            return gson.toJson(obj);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return "";
        }
    }

    public static String objectToJson(JsonObject jsonObject){
        try {
            // Only JsonSyntaxException is caught and turned into null; any other exception
            // propagates.
            return gson.toJson(jsonObject);
        }catch (JsonSyntaxException e){
            e.printStackTrace();
            return null;
        }
    }

    public static <T> String objectListToJson(List<T> obj){
        try {
            // The element type T is erased at runtime, so this token carries only the ArrayList
            // shape and not the caller's concrete element class.
            Type type = new TypeToken<ArrayList<T>>() {
            }.getType();

            return gson.toJson(obj,type);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return "";
        }
    }

    /**
     * 将json字符串转为相应的对象
     *
     **/
    public static <T> T json2Obj(String json, Type token) {
        // Unlike the Class overload, this one does not catch parse errors, so they reach the
        // caller.
        return gson.fromJson(json, token);
    }

    public static int getInt(JSONObject obj, String name) {
        // -1 is returned when the key is missing or not an int, so a stored -1 looks the same as a
        // failure.
        int value = -1;
        try {
            value = obj.getInt(name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    public static JSONObject getJSONObject(JSONObject obj, String name) {
        JSONObject value = null;
        try {
            value = obj.getJSONObject(name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    public static String getString(JSONObject obj, String name) {
        // A missing key gives an empty string rather than null.
        String value = "";
        try {
            value = obj.getString(name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    public static boolean isJson(String str){
        JsonParser jsonParser=new JsonParser();
         boolean isJson=false;
        try {
            // This runs the same test as isJsonObject: it is true only when the text parses to an
            // object, so a valid array gives false.
            isJson=jsonParser.parse(str).isJsonObject();
        }catch (JsonSyntaxException e){
            e.printStackTrace();
        }
        return isJson;
    }

    public static boolean isJsonArray(String str){
        JsonParser jsonParser=new JsonParser();
        boolean isJson=false;
        try {
            // A syntax failure is caught and reported as false.
            isJson=jsonParser.parse(str).isJsonArray();
        }catch (JsonSyntaxException e){
            e.printStackTrace();
        }
        return isJson;
    }

    public static boolean isJsonObject(String str){
        JsonParser jsonParser=new JsonParser();
        boolean isJson=false;
        try {
            isJson=jsonParser.parse(str).isJsonObject();
        }catch (JsonSyntaxException e){
            e.printStackTrace();
        }
        return isJson;
    }

    public static Gson getGson(){
        return gson;
    }

    //将所有的JSONObject对象转换为Bean并放到集合中
    @SuppressWarnings("unchecked")
    public static <T>List<T> jsonObjectToList(JSONObject jsonObject, Class<T> clazz){
        List<T> listObj = new ArrayList<>();
        if(jsonObject!=null){
            // A fresh Gson instance, without the shared adapter factory.
            Gson gson=new Gson();
            Iterator it = jsonObject.keys();
            while (it.hasNext()) {
                String key = String.valueOf(it.next());
                JSONObject object;
                // Values that are not objects are skipped, and order follows keys(); for
                // {"a":{"x":1},"b":2} only "a" yields an element.
                object = jsonObject.optJSONObject(key);
                if (object != null) {
                    T obj = gson.fromJson(object.toString(), clazz);
                    listObj.add(obj);
                }
            }
        }
        return listObj;
    }

    // 将JSONObject对象转化为List<T>,其中key值作为Bean对应的字段名会被放到里面
    @SuppressWarnings("unchecked")
    public static <T>List<T> jsonObjectToListWithKeyAsField(JSONObject jsonObject, Class<T> clazz, String fieldName){
        List<T> listObj = new ArrayList<>();
        if(jsonObject!=null){
            Gson gson=new Gson();
            Iterator it = jsonObject.keys();
            while (it.hasNext()) {
                String key = String.valueOf(it.next());
                JSONObject object;
                object = jsonObject.optJSONObject(key);
                if (object != null) {
                    try {
                        // This writes into the caller's nested object and overwrites any field of
                        // the same name; with fieldName "id", {"a":{"x":1}} becomes
                        // {"x":1,"id":"a"} before conversion.
                        object.put(fieldName,key);
                        T obj = gson.fromJson(object.toString(), clazz);
                        listObj.add(obj);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return listObj;
    }

    public static <T> String obj2Json(T obj) {
        // There is no catch here, so serialization errors propagate to the caller.
        return gson.toJson(obj);
    }

}
