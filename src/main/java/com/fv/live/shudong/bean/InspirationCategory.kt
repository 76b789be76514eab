package com.fv.live.shudong.bean

import com.google.gson.annotations.SerializedName

/** 分类 */
data class InspirationCategory(
    @SerializedName("category_id") val categoryId: Int = 0,
    @SerializedName("category_name") val categoryName: String = "",
    val tags: List<InspirationTag> = emptyList(),
)
