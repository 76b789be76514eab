/*
 * Turns a card JSON object into a VoiceToneCard. It clamps voiceGender first and returns null
 * instead of throwing when the input is not an object or is malformed.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

@Keep
class VoiceToneCardAdapter : JsonDeserializer<VoiceToneCard?> {

    override fun deserialize(
        json: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): VoiceToneCard? {
        val obj = json?.takeIf { it.isJsonObject }?.asJsonObject ?: return null
        return runCatching {
            // Works on a copy so the caller's JSON tree is left unchanged.
            val normalized = obj.deepCopy()
            val gender = runCatching {
                normalized.get("voiceGender")?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }?.asInt ?: -1
            }.getOrDefault(-1)
            // Only 0 or 1 are kept. A missing or non-numeric value, or another number such as 2,
            // becomes -1.
            normalized.addProperty("voiceGender", gender.takeIf { it in 0..1 } ?: -1)
            Gson().fromJson(normalized, VoiceToneCard::class.java)
        }.getOrNull()
    }
}
