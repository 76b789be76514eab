/*
 * Wraps one tip text, which may be null.
 */
package com.fv.live.msg.bean

data class IMSendTipsBean(
    val tips: String?
)
