/*
 * Exposes the messaging screen's server and IM-SDK calls as one-shot observable events. Most
 * public actions start a repository request through launchHttp or requestHttp, and a private
 * extension in the companion object registers that request's success and error handlers. Success
 * handlers log the result and post it to one lazily created HFSingleLiveEvent field, while most
 * error handlers only log. Blocking takes two steps: the server call must succeed before the local
 * IM blacklist is changed, and only then is imBlack posted. Send-failure handling picks between
 * two tip requests and falls back to a generic message that carries the error code.
 */
package com.fv.live.msg.viewmodel

import com.fv.live.msg.bean.BlackListBean
import com.fv.live.msg.bean.IMInitMsg
import com.fv.live.msg.bean.IMTokenBean
import com.fv.live.msg.repository.MsgFragmentRepository
import com.fv.live.msg.utils.RongYunManager
import com.hf.baselib.bean.FrienListdBean
import com.hf.baselib.bean.ImFriendBean
import com.hf.baselib.net.coroutine.launchHttp
import com.hf.baselib.net.coroutine.requestHttp
import com.hf.baselib.net.coroutine.callback.CoroutineRequestCallBack
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import com.hjq.toast.Toaster
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.RongCoreClient
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

/**
 * Observers subscribe to the event fields below. Each field is built on first access by its
 * companion factory, so a field that is never read or written never allocates an event.
 */
class MsgViewModel : BaseViewModel<MsgFragmentRepository>() {

    /**
     * Receives the IMTokenBean from getToken; a failed token request posts nothing and only writes
     * a log line.
     */
    val imToken by lazy { newImTokenEvent() }

    val initMsg by lazy { newInitMsgEvent() }

    /**
     * Written by handleSendError, getSendTips and showSendError; holds the text to show for a
     * failed send, either a server tip or the generic code message.
     */
    val imSendTips by lazy { newImSendTipsEvent() }

    val imRange by lazy { newImRangeEvent() }

    val followBack by lazy { newFollowBackEvent() }


    /**
     * Posted only after both the server block call and the matching local add or remove succeed;
     * carries the server's response string.
     */
    val imBlack by lazy { newImBlackEvent() }

    val imDelFriend by lazy { newImDelFriendEvent() }

    val imBlackList by lazy { newImBlackListEvent() }

    val imFriendBean by lazy { newImFriendBeanEvent() }

    /**
     * Receives the FrienListdBean list returned by getAddFrendList.
     */
    val imSearFriendBean by lazy { newImSearFriendBeanEvent() }

    /**
     * addFriendSend gets the success string and addFriendSendError gets the failure's message, so
     * observing both covers each outcome of addFriendSend.
     */
    val addFriendSend by lazy { newAddFriendSendEvent() }

    val addFriendSendError by lazy { newAddFriendSendErrorEvent() }

    val addFriendList by lazy { newAddFriendListEvent() }

    val addFriendApply by lazy { newAddFriendApplyEvent() }

    /**
     * Supplies the repository object that every request lambda in this class reaches through
     * repository.
     */
    override fun createRepository(): MsgFragmentRepository {
        return MsgFragmentRepository()
    }


    /**
     * Fetches one page of up to 10 private and group conversations from the RongCore client,
     * passing 0L as the timestamp argument, and only logs each one's fields. No event is posted,
     * so observers see nothing from this call.
     */
    fun getConversationAllList() {
        // The Pair only carries the two types; its first and second are passed as the trailing
        // type arguments of the call below.
        var conversationTypes = Conversation.ConversationType.PRIVATE to Conversation.ConversationType.GROUP
        RongCoreClient.getInstance().getConversationListByPage(object : IRongCoreCallback.ResultCallback<List<Conversation>>() {
            override fun onSuccess(conversationList: List<Conversation>?) {
                // The safe call skips a null list, so a null result and an empty result both log
                // nothing.
                conversationList?.forEach { conversation ->
                    val targetId = conversation.targetId
                    val conversationType = conversation.conversationType
                    val title = conversation.conversationTitle
                    val portraitUrl = conversation.portraitUrl
                    val latestMessage = conversation.latestMessage
                    val sentTime = conversation.sentTime
                    val unreadCount = conversation.unreadMessageCount
                    val draft = conversation.draft
                    val isTop = conversation.isTop

                    val senUserName = conversation.senderUserName
                    val latestMessageExtra = conversation.latestMessageExtra
                    HFLog.d(
                        "MsgViewModel", """
                Conversation Details:
                Target ID: $targetId
                Conversation Type: $conversationType
                Title: $title
                Portrait URL: $portraitUrl
                Latest Message: $latestMessage
                Sent Time: $sentTime
                Unread Message Count: $unreadCount
                Draft: $draft
                Is Top: $isTop
                Is senderUserName: $senUserName
                Is senderUserName: $latestMessageExtra
            """.trimIndent()
                    )
                }
            }

            // An error only logs its code; no event is posted.
            override fun onError(errorCode: IRongCoreEnum.CoreErrorCode) {
                HFLog.d("MsgViewModel", "---getConversationAllList success $errorCode")
            }
        }, 0L, 10, conversationTypes.first, conversationTypes.second)
    }

    /**
     * 获取融云token
     */
    fun getToken() {
        // launchHttp runs repository.getIMToken, and the trailing block registers the handlers
        // through bindToken, passing this view model so the handler can post to imToken.
        launchHttp({ repository.getIMToken() }) {
            bindToken(this@MsgViewModel)
        }
    }

    /**
     * 检查被屏蔽原因，为发送消息失败提供精准原因
     */
    fun handleSendError(tuid: String, errorCode: Int?, errorMsg: String?) {
        // 407: fetch the send tips instead of the block status
        if (errorCode == 407) {
            // The return stops the block-status request from also running, so only one tip source
            // writes imSendTips for a 407.
            getSendTips(tuid)
            return
        }
        // requestHttp takes the request, a success lambda and a failure lambda. All three outcomes
        // here post to imSendTips: the server tip, or the generic message on a missing tip or a
        // failure.
        requestHttp(
            {
                // The error code, possibly null, goes to the repository unchanged.
                repository.getBlockStatus(errorCode)
            },
            {
                // A null response, a null completeTips or a blank one such as "  " all yield null
                // here and fall through to showSendError.
                val text = it?.completeTips?.takeIf { tip -> tip.isNotBlank() }
                if (text != null) {
                    imSendTips.value = text
                } else {
                    showSendError(errorCode)
                }
            },
            {
                showSendError(errorCode)
            }
        )
    }

    /**
     * 发送tip的请求
     */
    fun getSendTips(tuid: String) {
        // No failure lambda is given and a null or empty tip posts nothing, so a 407 whose tip
        // request fails or returns no text leaves imSendTips unchanged. A whitespace-only tip is
        // still posted, because this check uses isNotEmpty, not isNotBlank.
        requestHttp(
            { repository.getSendTips(tuid) },
            {
                val placeholderText = it?.tips?.takeIf { tip -> tip.isNotEmpty() }
                placeholderText?.let { text ->
                    imSendTips.value = text
                }
            }
        )
    }

    fun showSendError(errorCode: Int?) {
        // A null code leaves the parentheses empty: code 500 gives "(500)" and null gives "()".
        imSendTips.value = "消息发送失败,错误码：(${errorCode ?: ""})"
    }


    /**
     * Shares its name with the initMsg property; the call form and the property read are resolved
     * separately. The result is posted to that property through bindInitMsg.
     */
    fun initMsg(tuid: String) {
        launchHttp({ repository.getInitMsg(tuid) }) {
            bindInitMsg(this@MsgViewModel)
        }
    }

    /**
     * 屏蔽设置/开关/取消屏蔽 （act：add是添加屏蔽，其他值是移除屏蔽列表）
     */
    fun imBlack(act: String, tuid: String) {
        // act and tuid are also handed to bindImBlack, because the success handler needs them to
        // choose and target the local blacklist change.
        launchHttp({ repository.imBlack(act, tuid) }) {
            bindImBlack(act, tuid, this@MsgViewModel)
        }
    }

    /**
     * 屏蔽列表
     */
    fun imBlackList(page: Int, pageSize: Int) {
        // Posts the returned BlackListBean page to imBlackList; a failure only logs.
        launchHttp({ repository.imBlackList(page, pageSize) }) {
            bindImBlackList(this@MsgViewModel)
        }
    }

    /**
     * 设置IM仅接受
     */
    fun setIMRange(rangeType: Int, rangeValue: Int) {
        // The server's string reply is posted to imRange; a failure posts nothing.
        launchHttp({ repository.setIMRange(rangeType, rangeValue) }) {
            bindSetIMRange(this@MsgViewModel)
        }
    }


    /**
     * 获取好友列表
     */
    fun getImMyFrendList(page: Int, pageSize: Int) {
        // Posts the returned ImFriendBean to imFriendBean; a failure only logs.
        launchHttp({ repository.getImMyFrendList(page, pageSize) }) {
            bindImMyFrendList(this@MsgViewModel)
        }
    }

    /**
     * 刪除好友
     */
    fun delFriend(tuid: String) {
        // Only the server call is made here; unlike imBlack, no local IM list is touched before
        // imDelFriend is posted.
        launchHttp({ repository.delFriend(tuid) }) {
            bindDelFriend(this@MsgViewModel)
        }
    }

    /**
     * 互关列表
     */
    fun getAddFrendList(rid: String) {
        // Calls repository.addFriend with rid and posts the returned list to imSearFriendBean.
        launchHttp({ repository.addFriend(rid) }) {
            bindAddFrendList(this@MsgViewModel)
        }
    }


    /**
     * 关注
     */
    fun addFollow(tuid: String) {
        // On failure a toast is shown besides the log, and followBack is not posted.
        launchHttp({ repository.addFollow(tuid) }) {
            bindFollowBack(this@MsgViewModel)
        }
    }

    /**
     * 请求添加好友
     */
    fun addFriendSend(tuid: String) {
        launchHttp({ repository.addFriendSend(tuid) }) {
            bindAddFriendSend(this@MsgViewModel)
        }
    }

    /**
     * 添加好友列表
     *
     */
    fun addFriendList() {
        // Calls repository.nofifyFriendList and posts the ImFriendBean to addFriendList.
        launchHttp({ repository.nofifyFriendList() }) {
            bindAddFriendList(this@MsgViewModel)
        }
    }

    /**
     * 添加好友申请
     *
     */
    fun addApplyFriend(tuid: String, act: String) {
        // tuid and act go to the repository; the server reply is posted to addFriendApply.
        launchHttp({ repository.addApplyFriend(tuid, act) }) {
            bindAddApplyFriend(this@MsgViewModel)
        }
    }

    /**
     * Holds the handler binders and event factories. They take the view model as a parameter
     * instead of capturing it, and none keeps state of its own beyond the TAG constant.
     */
    companion object {
        private const val TAG = "MsgViewModel"


        /**
         * Registers the onSuccess and onError handlers on the request's callback object; nothing
         * runs here until the request finishes.
         */
        private fun CoroutineRequestCallBack<IMTokenBean>.bindToken(event: MsgViewModel) {
            onSuccess { result ->
                onTokenSuccess(event, result)
            }
            onError {
                HFLog.d(TAG, "---getIMToken error $it")
            }
        }

        private fun onTokenSuccess(event: MsgViewModel, result: IMTokenBean) {
            HFLog.d(TAG, "---getIMToken success $result")
            event.imToken.value = result
        }

        /**
         * 获取初始化信息的响应
         */
        private fun CoroutineRequestCallBack<IMInitMsg>.bindInitMsg(event: MsgViewModel) {
            onSuccess { result ->
                onInitMsgSuccess(event, result)
            }
            onError {
                HFLog.d(TAG, "---getInitMsg error ${it.message} ")
            }
        }

        private fun onInitMsgSuccess(event: MsgViewModel, result: IMInitMsg) {
            HFLog.d(TAG, "---getInitMsg success $result")
            event.initMsg.value = result
        }

        /**
         * result is nullable here, so imRange may be posted with a null value.
         */
        private fun onSetImRangeSuccess(
            event: MsgViewModel,
            result: String?
        ) {
            HFLog.d(TAG, "---setIMRange success $result")
            event.imRange.value = result
        }

        private fun CoroutineRequestCallBack<String>.bindSetIMRange(event: MsgViewModel) {
            onSuccess { result ->
                onSetImRangeSuccess(event, result)
            }
            onError {
                HFLog.d(TAG, "---setIMRange error $it")
            }
        }

        /**
         * act and tuid are captured so the success handler can decide which local list change to
         * make.
         */
        private fun CoroutineRequestCallBack<String>.bindImBlack(
            act: String,
            tuid: String,
            event: MsgViewModel,
        ) {
            onSuccess { result ->
                onImBlackSuccess(act, tuid, event, result)
            }
            onError {
                HFLog.d(TAG, "---imBlack error $it")
            }
        }

        /**
         * Runs after the server has accepted the change and mirrors it into the local IM
         * blacklist.
         */
        private fun onImBlackSuccess(
            act: String,
            tuid: String,
            event: MsgViewModel,
            result: String
        ) {
            HFLog.d(TAG, "---imBlack success $result")
            // Only the exact string "add" adds to the list; any other act value removes.
            if (act == "add") {
                // The event is posted from the SDK callback, not from the request's success, so
                // observers learn of the change only once the local list agrees with the server.
                RongYunManager.addBlackList(tuid, object : RongIMClient.OperationCallback() {
                    override fun onSuccess() {
                        event.imBlack.value = result
                    }

                    // A failed local add shows a toast, but imBlack is not posted. The server-side
                    // block stays in place.
                    override fun onError(errorCode: RongIMClient.ErrorCode?) {
                        Toaster.show("添加黑名单失败")
                    }
                })
            } else {
                RongYunManager.removeBlackList(
                    tuid,
                    object : RongIMClient.OperationCallback() {
                        override fun onSuccess() {
                            event.imBlack.value = result
                        }

                        // Same as the add branch: a toast, no event, and the server-side change is
                        // left as it is.
                        override fun onError(errorCode: RongIMClient.ErrorCode?) {
                            Toaster.show("移除黑名单失败")
                        }
                    })
            }
        }

        private fun CoroutineRequestCallBack<BlackListBean>.bindImBlackList(event: MsgViewModel) {
            onSuccess { result ->
                onImBlackListSuccess(event, result)
            }
            onError {
                HFLog.d(TAG, "---imBlackList error $it")
            }
        }

        /**
         * Posts the page as received; any merging with earlier pages is left to the observer.
         */
        private fun onImBlackListSuccess(event: MsgViewModel, result: BlackListBean) {
            HFLog.d(TAG, "---imBlackList success $result")
            event.imBlackList.value = result
        }

        private fun CoroutineRequestCallBack<ImFriendBean>.bindImMyFrendList(event: MsgViewModel) {
            onSuccess { result ->
                onImMyFrendListSuccess(event, result)
            }
            onError {
                HFLog.d(TAG, "---imBlackList error $it")
            }
        }

        private fun onImMyFrendListSuccess(event: MsgViewModel, result: ImFriendBean) {
            HFLog.d(TAG, "---imBlackList success $result")
            event.imFriendBean.value = result
        }

        /**
         * Uses the same list type that onImSearchFriendSuccess posts to imSearFriendBean.
         */
        private fun CoroutineRequestCallBack<List<FrienListdBean>>.bindAddFrendList(event: MsgViewModel) {
            onSuccess { result ->
                onImSearchFriendSuccess(event, result)
            }
            onError {
                HFLog.d(TAG, "---imBlackList error $it")
            }
        }

        private fun onImSearchFriendSuccess(event: MsgViewModel, result: List<FrienListdBean>) {
            HFLog.d(TAG, "---imBlackList success $result")
            event.imSearFriendBean.value = result
        }

        private fun CoroutineRequestCallBack<String>.bindFollowBack(event: MsgViewModel) {
            onSuccess { result ->
                onAddFollowSuccess(event, result)
            }
            // Among the request error handlers, only this one and bindAddFriendSend tell the user
            // anything; the others just log.
            onError {
                HFLog.d(TAG, "---addFollow error ${it.message} ")
                Toaster.show("关注失败")
            }
        }

        private fun onAddFollowSuccess(event: MsgViewModel, result: String) {
            HFLog.d(TAG, "---addFollow success $result")
            event.followBack.value = result
        }

        private fun CoroutineRequestCallBack<String>.bindDelFriend(event: MsgViewModel) {
            onSuccess { result ->
                onDelFriendSuccess(event, result)
            }
            onError {
                HFLog.d(TAG, "---imDelFriend error $it")
            }
        }

        private fun onDelFriendSuccess(event: MsgViewModel, result: String) {
            HFLog.d(TAG, "---imDelFriend success $result")
            event.imDelFriend.value = result
        }

        private fun CoroutineRequestCallBack<String>.bindAddFriendSend(event: MsgViewModel) {
            onSuccess { result ->
                onAddFriendSendSuccess(event, result)
            }
            onError {
                HFLog.d(TAG, "---addFriend error $it")
                // it.message can be null, so observers of addFriendSendError must accept a null
                // value.
                event.addFriendSendError.value = it.message
            }
        }

        private fun onAddFriendSendSuccess(event: MsgViewModel, result: String) {
            HFLog.d(TAG, "---addFriend success $result")
            event.addFriendSend.value = result
        }

        private fun CoroutineRequestCallBack<ImFriendBean>.bindAddFriendList(event: MsgViewModel) {
            onSuccess { result ->
                onAddFriendListSuccess(event, result)
            }
            onError {
                HFLog.d(TAG, "---addFriendList error $it")
            }
        }

        private fun onAddFriendListSuccess(event: MsgViewModel, result: ImFriendBean) {
            HFLog.d(TAG, "---addFriendList success $result")
            event.addFriendList.value = result
        }

        private fun CoroutineRequestCallBack<String>.bindAddApplyFriend(event: MsgViewModel) {
            onSuccess { result ->
                onAddApplyFriendSuccess(event, result)
            }
            onError {
                HFLog.d(TAG, "---addFriendApply error $it")
            }
        }


        private fun onAddApplyFriendSuccess(event: MsgViewModel, result: String) {
            HFLog.d(TAG, "---addFriendApply success $result")
            event.addFriendApply.value = result
        }

        /**
         * Factories used by the lazy fields above. Each call returns a new event, so calling one
         * again does not reach an event that is already being observed.
         */
        @JvmStatic
        fun newImTokenEvent() = HFSingleLiveEvent<IMTokenBean>()

        @JvmStatic
        fun newInitMsgEvent() = HFSingleLiveEvent<IMInitMsg>()

        @JvmStatic
        fun newImSendTipsEvent() = HFSingleLiveEvent<String>()

        @JvmStatic
        fun newImRangeEvent() = HFSingleLiveEvent<String>()

        @JvmStatic
        fun newFollowBackEvent() = HFSingleLiveEvent<String>()


        /**
         * Private, unlike the other factories; in this class only the lazy imBlack field uses it.
         */
        @JvmStatic
        private fun newImBlackEvent() = HFSingleLiveEvent<String>()

        @JvmStatic
        fun newImDelFriendEvent() = HFSingleLiveEvent<String>()

        @JvmStatic
        fun newImBlackListEvent() = HFSingleLiveEvent<BlackListBean>()

        @JvmStatic
        fun newImFriendBeanEvent() = HFSingleLiveEvent<ImFriendBean>()

        /**
         * Creates the event type that imSearFriendBean holds and getAddFrendList fills.
         */
        @JvmStatic
        fun newImSearFriendBeanEvent() = HFSingleLiveEvent<List<FrienListdBean>>()

        @JvmStatic
        fun newAddFriendSendEvent() = HFSingleLiveEvent<String>()

        @JvmStatic
        fun newAddFriendSendErrorEvent() = HFSingleLiveEvent<String>()

        @JvmStatic
        fun newAddFriendListEvent() = HFSingleLiveEvent<ImFriendBean>()

        @JvmStatic
        fun newAddFriendApplyEvent() = HFSingleLiveEvent<String>()

    }


}
