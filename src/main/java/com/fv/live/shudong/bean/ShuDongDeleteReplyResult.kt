/*
 * Gson-mapped delete result that carries the reply id, empty when absent.
 */
package com.fv.live.shudong.bean

import com.google.gson.annotations.SerializedName

data class ShuDongDeleteReplyResult(
    @SerializedName("reply_id") val replyId: String = ""
)
