/*
 * Gson-mapped reply-creation response with the new reply id and an audit status code.
 */
package com.fv.live.shudong.bean

import com.google.gson.annotations.SerializedName

data class ShuDongAddReplyResult(
    @SerializedName("reply_id") val replyId: String = "",
    @SerializedName("audit_status") val auditStatus: Int = 0,
)
