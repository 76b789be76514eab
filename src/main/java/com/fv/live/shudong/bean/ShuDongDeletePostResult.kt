/*
 * Gson-mapped delete result that carries the post id, empty when absent.
 */
package com.fv.live.shudong.bean

import com.google.gson.annotations.SerializedName

data class ShuDongDeletePostResult(
    @SerializedName("post_id") val postId: String = ""
)
