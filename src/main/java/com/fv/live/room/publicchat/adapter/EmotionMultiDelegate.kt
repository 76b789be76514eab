/*
 * Chooses the layout type for each emotion. The noble-exclusive check runs first, so an item that
 * is both noble-exclusive and interactive gets TYPE_NOBLE, and anything that is neither gets
 * TYPE_NORMAL.
 */
package com.fv.live.room.publicchat.adapter

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.fv.live.room.publicchat.bean.EmotionShowInfo
import com.fv.live.room.publicchat.bean.ExpressKeyBoardTab

class EmotionMultiDelegate : BaseMultiTypeDelegate<EmotionShowInfo>() {
    companion object {
        const val TYPE_NORMAL = 0
        const val TYPE_INTERACTIVE = 1
        const val TYPE_NOBLE = 2
    }

    override fun getItemType(data: List<EmotionShowInfo>, position: Int): Int {
        return when {
            data[position].isNobleExclusive() -> TYPE_NOBLE
            data[position].sendType == ExpressKeyBoardTab.SEND_TYPE_INTERACTIVE -> TYPE_INTERACTIVE
            else -> TYPE_NORMAL
        }
    }

}
