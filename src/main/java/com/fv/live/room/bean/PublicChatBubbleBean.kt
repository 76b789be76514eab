/*
 * Groups an id with its PcbRes and PcbResMd5 values, all nullable.
 */
package com.fv.live.room.bean

import androidx.annotation.Keep

@Keep
data class PublicChatBubbleBean(var id:String?,var res:PcbRes?, var resMd5:PcbResMd5?)
