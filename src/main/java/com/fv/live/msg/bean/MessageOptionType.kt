/*
 * Lists the four actions that can be applied to a message.
 */
package com.fv.live.msg.bean

enum class MessageOptionType {
    COPY,
    FORWARD,
    DELETE,
    RECALL
}
