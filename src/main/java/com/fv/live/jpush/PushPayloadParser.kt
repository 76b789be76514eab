/*
 * Extracts a PushBean from a notification-click Intent in two formats. The JPush extras bundle is
 * tried first, then a payload JSON found in the extras or in the intent's URI. Both paths parse an
 * extras JSON whose "info" field holds the serialised PushBean, then fill msgid and platform from
 * the outer data. Blank input or any parse failure yields null, and exceptions are logged.
 */
package com.fv.live.jpush

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.fv.live.jpush.bean.PushBean
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselibcore.hflog.HFLog
import org.json.JSONObject

object PushPayloadParser {

    fun parse(intent: Intent?): PushBean? {
        if (intent == null) return null
        // The payload route is tried only when the bundle route yields null.
        return parseBundle(intent.extras) ?: parseJsonPayload(intent)
    }

    private fun parseBundle(bundle: Bundle?): PushBean? {
        val extrasJson = bundle?.getString("cn.jpush.android.EXTRA").orEmpty()
        if (extrasJson.isBlank()) return null
        return parseExtras(extrasJson)?.apply {
            msgid = bundle?.getString("msg_id")
            platform = bundle?.getString("platform")
        }
    }

    private fun parseJsonPayload(intent: Intent): PushBean? {
        val payload = getPayloadFromIntent(intent) ?: return null
        return runCatching {
            val jsonObject = JSONObject(payload)
            val nExtras = jsonObject.optString("n_extras")
            parseExtras(nExtras)?.apply {
                msgid = jsonObject.optString("msg_id")
                // optInt returns 0 when rom_type is absent, so platform becomes "0", and
                // reportPushClick then sends no vendor receipt.
                platform = jsonObject.optInt("rom_type").toString()
            }
        }.onFailure {
            HFLog.eToFile("PushPayloadParser", "厂商推送参数解析失败: ${it.message}")
        }.getOrNull()
    }

    private fun getPayloadFromIntent(intent: Intent): String? {
        intent.extras?.getString("JMessageExtra")?.takeIf { it.isNotBlank() }?.let {
            return it
        }

        val data = intent.data ?: return null
        val raw = data.toString()
        // A URI whose whole text starts with "{" is taken as the JSON itself. Otherwise, the first
        // non-blank query value among the listed keys is used, for example ?data=... when
        // JMessageExtra is absent.
        if (raw.startsWith("{")) {
            return raw
        }

        return listOf("JMessageExtra", "data", "payload").firstNotNullOfOrNull { key ->
            getQueryValue(data, key)
        }
    }

    private fun getQueryValue(uri: Uri, key: String): String? {
        // getQueryParameter throws on non-hierarchical URIs, and runCatching turns that into null.
        return runCatching { uri.getQueryParameter(key) }
            .getOrNull()
            ?.takeIf { it.isNotBlank() }
    }

    private fun parseExtras(extrasJson: String): PushBean? {
        // Returns null when "info" is missing or blank, and also when building the JSONObject
        // throws.
        if (extrasJson.isBlank()) return null
        return runCatching {
            JSONObject(extrasJson)
                .optString("info")
                .takeIf { it.isNotBlank() }
                ?.let { JsonParseUtils.json2Obj(it, PushBean::class.java) }
        }.onFailure {
            HFLog.eToFile("PushPayloadParser", "极光推送 extras 解析失败: ${it.message}")
        }.getOrNull()
    }
}
