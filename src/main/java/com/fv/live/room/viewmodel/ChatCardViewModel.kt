package com.fv.live.room.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fv.live.room.repository.ChatCardRepository
import com.hf.baselib.bean.RoomMsgBean
import com.hf.baselib.bean.WelcomeChatCardBean
import com.hf.sdk.func.mvvm.vm.BaseViewModel

/**
 * Turns the room's welcome card into a public-chat message (item view type 8, drawn by
 * WelcomeChatCardDelegate) that the chat page adds to the room chat.
 */
class ChatCardViewModel : BaseViewModel<ChatCardRepository>() {

    val chatCardMsgLiveData: MutableLiveData<RoomMsgBean?> by lazy { MutableLiveData<RoomMsgBean?>() }

    override fun createRepository(): ChatCardRepository {
        return ChatCardRepository()
    }

    fun requestChatCard(welcomeChatCard: WelcomeChatCardBean?) {
        welcomeChatCard ?: return
        val msg = RoomMsgBean()
        msg.itemViewType = 8
        msg.welcomeChatCard = welcomeChatCard
        msg.fid = welcomeChatCard.uid
        msg.frid = welcomeChatCard.rid
        msg.from = welcomeChatCard.alias
        msg.content = welcomeChatCard.welcomeMsg
        msg.tm = (System.currentTimeMillis() / 1000).toString()
        chatCardMsgLiveData.value = msg
    }
}
