/*
 * Converts a JSON element to type T with Gson, returning null for null, non-object or unparsable
 * input.
 */
package com.hf.usercenter.bean

import com.google.gson.Gson
import com.google.gson.JsonElement

private inline fun <reified T> JsonElement?.toDataOrNull(): T? {
    if (this == null || !isJsonObject) return null
    return runCatching { Gson().fromJson(this, T::class.java) }.getOrNull()
}
