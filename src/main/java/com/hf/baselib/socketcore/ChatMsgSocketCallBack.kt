/*
 * Receives chat-socket events. CommonMessageBeanManager hands each parsed message to every
 * listener in a list of these. Each method marks one kind of room, gift, permission, ranking or
 * warning update, and some of them carry the parsed bean or a tm string.
 */
package com.hf.baselib.socketcore

import com.hf.baselib.bean.AuthKeyBean
import com.hf.baselib.bean.ErrorBean
import com.hf.baselib.bean.LiveMessage
import com.hf.baselib.bean.LiveStateBean
import com.hf.baselib.bean.SpecialThanksWrapBean
import org.json.JSONException

interface ChatMsgSocketCallBack {
    fun onTransferRoom()

    fun handlerAnchorPrompt()

    fun onSocketInit(authKeyBean: AuthKeyBean?)

    fun onReconnectChatSocket()

    fun onLiveStateReceive(liveState: LiveStateBean?)

    fun onUpdateGiftNum()

    fun onUpdateCoinWealth()

    fun updateCallSequence()

    fun onSofaUpdated()

    /**
     * Declared to throw JSONException, so callers through this interface must handle it.
     */
    @Throws(JSONException::class)
    fun openSocket()

    fun receiveError(errorBean: ErrorBean?)

    fun receiveSpecialThanks(specialThanksWrapBean: SpecialThanksWrapBean?)

    fun onLiveTypeChangeReceive()

    fun onReceiveRouterMsg()

    fun onReceiveChatListTm(tm: String)

    fun onReceiveFansTm(tm: String)

    fun onReceiveAllChatList()

    fun onUserPrivChange(authKeyBean: AuthKeyBean?)

    fun onReceiveFlyScreenPermission()

    fun onReceiveRankingPermission()

    fun handlerLiveWarning(liveMessage: LiveMessage?)

    fun initGiftList()
    fun receiveBlackScreen()
}
