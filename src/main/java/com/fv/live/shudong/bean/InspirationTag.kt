package com.fv.live.shudong.bean

import com.google.gson.annotations.SerializedName

/**
 * 灵感标签
 */
data class InspirationTag(
    @SerializedName("category_id")
    val categoryId: Int = 0,
    @SerializedName("category_name")
    val categoryName: String = "",
    @SerializedName("tag_id")
    val tagId: Int = 0,
    @SerializedName("tag_name")
    val tagName: String = "",
    val icon: String = ""
)
