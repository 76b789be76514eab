package com.fv.live.shudong.bean

import com.google.gson.annotations.SerializedName

/**
 * 灵感结果
 */
data class InspirationResult(
    @SerializedName("generated_text")
    val generatedText: String = ""
)
