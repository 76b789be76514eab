/*
 * Renders the audience bottom control bar of a room and forwards taps on its chat, emotion, gift,
 * more, message, voice call and mic items to a single RoomBottomInterface set through
 * setRoomBottomView. The chat entry also carries a recommended text: showAsrRecommend slides the
 * old text out and the new one in, while clearAsrRecommend or setChatTarget restore the plain
 * prompt. A generation counter shared by these methods lets only the latest request's animation
 * callbacks write to the view. The other setters toggle the voice call, mic and unread badge from
 * room state passed in by the caller.
 */
package com.fv.live.room.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.R
import com.fv.live.room.bean.AsrRecommendDisplayState
import com.fv.live.room.databinding.LayoutRoomControlBottomBinding

class AudienceRoomBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : InterceptRelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views are children of this view before
     * the init block runs setupView.
     */
    private val binding = LayoutRoomControlBottomBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Null until setRoomBottomView is called; taps before then are still reported to Tracker but
     * reach no listener.
     */
    private var listener: RoomBottomInterface? = null
    private var asrRecommend: AsrRecommendDisplayState? = null
    /**
     * Bumped by every clear and every new recommendation; each animation captures its value and
     * gives up once it has changed.
     */
    private var asrGeneration = 0L

    init {
        setupView()
    }

    fun bottomView(): View = binding.rlMenuDown

    fun imgGift(): View = binding.flGift

    fun setRoomBottomView(mOnClickListener: RoomBottomInterface) {
        this.listener = mOnClickListener
    }

    fun quickSendGiftView(): QuickSendGiftView = binding.quickSendGift

    fun clearAsrRecommend() {
        // Incrementing before cancel means any end callback that cancel triggers sees a mismatched
        // generation and skips its text swap.
        asrGeneration++
        binding.tvChat.animate().cancel()
        asrRecommend = null
        binding.tvChat.text = context.getString(R.string.room_bottom_chat)
        resetChatView()
    }

    fun showAsrRecommend(state: AsrRecommendDisplayState) {
        // Null or blank content counts as no recommendation and falls back to clearing.
        val next = state.content?.takeIf { it.isNotBlank() }
        if (next == null) {
            clearAsrRecommend()
            return
        }
        // Skips a rerun when an equal state is already fully shown, so repeated pushes of the same
        // recommendation do not replay the animation.
        if (asrRecommend == state && binding.tvChat.text.toString() == next) return

        // The pre-increment gives this request its own number, which both phases compare against
        // later.
        val generation = ++asrGeneration
        binding.tvChat.animate().cancel()
        // Phase one lifts the text by half its height while fading out over 240 ms;
        // coerceAtLeast(1) keeps a nonzero offset before layout, e.g. height 0 gives -0.5 px and
        // height 40 gives -20 px.
        binding.tvChat.animate()
            .translationY(-binding.tvChat.height.coerceAtLeast(1) * 0.5f)
            .alpha(0f)
            .setDuration(240)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // A newer show or clear has started since, so this fade-out must not swap the
                    // text.
                    if (generation != asrGeneration) return
                    binding.tvChat.text = next
                    // Stored only when the text actually changes, so getDisplayedAsrRecommend does
                    // not report the new state while the old text is still fading out.
                    asrRecommend = state
                    // Phase two starts half a height below the resting position and rises into
                    // place while fading in over 260 ms.
                    binding.tvChat.translationY = binding.tvChat.height.coerceAtLeast(1) * 0.5f
                    binding.tvChat.alpha = 0f
                    binding.tvChat.animate()
                        .translationY(0f)
                        .alpha(1f)
                        .setDuration(260)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                // Snaps to rest and drops the listener unless a newer request now
                                // owns the view.
                                if (generation == asrGeneration) resetChatView()
                            }
                        })
                        .start()
                }
            })
            .start()
    }

    fun getDisplayedAsrRecommend(): AsrRecommendDisplayState? {
        val state = asrRecommend ?: return null
        // Returns the stored state only while the chat text equals its content.
        return state.takeIf { binding.tvChat.text.toString() == it.content }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onAttached()
    }

    override fun onDetachedFromWindow() {
        // Clearing before super stops pending animation callbacks from changing the text after
        // detach and restores the chat prompt.
        clearAsrRecommend()
        super.onDetachedFromWindow()
    }

    /**
     * Empty hook called from onAttachedToWindow.
     */
    fun onAttached() {
    }

    fun setupView() {
        initViews()
    }

    private fun initViews() {
        // Every item reports the tap to Tracker before calling the listener.
        binding.tvChat.setOnClickListener {
            Tracker.onClick(it)
            listener?.chatOnClick()
        }
        binding.ivEmotion.setOnClickListener {
            Tracker.onClick(it)
            listener?.emotionOnClick()
        }
        binding.flGift.setOnClickListener {
            Tracker.onClick(it)
            listener?.giftOnClick()
        }
        binding.flMore.setOnClickListener {
            Tracker.onClick(it)
            listener?.moreOnClick()
        }
        binding.flMsg.setOnClickListener {
            Tracker.onClick(it)
            listener?.msgOnClick()
        }
        binding.flVoiceCall.setOnClickListener {
            Tracker.onClick(it)
            listener?.voiceCallOnClick()
        }
        binding.flMic.setOnClickListener {
            Tracker.onClick(it)
            listener?.micOnClick()
        }
    }

    fun setPrivateMsgUnreadCount(count: Int) {
        if (count > 0) {
            binding.tvPrivateMsgUnreadCount.isVisible = true
            // Counts of 99 and above collapse to 99+, e.g. 5 shows 5 and 120 shows 99+.
            binding.tvPrivateMsgUnreadCount.text = if (count >= 99) "99+" else count.toString()
        } else {
            binding.tvPrivateMsgUnreadCount.isGone = true
        }
    }

    fun hideVoiceCall(isHide: Boolean) {
        binding.flVoiceCall.isVisible = !isHide
    }

    fun setChatTarget(alias: String?) {
        // Clearing first keeps a running recommendation animation from later overwriting the
        // target text.
        clearAsrRecommend()
        binding.tvChat.text = if (alias != null && alias.isNotBlank()) {
            "@$alias"
        } else {
            context.getString(R.string.room_bottom_chat)
        }
    }

    // 在麦状态
    fun updateMicState(isMyselfOnMic: Boolean, isMicMuted: Boolean) {
        // The icon is only updated while visible, so a hidden mic keeps its last image until it is
        // shown again.
        binding.flMic.isVisible = isMyselfOnMic
        if (isMyselfOnMic) {
            binding.ivMic.setImageResource(
                if (isMicMuted) R.drawable.room_control_mic_disabled
                else R.drawable.room_control_mic_enabled
            )
        }
    }

    //更新电台状态
    fun updateVoiceCallState(
        isRoomManager: Boolean,
        isMyselfOnMic: Boolean,
        isMyselfOnApply: Boolean,
        hasMicApply: Boolean
    ) {
        val stateText: String
        val stateBgRes: Int
        // The first matching flag wins, in the order manager, applying, on mic, so a manager who
        // is on mic still gets the manager label.
        when {
            isRoomManager -> {
                stateText = "管理"
                stateBgRes = R.drawable.shape_voice_call_state_bg
            }

            isMyselfOnApply -> {
                stateText = "申请中"
                stateBgRes = R.drawable.shape_voice_call_state_applying_bg
            }

            isMyselfOnMic -> {
                stateText = "下麦"
                stateBgRes = R.drawable.shape_voice_call_state_bg
            }

            else -> {
                stateText = "上麦"
                stateBgRes = R.drawable.shape_voice_call_state_bg
            }
        }
        binding.tvVoiceCallState.text = stateText
        binding.tvVoiceCallState.setBackgroundResource(stateBgRes)
        binding.tvVoiceCallState.isVisible = true
        // The dot appears only for a manager while mic applications are pending.
        binding.viewVoiceCallDot.isVisible = isRoomManager && hasMicApply
    }

    fun setRadioRoom(isRadio: Boolean) {
        // Non-radio rooms also hide the mic, while radio rooms leave mic visibility to
        // updateMicState.
        binding.flVoiceCall.isVisible = isRadio
        if (!isRadio) {
            binding.flMic.isGone = true
        }
    }

    private fun resetChatView() {
        // Clearing the listener keeps the finished animator from holding on to the callback.
        binding.tvChat.animate().setListener(null)
        binding.tvChat.alpha = 1f
        binding.tvChat.translationY = 0f
    }

    companion object

    interface RoomBottomInterface {
        // 聊天
        fun chatOnClick()
        // 表情
        fun emotionOnClick()
        // 礼物
        fun giftOnClick()
        // 更多
        fun moreOnClick()
        // 私信
        fun msgOnClick()

        //电台点击
        fun voiceCallOnClick() {}

        //在麦点击
        fun micOnClick() {}
    }
}
