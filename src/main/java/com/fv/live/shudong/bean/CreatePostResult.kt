package com.fv.live.shudong.bean

import com.google.gson.annotations.SerializedName

/** 创建帖子结果 */
data class CreatePostResult(
    @SerializedName("post_id") val postId: String = "",
)
