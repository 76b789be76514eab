/*
 * Implements every ChatMsgSocketCallBack method with an empty body. A subclass can then override
 * only the socket events it handles and inherit no-ops for the rest.
 */
package com.fv.live.room.impl

import com.hf.baselib.bean.AuthKeyBean
import com.hf.baselib.bean.ErrorBean
import com.hf.baselib.bean.LiveMessage
import com.hf.baselib.bean.LiveStateBean
import com.hf.baselib.bean.SpecialThanksWrapBean
import com.hf.baselib.socketcore.ChatMsgSocketCallBack
import org.json.JSONException

/**
 * Open so that it can be subclassed; no method here reads its arguments or keeps state.
 */
open class ChatMsgSocketCallBackImpl : ChatMsgSocketCallBack {
    override fun initGiftList() {
    }

    override fun receiveBlackScreen() {
    }

    override fun onLiveStateReceive(liveState: LiveStateBean?) {
    }

    override fun handlerLiveWarning(liveMessage: LiveMessage?) {

    }

    override fun handlerAnchorPrompt() {
    }

    override fun onUpdateGiftNum() {
    }

    override fun onSofaUpdated() {
    }

    override fun updateCallSequence() {
    }

    override fun onReceiveFlyScreenPermission() {
    }

    override fun receiveSpecialThanks(specialThanksWrapBean: SpecialThanksWrapBean?) {
    }

    override fun onLiveTypeChangeReceive() {
    }

    override fun onUpdateCoinWealth() {
    }

    /**
     * Declared as throwing JSONException to match the interface, but this body does nothing and so
     * never throws.
     */
    @Throws(JSONException::class)
    override fun openSocket() {
    }

    override fun onSocketInit(authKeyBean: AuthKeyBean?) {
    }


    override fun onReceiveRankingPermission() {
    }

    override fun onUserPrivChange(authKeyBean: AuthKeyBean?) {
    }

    override fun onReceiveChatListTm(tm: String) {
    }

    override fun onReceiveAllChatList() {
    }

    override fun onReconnectChatSocket() {
    }

    override fun onReceiveRouterMsg() {
    }

    override fun receiveError(errorBean: ErrorBean?) {
    }

    override fun onReceiveFansTm(tm: String) {
    }

    override fun onTransferRoom() {
    }
}
