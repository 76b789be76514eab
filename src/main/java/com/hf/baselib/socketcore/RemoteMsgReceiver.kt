/*
 * Wraps one incoming message string and its numeric type id, and turns the message into typed
 * values with a per-instance Gson. Two extract helpers pull a single field, content or namingList,
 * out of a JSON object. If the field is missing or the text is not a JSON object, they return the
 * whole string instead. The get methods feed that result to Gson. Every get method turns any
 * exception into a null result.
 */
package com.hf.baselib.socketcore

import com.google.gson.Gson
import com.hf.baselibcore.hflog.HFLog
import java.lang.reflect.Type
import org.json.JSONException
import org.json.JSONObject

open class RemoteMsgReceiver(var typeId: Int?, var msg: String?) {
    private var defaultText = ""
    private val gson: Gson = Gson()

    /*
    * 取出namingList字段，没有或解析失败时返回原串
    * */
    fun extractNamingList(jsonStr: String?): String? {
        val oriStr = jsonStr
        try {
            val jsonObject = JSONObject(oriStr)
            if (jsonObject.has("namingList")) {
                // optString gives a nested object or array as its JSON text, so Gson can parse it
                // afterwards.
                return jsonObject.optString("namingList")
            }
        } catch (e: JSONException) {
        }
        return oriStr
    }

    /**
     * Same fallback as extractNamingList, but for the content field. For example,
     * {"content":{"a":1}} yields {"a":1}, and plain text comes back unchanged.
     */
    fun extractContent(jsonStr: String?): String? {
        val oriStr = jsonStr
        try {
            val jsonObject = JSONObject(oriStr)
            if (jsonObject.has("content")) {
                return jsonObject.optString("content")
            }
        } catch (e: JSONException) {
        }
        return oriStr
    }

    val askId: String?
        get() {
            try {
                // A null msg, a missing key or unparsable text all give an empty string, so this
                // getter never returns null.
                val jsonObject = JSONObject(msg ?: return "")
                return if (jsonObject.has("askId")) {
                    jsonObject.optString("askId")
                } else ""
            } catch (e: JSONException) {
            }
            return ""
        }

    fun <T> getRemoteContentListValue(typeOfT: Type?): T? {
        return try {
            // A null msg throws here, and the catch turns that into a null result.
            val str = extractContent(msg!!)
            gson.fromJson(str, typeOfT)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun <T> getRemoteContentValue(eventType: Class<T>): T? {
        HFLog.d("getRemoteContentValue", msg)
        return try {
            // For a String target, both extraction and Gson are skipped, so the raw message is
            // returned even if it has a content field.
            if (eventType == String::class.java) {
                msg as T
            } else {
                val str = extractContent(msg)
                gson.fromJson(str, eventType)
            }
        } catch (e: Exception) {
            null
        }
    }

    fun <T> getRemoteMsgList(typeOfT: Type?): T? {
        return try {
            val str = extractNamingList(msg)
            gson.fromJson(str, typeOfT)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun <T> getRemoteMsgValue(eventType: Class<T>): T? {
        return try {
            if (eventType == String::class.java) {
                msg as T
            } else {
                // Unlike the content variants, this parses the whole message with no field
                // extraction.
                gson.fromJson(msg, eventType)
            }
        } catch (e: Exception) {
            HFLog.e("RemoteMsgReceiver", "getRemoteMsgValue parse failed, type=${eventType.name}, error=${e.message}")
            null
        }
    }
}
