/*
 * Runs a live room's full-screen public chat page. It styles an initial message list off the main
 * thread, then builds a FullScreenChatPage in the container and feeds it from the shared
 * TcpPipeBus RoomMsgBean buffer. A 100 ms main-thread ticker either adds single items paced by
 * animation or adds batches, raising animatorLevel as the buffer grows and lowering it as the
 * buffer empties. The setters must run before create, because the page is built only when the
 * lifecycle owner, the view model store owner and uid are all non-null. clearTime feeds the shared
 * filter and trims both the buffer and the page.
 */
package com.fv.live.room.publicchat

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.fv.live.room.event.EnterEvent
import com.fv.live.room.publicchat.style.LiveRoomChatStyleUtils
import com.fv.live.room.publicchat.widget.FullScreenChatPage
import com.fv.live.room.util.RoommsgBeanFormatUtils
import com.fv.live.room.viewmodel.ChatCardViewModel
import com.hf.baselib.bean.FastSpeakItem
import com.hf.baselib.bean.RoomMsgBean
import com.hf.baselib.bean.WelcomeChatCardBean
import com.hf.baselib.socketcore.TcpPipeBus
import com.hf.baselib.socketcore.TcpPipeBusProxy
import com.hf.baselib.socketcore.chatcore.ChatStyleEngine
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ChatPageHandleImpl : ChatPageHandle {
    private var fragment: Fragment? = null
    private var nonClickableListener: (() -> Unit)? = null
    private var rid: String? = ""

    /**
     * Time of the most recent add. addTailItemDelayed adds nothing while less than 500 ms have
     * passed since this time.
     */
    private var lastAddTime: Long = 0
    /**
     * Ticker counter. Its remainders modulo 2, 3 and 11 decide which ticks do work.
     */
    private var rollTicks: Long = 0
    /**
     * Pacing mode: below 3 is normal, 3 to 6 is faster, and 7 or above adds in batches. tick moves
     * it one step at a time.
     */
    private var animatorLevel: Int = 0

    /**
     * Latest accepted clear timestamp, or 0 when none. The filter in shouldFilterRoomChatMessage
     * compares messages against it.
     */
    private var clearTime: Long = 0
    /**
     * postToBus forwards only messages whose fid is in this list, so a null or empty list forwards
     * nothing.
     */
    private var subscribedUids: MutableList<String>? = arrayListOf()

    /**
     * Initial messages handed to the page in create. It stays empty unless setRoomMsgBeanList
     * receives a non-empty list.
     */
    private var roomMsgList: MutableList<RoomMsgBean> = arrayListOf()
    private var welcomeCardInfo: WelcomeChatCardBean? = null

    private var uid: String? = ""

    private var viewModelStoreOwner: ViewModelStoreOwner? = null
    private var lifecycleOwner: LifecycleOwner? = null
    private var fastSpeakList: MutableList<FastSpeakItem>? = null

    private var fullScreenPage: FullScreenChatPage? = null
    private var chatCardViewModel: ChatCardViewModel? = null
    private var disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Cached so that a page built later in attachToContainer gets the same state.
     */
    private var keyboardVisible: Boolean = false

    override fun setKeyboardVisible(isVisible: Boolean) {
        keyboardVisible = isVisible
        fullScreenPage?.setKeyboardVisible(isVisible)
    }

    override fun isAtBottom(): Boolean {
        // A missing page counts as being at the bottom, because null != false is true.
        return fullScreenPage?.isAtBottom() != false
    }

    override fun setIds(rid: String?, uid: String?): ChatPageHandle {
        // Switching to another uid drops the old clear timestamp, so an earlier room's clear does
        // not hide the new room's messages.
        if (this.uid != uid) {
            clearTime = 0
        }
        this.rid = rid
        this.uid = uid
        return this
    }

    override fun clearRoomChat(ruid: String, clearTm: Long) {
        // Ignores clears for another uid and clears that are not newer. For example, with
        // clearTime 500, a clearTm of 500 is ignored.
        if (uid != ruid || clearTm <= clearTime) {
            return
        }
        clearTime = clearTm

        val buffMsg = TcpPipeBus.getInstance().getBuffMsg(RoomMsgBean::class.java)
        // Locks the shared buffer while removing messages that the updated clearTime now filters
        // out.
        synchronized(buffMsg) {
            buffMsg.removeAll(this::shouldFilterRoomChatMessage)
        }
        fullScreenPage?.clearRoomChat(clearTm)
    }

    override fun setLifeCycleOwner(lifecycleOwner: LifecycleOwner): ChatPageHandle {
        this.lifecycleOwner = lifecycleOwner
        return this

    }

    override fun setFastSpeak(fastChatMsg: MutableList<FastSpeakItem>?): ChatPageHandle {
        this.fastSpeakList = fastChatMsg
        return this
    }

    override fun refreshFastSpeak(fastChatMsg: MutableList<FastSpeakItem>?) {
        this.fastSpeakList = fastChatMsg
        fullScreenPage?.refreshFastSpeak(fastChatMsg)
    }

    override fun setRoomMsgBeanList(roomMsgList: MutableList<RoomMsgBean>?): ChatPageHandle {
        // A null or empty argument keeps the current list.
        if (!roomMsgList.isNullOrEmpty()) {
            this.roomMsgList = roomMsgList
        }
        return this
    }

    override fun setWelcomeCardInfo(welcomeChatCardBean: WelcomeChatCardBean?): ChatPageHandle {
        this.welcomeCardInfo = welcomeChatCardBean
        return this
    }

    override fun setViewModelStoreOwner(viewModelStoreOwner: ViewModelStoreOwner): ChatPageHandle {
        this.viewModelStoreOwner = viewModelStoreOwner
        return this
    }

    @SuppressLint("CheckResult")
    override fun create(container: ViewGroup) {
        // Only completion matters here, because the mapped values are not collected. Once every
        // message has passed through both styling calls, the page is attached on the main thread.
        // An empty list completes at once.
        Observable.fromIterable(roomMsgList)
            .subscribeOn(Schedulers.computation())
            .map { it ->
                // as a line from the socket: the engine's styling, then the room's (its row style)
                LiveRoomChatStyleUtils.chatStyleHandle(ChatStyleEngine.getInstance().handlePublicChatStyle(it)) ?: it
            }.observeOn(AndroidSchedulers.mainThread()).doOnComplete {
                attachToContainer(container)
            }.subscribe()
    }

    private fun attachToContainer(container: ViewGroup) {
        // If the owning fragment is no longer added, nothing is built or started.
        if (isPageDetached()) return

        // The page is built only when the lifecycle owner, the view model store owner and uid are
        // all non-null. Otherwise fullScreenPage stays null and the later safe calls do nothing.
        fullScreenPage = lifecycleOwner?.let {
            viewModelStoreOwner?.let { viewModelStoreOwner ->
                uid?.let { uid ->
                    FullScreenChatPage(
                        container.context,
                        it,
                        viewModelStoreOwner,
                        uid,
                        rid,
                        roomMsgList,
                        fastSpeakList
                    )
                }
            }
        }

        // Replays the listener, keyboard state and clear time that may have been set before the
        // page existed.
        fullScreenPage?.setOnNonClickableAreaClickListener(nonClickableListener)
        fullScreenPage?.setKeyboardVisible(keyboardVisible)
        if (clearTime > 0) {
            fullScreenPage?.clearRoomChat(clearTime)
        }
        bindItemPlayEnd()
        // Empties the container so this page is its only child.
        container.removeAllViews()
        container.addView(fullScreenPage)
        startTicker()

        registerEnterEvent()
        requestChatCard()
    }

    fun destroy() {
        // Disposes the ticker subscriptions held in disposables.
        disposables.clear()
    }

    override fun scrollToBottom() {
        fullScreenPage?.scrollToBottom()
    }

    override fun setSelection() {
        fullScreenPage?.slideOrNotBottom()
    }

    override fun setOnNonClickableAreaClickListener(listener: (() -> Unit)?): ChatPageHandle {
        this.nonClickableListener = listener
        fullScreenPage?.setOnNonClickableAreaClickListener(listener)
        return this
    }

    override fun subscribeRoomMsg(uids: MutableList<String>) {
        this.subscribedUids = uids
    }

    private fun startTicker() {
        // With no lifecycle owner there is no ticker. bindLifecycle ties the subscription to that
        // owner.
        val owner = lifecycleOwner ?: return
        val disposable =
            Observable.interval(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .to(bindLifecycle(owner)).subscribe(
                    {
                        tick()
                    }, {
                        // When an error reaches the subscriber, the old subscriptions are cleared,
                        // pacing resets to level 0 and a new ticker starts.
                        it.printStackTrace()
                        HFLog.e("PublicChatHandleImpl", "抛异常了 重启分发 ${it.stackTrace}")
                        disposables.clear()

                        animatorLevel = 0
                        rollTicks = 0
                        lastAddTime = 0

                        startTicker()
                    }
                )
        disposables.add(disposable)
    }

    /**
     * Each tick trims the buffer, advances rollTicks and then applies the pacing rule for the
     * current animatorLevel.
     */
    private fun tick() {
        try {
            discardOldMessages()
            rollTicks++

            val queue = TcpPipeBus.getInstance().getBuffMsg(RoomMsgBean::class.java)
            val hasEntered = fullScreenPage?.hasWelcomeInfo() ?: false
            // Every 11th tick (about 1.1 s) marks the page's held roommsgBean as released for
            // rolling.
            if (rollTicks % 11L == 0L) {
                fullScreenPage?.let {
                    if (it.roommsgBean != null) {
                        it.roommsgBean?.isReleaseRollChat = true
                    }
                }
            }

            // At levels 0 to 2, every 3rd tick (300 ms) sets a 250 ms animation. It adds one item
            // if the buffer holds fewer than 5, otherwise it steps up a level. For example, a
            // buffer that stays at 8 takes three such ticks to go from level 0 to 3.
            if (animatorLevel < 3) {
                if (rollTicks % 3 == 0L) {
                    fullScreenPage?.setItemAnimator(0, 0, 0, 250)
                    if (queue.size < 5) {
                        addTailItemDelayed()
                    } else {
                        animatorLevel++
                    }
                }
            } else if (animatorLevel >= 7) {
                HFLog.d("PublicChatHandleImpl", "极速消费模式 size=${queue.size}")
                fullScreenPage?.setItemAnimator(0, 0, 0, 0)
                if (queue.size == 0) {
                    animatorLevel--
                }
                val notRoll = fullScreenPage?.isNotRollChatRelease() ?: false
                // While the page has no welcome info and its roll chat is not released, the page's
                // held roommsgBean is appended to the buffer so the batch carries it.
                if (!hasEntered && notRoll) {
                    if (fullScreenPage?.roommsgBean != null) {
                        queue.add(fullScreenPage!!.roommsgBean!!)
                    }
                }
                addBatchItems()
            } else {
                HFLog.d("PublicChatHandleImpl", "增速消费模式 size=${queue.size}")
                if (rollTicks % 2 == 0L) {
                    fullScreenPage?.setItemAnimator(0, 0, 0, 180)
                    addTailItemDelayed()
                    if (queue.size == 0) {
                        animatorLevel--
                    }
                    if (queue.size > 25) {
                        animatorLevel++
                    }
                }
            }
        } catch (t: Throwable) {
            // Swallows per-tick failures so the interval keeps running.
            t.printStackTrace()

        }
    }

    /**
     * Walks from the tail down to index 26 and removes chatStyle 1 messages. For example, a size
     * of 30 checks indexes 29 to 26. The i < queue.size guard keeps the index valid after
     * removals.
     */
    private fun discardOldMessages() {
        val queue = TcpPipeBus.getInstance().getBuffMsg(RoomMsgBean::class.java)
        var i = queue.size - 1
        while (i > 25 && i < queue.size) {
            val bean = queue[i]
            if (1 == bean.chatStyle) {
                HFLog.d("PublicChatHandleImpl", "开始丢弃进场消息")
                queue.remove(bean)
            }
            i--
        }
        // Drops head messages while more than 1000 remain. It stops at the first message whose fid
        // or toid is the logged-in user, so the buffer can stay above 1000.
        while (queue.size > 1000) {
            val bean = queue[0]
            val isFollowMsg = UserInfoUtils.getLoginUid() == bean.fid
            val isSendMsg = UserInfoUtils.getLoginUid() == bean.toid
            if (!isFollowMsg && !isSendMsg) {
                queue.removeAt(0)
            } else {
                break
            }
        }
    }

    /**
     * Add 20 items at the same time.
     */
    private fun addBatchItems() {
        // Takes messages from the head until 20 are kept or the buffer is empty. Filtered messages
        // are removed but do not count toward the 20. The page is notified even when the list is
        // empty.
        if (isPageDetached()) return

        lastAddTime = System.currentTimeMillis()

        val queue = TcpPipeBus.getInstance().getBuffMsg(RoomMsgBean::class.java)
        val addItems = arrayListOf<RoomMsgBean>()
        while (queue.size > 0 && addItems.size < 20) {
            val element = queue[0]
            queue.remove(element)
            if (!shouldFilterRoomChatMessage(element)) {
                postToBus(element)
                addItems.add(element)
            }
        }
        fullScreenPage?.notifyDataSetChanged(addItems)
    }


    /**
     * 如果有聊天卡片 则需要在获取聊天卡片之后事件流到来时转发聊天信息
     */
    private fun requestChatCard() {
        val welcomeChatCard = welcomeCardInfo
        // Skipped when the login uid is null, empty or equal to this room's uid, or when there is
        // no welcome card.
        if (isSelfOrEmptyUid() || welcomeChatCard == null) {
            return
        }

        chatCardViewModel =
            ViewModelProvider(viewModelStoreOwner!!).get(ChatCardViewModel::class.java)

        // Each chat card message is pushed back through TcpPipeBusProxy, so it reaches the page
        // through the normal buffer.
        chatCardViewModel?.chatCardMsgLiveData?.observe(
            lifecycleOwner!!,
            Observer { chatCardMsg -> TcpPipeBusProxy.addRoomChatMsg(chatCardMsg!!) })

        chatCardViewModel?.requestChatCard(welcomeChatCard)
    }

    private fun registerEnterEvent() {
        HFBus.getInstance().register(
            "ChatPageHandleImpl",
            EnterEvent::class.java,
            lifecycleOwner
        ) { event ->
            HFLog.dToFile("ChatPageHandleImpl", "------收到了进场事件")
            // Each EnterEvent's welcome bean is formatted and styled, then passed to the page's
            // welcome filter. A null styling result is dropped.
            if (!isPageDetached()) {
                val roomMsgBean: RoomMsgBean? =
                    LiveRoomChatStyleUtils.chatStyleHandle(
                        RoommsgBeanFormatUtils.formatFromWelcomeBean(
                            event.welcomeBean
                        )
                    )
                if (roomMsgBean != null)
                    fullScreenPage?.filterWelcomeMessages(roomMsgBean)
            }
        }
    }

    private fun bindItemPlayEnd() {
        // Below level 7, the end of each item animation adds the next item at once, without the
        // 500 ms gate, chaining adds back to back.
        fullScreenPage?.setItemPlayEndListener {
            if (animatorLevel < 7) {
                HFLog.d("PublicChatHandleImpl", "动画结束后自动加入${animatorLevel}")
                addTailItem()
            }
        }
    }

    private fun addTailItem() {
        if (isPageDetached()) {
            return
        }
        lastAddTime = System.currentTimeMillis()

        val queue = TcpPipeBus.getInstance().getBuffMsg(RoomMsgBean::class.java)
        val hasEntered = fullScreenPage?.hasWelcomeInfo() ?: false
        val notRoll = fullScreenPage?.isNotRollChatRelease() ?: false
        val releaseRoll = fullScreenPage?.isReleaseRollChat() ?: false
        fullScreenPage?.let {
            // Nothing is added until the page reports its history messages fully shown.
            if (!it.hasHistoryMsgShowComplete()) return
        }
        HFLog.d(
            "PublicChatHandleImpl",
            "addTailItem:${queue.size} $hasEntered $notRoll $releaseRoll ${fullScreenPage?.roommsgBean == null}"
        )

        // If the page has welcome info and its roll chat is released or it holds no roommsgBean,
        // the welcome animation plays without an item and the buffer is left untouched.
        if (hasEntered && (releaseRoll || fullScreenPage?.roommsgBean == null)) {
            lastAddTime = System.currentTimeMillis()
            fullScreenPage?.startWelcomeItemAnimator(null)
            return
        } else if (!hasEntered && notRoll && queue.size > 0) {
            val element = queue[0]
            var first: RoomMsgBean? = null
            // 进场消息留在队列中，不随欢迎动画一起展示
            if (element.chatStyle != 1) {
                queue.removeAt(0)
                if (!shouldFilterRoomChatMessage(element)) {
                    first = element
                }
            }
            HFLog.d("PublicChatHandleImpl", "addTailItem:${element.content}")
            fullScreenPage?.startWelcomeItemAnimator(first)
        } else if (queue.size > 0) {
            val element = queue[0]
            queue.removeAt(0)
            HFLog.d("PublicChatHandleImpl", "addTailItem:${element.content}")
            if (shouldFilterRoomChatMessage(element)) {
                return
            }
            // 当前登录用户就是本房间主播时，不展示此类消息
            if (
                "123" == element.typeID &&
                7 == element.itemViewType &&
                TextUtils.equals(UserInfoUtils.getLoginUid(), uid)
            ) {
                return
            }

            postToBus(element)
            fullScreenPage?.chatNotifyDataSetChanged(element)
        }
    }

    private fun addTailItemDelayed() {
        val now = System.currentTimeMillis()
        // For example, with the last add at 1000 ms, a call at 1400 ms adds nothing and a call at
        // 1600 ms adds.
        if (now - lastAddTime > 500) {
            addTailItem()
        }
    }

    private fun postToBus(roomMsgBean: RoomMsgBean) {
        // Posts only messages that pass the clear filter, come from a subscribed fid and are not
        // history messages.
        if (shouldFilterRoomChatMessage(roomMsgBean) || !subscribedUids.orEmpty()
                .contains(roomMsgBean.fid) || roomMsgBean.isHistoryMsg
        ) return

        HFBus.getInstance().postEvent(roomMsgBean)
    }

    private fun shouldFilterRoomChatMessage(message: RoomMsgBean): Boolean =
        FullScreenChatPage.shouldClearRoomChatMessage(message, clearTime)

    private fun isPageDetached(): Boolean {
        // Caches the lifecycle owner as the fragment when it is one. With a non-fragment owner,
        // the page never counts as detached.
        if (fragment == null && lifecycleOwner is Fragment) fragment =
            lifecycleOwner as? Fragment?
        return fragment?.isAdded?.not() ?: false
    }

    private fun isSelfOrEmptyUid(): Boolean {
        val loginUid = UserInfoUtils.getLoginUid()
        // The elvis operators bind tighter than ||, so this is true when the login uid is null, is
        // empty or equals uid.
        return loginUid?.isEmpty() ?: true || loginUid?.equals(uid) ?: false
    }
}
