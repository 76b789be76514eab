/*
 * Two process-wide flags that PublicChatDataUtils reads to decide first-chat status.
 */
package com.fv.live.room.publicchat

object PublicChatConstant {
    /**
     * 第一次聊天
     */
    var isFirstSendChat:Boolean = false
    var isFirstReviceChat:Boolean = false

}
