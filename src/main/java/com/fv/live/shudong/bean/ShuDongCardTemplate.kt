/*
 * Gson maps this card template from snake_case JSON keys and keeps the style configuration as raw,
 * unparsed JSON.
 */
package com.fv.live.shudong.bean

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class ShuDongCardTemplate(
    @SerializedName("template_id") val templateId: Int = 0,
    val name: String = "",
    @SerializedName("image_url") val imageUrl: String = "",
    @SerializedName("thumbnail_url") val thumbnailUrl: String = "",
    @SerializedName("style_config") val styleConfig: JsonElement? = null
) {
    /**
     * Uses the thumbnail for selectors and falls back to the full image when the thumbnail is
     * empty or whitespace.
     */
    val selectorImageUrl: String
        get() = thumbnailUrl.ifBlank { imageUrl }
}
