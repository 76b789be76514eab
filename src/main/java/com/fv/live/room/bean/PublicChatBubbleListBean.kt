/*
 * Wraps a nullable list of PublicChatBubbleBean entries in its pcb field.
 */
package com.fv.live.room.bean

import androidx.annotation.Keep

@Keep
data class PublicChatBubbleListBean(var pcb:List<PublicChatBubbleBean>?)
