/*
 * Message carrying a bottom margin that defaults to zero.
 */
package com.fv.live.webview.event

import com.hf.baselib.bean.BaseMsg

data class RoomChatBottomEvent(val marginBottom:Int = 0) : BaseMsg()
