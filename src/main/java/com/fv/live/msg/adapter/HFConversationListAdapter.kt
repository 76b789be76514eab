/*
 * Reorders RongCloud conversations before passing them to the stock ConversationListAdapter.
 * Fans-group and top-listed targets are pinned to the front and flagged top, and the rest are
 * unflagged. The systemUid conversation goes ahead of everything, and private conversations with
 * system ids are dropped. setActivity only stores a reference.
 */
package com.fv.live.msg.adapter

import android.app.Activity
import android.text.TextUtils
import com.fv.live.msg.utils.RongYunManager
import com.hf.baselib.manger.HFIMSettingManger
import io.rong.imkit.conversationlist.ConversationListAdapter
import io.rong.imkit.conversationlist.model.BaseUiConversation
import io.rong.imlib.model.Conversation

class HFConversationListAdapter : ConversationListAdapter() {

    private var activity: Activity? = null


    fun setActivity(currentActivity: Activity?) {
        this.activity = currentActivity
    }

    /**
     * Null data results in an empty list being sent to super, and non-null data is changed in
     * place. Example: [a, s, f], where f is a fans group and s matches systemUid, becomes [f, a,
     * s] after pinning, and the final list is [s, f, a].
     */
    override fun setDataCollection(data: MutableList<BaseUiConversation>?) {
        val tempBuilder: MutableList<BaseUiConversation> = ArrayList()
        val systemUid = HFIMSettingManger.ruid
        if (data != null) {
            val topGroups: MutableList<BaseUiConversation> = ArrayList()
            var conversation: BaseUiConversation ?
            for (i in data.indices) {
                conversation = data[i]
                if (HFIMSettingManger.fansGroupIdList.contains(conversation.mCore?.targetId)) {
                    topGroups.add(conversation)
                } else if (HFIMSettingManger.topIdList.contains(conversation.mCore?.targetId)) {
                    topGroups.add(conversation)
                }
            }

            for (i in topGroups.indices) {
                conversation = topGroups[i]
                conversation.mCore?.isTop = true
            }
            // Pinned items leave data before the isTop-clearing loop, so their flag stays true.
            // They are re-added at index 0 in their original order.
            data.removeAll(topGroups)

            for (i in data.indices) {
                conversation = data[i]
                conversation.mCore?.isTop = false
            }

            data.addAll(0, topGroups)
            var systemStroke: BaseUiConversation? = null
            for (i in data.indices) {
                conversation = data[i]
                if (TextUtils.equals(conversation.mCore?.targetId, systemUid)) {
                    systemStroke = conversation
                    break
                }
            }
            // The system conversation is moved into tempBuilder before the system-id filter runs,
            // so it stays listed and comes first even if it is private.
            if (systemStroke != null) {
                systemStroke.mCore?.isTop = true
                data.remove(systemStroke)
                tempBuilder.add(systemStroke)
            }

            // Using the iterator's remove lets entries be deleted during the pass without skipping
            // or a concurrent-modification error.
            val iterator = data.iterator()
            while (iterator.hasNext()) {
                conversation = iterator.next()
                val targetId: String = conversation.mCore.targetId
                // private conversations with system accounts are not listed
                if (RongYunManager.isSystemId(targetId)) {
                    if (conversation.mCore.conversationType == Conversation.ConversationType.PRIVATE) {
                        iterator.remove()
                    }
                }
            }

            tempBuilder.addAll(data)
        }

        super.setDataCollection(tempBuilder)
    }
}
