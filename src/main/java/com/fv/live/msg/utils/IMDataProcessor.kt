/*
 * Acts as a RongCloud IMKit conversation data processor limited to private and system
 * conversations. filtered splits incoming conversations using MessageTargetID's black id list,
 * returns only the non-black ones and requests unread clearing for the hidden ones. Results depend
 * on MessageTargetID.refreshBlackIdList having loaded the list first; while it is empty, every
 * conversation passes.
 */
package com.fv.live.msg.utils

import com.hf.baselibcore.hflog.HFLog

import io.rong.imkit.config.BaseDataProcessor
import io.rong.imlib.model.Conversation

class IMDataProcessor : BaseDataProcessor<Conversation>() {
    override fun isGathered(type: Conversation.ConversationType): Boolean {
        return false
    }

    override fun supportedTypes(): Array<Conversation.ConversationType> {
        return arrayOf(
            Conversation.ConversationType.PRIVATE,
            Conversation.ConversationType.SYSTEM,
        )
    }

    /**
     * 清除未读消息
     */
    fun clearUnreadMessages(filterNotData: List<Conversation?>) {
        for (data in filterNotData) {
            // A null entry falls back to -1 and a zero count fails the > 0 test, so only
            // conversations with at least one unread message trigger a clear call.
            if ((data?.unreadMessageCount ?: -1) > 0) {
                RongYunManager.hfClearMessagesUnreadStatus(
                    data?.conversationType,
                    data?.targetId,
                    null
                )
            }
        }

    }

    /**
     * A null input returns a new empty list. Example: of five conversations, two whose target ids
     * are in the black list are dropped, three are returned, and clearing is requested for each of
     * the two that has unread messages.
     */
    override fun filtered(datas: MutableList<Conversation>?, showShake: Boolean): MutableList<Conversation> {
        HFLog.d("Kaiyu", "dataSize == ${datas?.size}")
        if (datas == null) return mutableListOf<Conversation>()
        val filteredData = mutableListOf<Conversation>()
        val filterNotData = mutableListOf<Conversation>()
        datas.forEach {
            // A null targetId is looked up as an empty string rather than skipped.
            if (!MessageTargetID.isBlackId(it?.targetId ?: "")) {
                filteredData.add(it)
            } else {
                filterNotData.add(it)
            }
        }
        HFLog.d("Kaiyu", "filteredDataSize == ${filteredData.size}")
        HFLog.d("Kaiyu", "filterNotDataSize == ${filterNotData.size}")
        // Unread clearing is requested before the visible list is returned.
        clearUnreadMessages(filterNotData.toMutableList())
        return filteredData.toMutableList()
    }
}
