package com.fv.live.room.publicchat.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.v6.chat.viewmodel.PublicChatInputViewModel
import com.fv.live.room.databinding.RoomScreenChatPageBinding
import com.fv.live.room.event.ChatScrollToBottomEvent
import com.fv.live.room.publicchat.PublicChatListener
import com.fv.live.room.publicchat.delegate.PublicChat101Delegate
import com.fv.live.room.publicchat.delegate.PublicChat123Delegate
import com.fv.live.room.publicchat.delegate.PublicChat201Delegate
import com.fv.live.room.publicchat.delegate.PublicChatAlchemyBattleRecordDelegate
import com.fv.live.room.publicchat.delegate.PublicChatInteractiveEmojiDelegate
import com.fv.live.room.publicchat.delegate.PublicChatNormalDelegate
import com.fv.live.room.publicchat.delegate.WelcomeChatCardDelegate
import com.fv.live.room.adapter.QuickSpeakAdapter
import com.fv.live.room.widget.WelcomeItemAnimator
import com.hf.baselib.bean.FastSpeakItem
import com.hf.baselib.bean.FastSpeakShowItem
import com.hf.baselib.bean.RoomMsgBean
import com.hf.baselib.bean.UserBean
import com.hf.baselib.event.ShowUserInfoCardEvent
import com.hf.baselib.recyclerview.MultiItemTypeAdapterV2
import com.hf.baselib.utils.UserInfoUtils
import com.hf.sdk.func.communication.bus.HFBus

/**
 * The room's public chat screen: the chat list (one delegate per item view type), the welcome
 * roll line above it (WelcomeItemAnimator), the "new messages" hint and the quick-speak bar.
 * ChatPageHandleImpl feeds it from the socket buffer and decides the pace.
 */
@SuppressLint("ViewConstructor")
class FullScreenChatPage(
    context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val uid: String,
    private val rid: String?,
    roomMsgList: MutableList<RoomMsgBean>?,
    fastSpeakList: MutableList<FastSpeakItem>?
) : FrameLayout(context), PublicChatListener {

    companion object {
        private const val TAG = "FullScreenChatPage"
        private const val MAX_CHAT_ITEMS = 500

        /**
         * True when the message was sent at or before the room chat was cleared (clearTime, unix
         * seconds; 0 means never cleared).
         */
        @JvmStatic
        fun shouldClearRoomChatMessage(message: RoomMsgBean, clearTime: Long): Boolean {
            if (clearTime <= 0) return false
            val tm = message.tm?.toLongOrNull() ?: return false
            // tm may come in milliseconds; compare in seconds.
            val seconds = if (tm > 100_000_000_000L) tm / 1000 else tm
            return seconds <= clearTime
        }
    }

    private val binding = RoomScreenChatPageBinding.inflate(LayoutInflater.from(context), this, true)
    private val chatItems: MutableList<RoomMsgBean> = mutableListOf()
    private val adapter = MultiItemTypeAdapterV2<RoomMsgBean>(context, chatItems)
    private val layoutManager = LinearLayoutManager(context)
    private val welcomeAnimator = WelcomeItemAnimator(lifecycleOwner, viewModelStoreOwner, this, context)
    private val itemAnimator = PlayEndItemAnimator()
    private var nonClickableListener: (() -> Unit)? = null
    private var keyboardVisible = false
    private var newMessageCount = 0
    private var historyShowComplete = false
    private val busTag = "FullScreenChatPage${hashCode()}"

    /** The welcome message held in the roll line. */
    var roommsgBean: RoomMsgBean?
        get() = welcomeAnimator.roommsgBean
        set(value) {
            welcomeAnimator.roommsgBean = value
        }

    init {
        adapter.addItemViewDelegate(6, PublicChat101Delegate(lifecycleOwner, viewModelStoreOwner, uid, this))
        adapter.addItemViewDelegate(7, PublicChat123Delegate(lifecycleOwner, viewModelStoreOwner, uid, this))
        adapter.addItemViewDelegate(1, PublicChat201Delegate(lifecycleOwner, viewModelStoreOwner, uid, this))
        adapter.addItemViewDelegate(8, WelcomeChatCardDelegate(lifecycleOwner, viewModelStoreOwner, uid, this))
        adapter.addItemViewDelegate(12, PublicChatInteractiveEmojiDelegate(lifecycleOwner, viewModelStoreOwner, uid, this))
        adapter.addItemViewDelegate(13, PublicChatAlchemyBattleRecordDelegate(lifecycleOwner, viewModelStoreOwner, uid, this))
        adapter.addItemViewDelegate(0, PublicChatNormalDelegate(lifecycleOwner, viewModelStoreOwner, uid, this))

        layoutManager.stackFromEnd = true
        binding.lvPublicChat.layoutManager = layoutManager
        binding.lvPublicChat.itemAnimator = itemAnimator
        binding.lvPublicChat.adapter = adapter
        binding.lvPublicChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (isAtBottom()) {
                    newMessageCount = 0
                    binding.newNewsAlert.setViewData(0)
                }
            }
        })
        initNonClickableArea()

        // The roll line sits at the bottom of the chat area.
        val rollLayout = welcomeAnimator.getLayout()
        rollLayout.visibility = View.GONE
        binding.llRootLayout.addView(
            rollLayout,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM)
        )

        binding.ivQuickSpeakClose.setOnClickListener {
            binding.llQuickSpeakWrapper.visibility = View.GONE
        }
        refreshFastSpeak(fastSpeakList)

        HFBus.getInstance().register(busTag, ChatScrollToBottomEvent::class.java, lifecycleOwner) {
            scrollToBottom()
        }

        // The history handed in at creation is shown at once; live messages follow it.
        roomMsgList?.let {
            chatItems.addAll(it)
            adapter.notifyDataSetChanged()
            scrollToBottom()
        }
        historyShowComplete = true
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initNonClickableArea() {
        val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // A tap that hits no chat row counts as a tap on the empty area.
                val child = binding.lvPublicChat.findChildViewUnder(e.x, e.y)
                if (child == null) {
                    nonClickableListener?.invoke()
                }
                return false
            }
        })
        binding.lvPublicChat.setOnTouchListener { _, event ->
            detector.onTouchEvent(event)
            false
        }
    }

    fun setOnNonClickableAreaClickListener(listener: (() -> Unit)?) {
        nonClickableListener = listener
    }

    fun setKeyboardVisible(isVisible: Boolean) {
        keyboardVisible = isVisible
        if (isVisible) scrollToBottom()
    }

    fun isAtBottom(): Boolean {
        return binding.lvPublicChat.isAtBottom()
    }

    fun scrollToBottom() {
        if (chatItems.isNotEmpty()) {
            binding.lvPublicChat.scrollToPosition(chatItems.size - 1)
        }
        newMessageCount = 0
        binding.newNewsAlert.setViewData(0)
    }

    /**
     * Follows the newest message when the list is at the bottom (or the keyboard is up); otherwise
     * counts it in the "new messages" hint.
     */
    fun slideOrNotBottom() {
        if (keyboardVisible || isAtBottom()) {
            scrollToBottom()
        } else {
            binding.newNewsAlert.setViewData(newMessageCount)
        }
    }

    fun hasHistoryMsgShowComplete(): Boolean = historyShowComplete

    /** True while welcome messages wait for the roll line. */
    fun hasWelcomeInfo(): Boolean = welcomeAnimator.mPublicWelcomeChatItem.isNotEmpty()

    /** True when the roll line holds a message that may not be replaced yet. */
    fun isNotRollChatRelease(): Boolean {
        val bean = roommsgBean ?: return false
        return !bean.isReleaseRollChat
    }

    fun isReleaseRollChat(): Boolean = roommsgBean?.isReleaseRollChat == true

    /** Entrance messages go to the roll line instead of the list. */
    fun filterWelcomeMessages(roomMsgBean: RoomMsgBean) {
        welcomeAnimator.addWelcomeData(roomMsgBean)
    }

    /**
     * Shows the next welcome message in the roll line (or hides it when none is left); first, when
     * given, is a chat message that goes into the list at the same time.
     */
    fun startWelcomeItemAnimator(first: RoomMsgBean?) {
        first?.let { chatNotifyDataSetChanged(it) }
        if (hasWelcomeInfo()) {
            welcomeAnimator.resetAnimation()
            welcomeAnimator.showWelcomeInfo()
        } else {
            welcomeAnimator.hidRollChatLayout()
        }
    }

    fun setItemAnimator(removeDuration: Long, moveDuration: Long, changeDuration: Long, addDuration: Long) {
        itemAnimator.removeDuration = removeDuration
        itemAnimator.moveDuration = moveDuration
        itemAnimator.changeDuration = changeDuration
        itemAnimator.addDuration = addDuration
    }

    fun setItemPlayEndListener(listener: () -> Unit) {
        itemAnimator.playEndListener = listener
    }

    fun chatNotifyDataSetChanged(element: RoomMsgBean) {
        notifyDataSetChanged(listOf(element))
    }

    fun notifyDataSetChanged(items: List<RoomMsgBean>) {
        if (items.isEmpty()) return
        // A row's add animation that a layout ends calls back inside that layout, where the list
        // takes no change: the rows follow once the layout is done.
        if (binding.lvPublicChat.isComputingLayout) {
            binding.lvPublicChat.post { notifyDataSetChanged(items) }
            return
        }
        val atBottom = isAtBottom()
        val start = chatItems.size
        chatItems.addAll(items)
        adapter.notifyItemRangeInserted(start, items.size)
        // The list keeps the newest messages only.
        val overflow = chatItems.size - MAX_CHAT_ITEMS
        if (overflow > 0) {
            repeat(overflow) { chatItems.removeAt(0) }
            adapter.notifyItemRangeRemoved(0, overflow)
        }
        val mine = items.any { it.fid == UserInfoUtils.getLoginUid() }
        if (atBottom || keyboardVisible || mine) {
            scrollToBottom()
        } else {
            newMessageCount += items.size
            binding.newNewsAlert.setViewData(newMessageCount)
        }
    }

    /** Removes the messages sent before the room chat was cleared at clearTime. */
    fun clearRoomChat(clearTime: Long) {
        if (chatItems.removeAll { shouldClearRoomChatMessage(it, clearTime) }) {
            adapter.notifyDataSetChanged()
        }
    }

    fun refreshFastSpeak(fastSpeakList: MutableList<FastSpeakItem>?) {
        val items = fastSpeakList.orEmpty()
            .filter { !it.msg.isNullOrEmpty() }
            .map { FastSpeakShowItem(SpannableStringBuilder(it.msg), it.msg) }
        if (items.isEmpty()) {
            binding.llQuickSpeakWrapper.visibility = View.GONE
            return
        }
        binding.llQuickSpeakWrapper.visibility = View.VISIBLE
        binding.fsSpeakView.setData(items, !UserInfoUtils.isLogin(), QuickSpeakAdapter.OnItemClickListener { item ->
            val msg = item.sendInfo
            if (!msg.isNullOrEmpty()) {
                ViewModelProvider(viewModelStoreOwner)[PublicChatInputViewModel::class.java]
                    .sendPublicChat(msg, uid)
            }
        })
    }

    // ---- PublicChatListener: taps on names in the chat ----

    override fun onSetClickableSpan(tBu: UserBean?, tUserId: String?) {
        val id = tBu?.id
        if (!id.isNullOrEmpty()) {
            HFBus.getInstance().postEvent(ShowUserInfoCardEvent(id))
        }
    }

    override fun showPrivateDialog(bean: UserBean?) {
        val id = bean?.id
        if (!id.isNullOrEmpty()) {
            HFBus.getInstance().postEvent(ShowUserInfoCardEvent(id))
        }
    }

    override fun isMultivideo(): Boolean = false

    override fun isKeyboardDisallow(): Boolean = keyboardVisible

    override fun onShowEnterRoomDialog(entranceId: String?, nickName: String?) {
    }

    override fun onClickableShareItem() {
    }

    override fun onDetachedFromWindow() {
        welcomeAnimator.onDestroy()
        HFBus.getInstance().unregister(busTag)
        super.onDetachedFromWindow()
    }

    /**
     * Tells the page when an added row finished its animation, so the next message can follow.
     */
    private class PlayEndItemAnimator : DefaultItemAnimator() {
        var playEndListener: (() -> Unit)? = null

        override fun onAddFinished(item: RecyclerView.ViewHolder) {
            super.onAddFinished(item)
            playEndListener?.invoke()
        }
    }
}
