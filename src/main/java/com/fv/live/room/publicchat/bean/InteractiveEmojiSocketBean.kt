/*
 * BaseMsg subclass carrying interactive emoji info in content, which defaults to null.
 */
package com.fv.live.room.publicchat.bean

import androidx.annotation.Keep
import com.hf.baselib.bean.BaseMsg

@Keep
data class InteractiveEmojiSocketBean(var content: InteractiveEmojiSocketInfo? = null) : BaseMsg()
