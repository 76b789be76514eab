package com.fv.live.shudong.bean

/** 删除草稿结果 */
data class DraftDeleteResult(
    val deleted: Boolean = false,
)
