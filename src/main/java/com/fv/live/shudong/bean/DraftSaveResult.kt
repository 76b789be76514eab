package com.fv.live.shudong.bean

/** 保存草稿结果 */
data class DraftSaveResult(
    val saved: Boolean = false,
)
