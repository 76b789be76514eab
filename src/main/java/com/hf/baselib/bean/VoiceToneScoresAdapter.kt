package com.hf.baselib.bean

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Parses the scores field only when it is a JSON object. Returns null
 * (rather than throwing) for any other shape or when parsing fails.
 */
@Keep
class VoiceToneScoresAdapter : JsonDeserializer<VoiceToneScores?> {
    override fun deserialize(
        json: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): VoiceToneScores? {
        // A null element, JSON null, array or primitive all give null.
        val obj = json?.takeIf { it.isJsonObject } ?: return null
        // A separate Gson parses the object; a field type mismatch gives null instead of throwing.
        return runCatching { Gson().fromJson(obj, VoiceToneScores::class.java) }.getOrNull()
    }
}
