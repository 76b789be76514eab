/*
 * Turns level data into a 0..100 percentage, and separately walks arbitrary JSON collecting http
 * or https image URLs under known keys.
 */
package com.fv.live.shudong.bean

import com.google.gson.JsonElement

import kotlin.math.roundToInt

private val imageKeys = setOf(
    "cover_url",
    "background_url",
    "image_url",
    "bg_url",
    "pic_url",
    "image_urls",
    "images",
    "pictures",
    "cover_images",
)

// Level progress as a percentage clamped to 0..100; a finite levelProgress fraction wins over the growth range.
internal fun calculateLevelProgress(
    levelProgress: Double?,
    growthValue: Int,
    currentLevelStart: Int,
    nextLevelTarget: Int,
    isMaxLevel: Boolean = false,
): Int {
    if (isMaxLevel) return 100
    // E.g. 0.456 gives 46 and 1.2 gives 100; NaN or infinity falls through.
    levelProgress
        ?.takeIf { value -> value.isFinite() }
        ?.let { value -> return (value * 100).roundToInt().coerceIn(0, 100) }
    // Guards a zero or negative span before dividing.
    if (nextLevelTarget <= currentLevelStart) return 0
    // E.g. growth 150, start 100, target 200 gives 50; growth below start clamps to 0.
    return (((growthValue - currentLevelStart) * 100f) / (nextLevelTarget - currentLevelStart)).roundToInt()
        .coerceIn(0, 100)
}

internal fun extractImageUrls(element: JsonElement?): List<String> {
    if (element == null || element.isJsonNull) return emptyList()
    return when {
        element.isJsonPrimitive -> {
            // Numbers and booleans yield their text; the prefix check is case-sensitive.
            val value = runCatching { element.asString }.getOrDefault("")
            if (value.startsWith("http://") || value.startsWith("https://")) listOf(value) else emptyList()
        }

        element.isJsonArray -> element.asJsonArray.flatMap { extractImageUrls(it) }

        else -> {
            // Only values under listed keys or background are searched; other branches are
            // skipped.
            element.asJsonObject.entrySet().flatMap { (key, value) ->
                if (key in imageKeys || key == "background") extractImageUrls(value) else emptyList()
            }
        }
    }
}
