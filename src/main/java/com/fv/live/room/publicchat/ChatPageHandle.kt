/*
 * Contract for a public-chat page: callers hand it ids, owners and data, attach it to a container,
 * then push updates and query scrolling. The configuration setters return the handle so calls can
 * be chained. View actions such as create, clearRoomChat and scrollToBottom return nothing.
 */
package com.fv.live.room.publicchat

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.hf.baselib.bean.FastSpeakItem
import com.hf.baselib.bean.RoomMsgBean
import com.hf.baselib.bean.WelcomeChatCardBean

interface ChatPageHandle {
    /**
     * Both ids are nullable here, unlike the non-null ruid required by clearRoomChat.
     */
    fun setIds(rid: String?, uid: String?): ChatPageHandle
    fun create(container: ViewGroup)
    fun setLifeCycleOwner(lifecycleOwner: LifecycleOwner): ChatPageHandle
    fun setViewModelStoreOwner(viewModelStoreOwner: ViewModelStoreOwner): ChatPageHandle
    fun setKeyboardVisible(isVisible: Boolean)
    fun subscribeRoomMsg(uids: MutableList<String>)
    fun setWelcomeCardInfo(welcomeChatCardBean: WelcomeChatCardBean?): ChatPageHandle
    /**
     * This setter is chainable for setup, while refreshFastSpeak takes the same list type but
     * returns Unit.
     */
    fun setFastSpeak(fastChatMsg: MutableList<FastSpeakItem>?): ChatPageHandle
    fun setRoomMsgBeanList(roomMsgList: MutableList<RoomMsgBean>?): ChatPageHandle
    fun clearRoomChat(ruid:String,clearTm:Long)
    /**
     * 设置聊天内容区域非可点击区域的点击监听器。
     *
     * @param listener 点击监听器，可以为 null。
     * @return ChatPageHandle 实例，支持链式调用。
     */
    fun setOnNonClickableAreaClickListener(listener: (() -> Unit)?): ChatPageHandle

    /**
     * 更新快速发言列表数据。
     *
     * @param fastChatMsg 新的快速发言数据列表。
     */
    fun refreshFastSpeak(fastChatMsg: MutableList<FastSpeakItem>?)
    
    /**
     * 设置聊天列表的选中位置。
     */
    fun setSelection()
    /**
     * 检查聊天内容区域是否已经滚动到底部（即最新消息）。
     *
     * @return `true` 如果已经滚动到底部；否则返回 `false`。
     */
    fun isAtBottom(): Boolean

    /**
     * 滚动到底部，显示最新的聊天消息。
     */
    fun scrollToBottom()
}
