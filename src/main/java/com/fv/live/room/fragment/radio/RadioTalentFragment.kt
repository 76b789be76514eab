/*
 * Shows a radio room's talent-performance layout: one featured performer (avatar, nickname,
 * speaking halo, performance countdown) above a horizontal row of mic seats. Performer state comes
 * from a talent view model scoped to the parent fragment, through four flows (game start,
 * progress, seat change, end). Each flow sets `performer`, redraws the performer area and end
 * button, and starts or stops the countdown. Seat data arrives through `updateMicList`, which
 * rebinds the whole row when the seat count changes and otherwise sends per-item payload tags, so
 * `TalentMicDelegate` redraws only the changed parts. Speaking updates from the seat view model
 * refresh only the halos.
 */
package com.fv.live.room.fragment.radio

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.R
import com.fv.live.room.bean.RadioMICListBean
import com.fv.live.room.bean.RadioMakeVoiceRequestEvent
import com.fv.live.room.bean.TalentPerformerInfo
import com.fv.live.room.databinding.FragmentRadioSeatTalentBinding
import com.fv.live.room.event.SendVoiceChangeSoundEvent
import com.fv.live.room.util.bindRadioAvatarFrame
import com.fv.live.room.util.resolveMicHaloLottieUrl
import com.fv.live.room.viewmodel.RadioRoomSeatViewModel
import com.fv.live.room.viewmodel.RadioTalentGameViewModel
import com.fv.live.room.widget.PaiPaiGameImprovedDialog
import com.fv.live.room.widget.RadioSiteLottieView
import com.hf.baselib.bean.RoomMsgBean
import com.hf.baselib.bean.UserInfoBean
import com.hf.baselib.event.OpenGiftSource
import com.hf.baselib.event.SendGiftToUidEvent
import com.hf.baselib.event.ShowUserInfoCardEvent
import com.hf.baselib.net.coroutine.collectWithLifecycle
import com.hf.baselib.recyclerview.MultiItemTypeAdapter
import com.hf.baselib.recyclerview.base.PartItemViewDelegate
import com.hf.baselib.recyclerview.base.ViewHolder
import com.hf.baselib.utils.ColorfulNickNameShowUtils
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.utils.UrlUtils
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.imageload.HFImageView
import com.hf.sdk.func.communication.bus.HFBus
import com.hjq.toast.Toaster
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Talent-mode seat fragment; the performer area is driven by talent view model flows, and the seat
 * row is driven by `updateMicList` from the base class.
 */
class RadioTalentFragment : BaseRadioSeatFragment<FragmentRadioSeatTalentBinding, RadioRoomSeatViewModel>() {

    companion object {
        // Partial-update payloads for the mic list items
        private const val PAYLOAD_TALENT_STATIC = "talent_payload_static"
        /**
         * VOLUME redraws only the speaking halo and is sent both for volume changes and for
         * speaking-state changes.
         */
        private const val PAYLOAD_TALENT_VOLUME = "talent_payload_volume"
        private const val PAYLOAD_TALENT_SOUND = "talent_payload_sound"
        private const val PAYLOAD_TALENT_CHARM = "talent_payload_charm"
    }

    // Shared with the parent fragment
    private val talentViewModel: RadioTalentGameViewModel by viewModels({ requireParentFragment() })

    /**
     * An empty value means the pick-talent panel is not ready. Only non-empty h5url values from
     * start or progress events overwrite it, and an end event clears it.
     */
    private var currentH5Url: String = ""
    /**
     * A null performer, or one with an empty uid, is treated as an empty performer seat. This
     * value drives the end button, the halo and `getSeatRectByUid`.
     */
    private var performer: TalentPerformerInfo? = null
    /**
     * Copy of the performer as last drawn, compared against `performer` so `updatePerformerView`
     * touches only the views whose data differ.
     */
    private var performerSnapshot: TalentPerformerInfo? = null
    /**
     * Backing list shared with `micAdapter`; items are replaced in place so payload diffs compare
     * against what was last bound.
     */
    private val micList = arrayListOf<RadioMICListBean.RadioMICContentBean>()
    private var micAdapter: MultiItemTypeAdapter<RadioMICListBean.RadioMICContentBean>? = null
    /**
     * At most one ticker runs; `startCountDown` cancels the previous job before launching a new
     * one.
     */
    private var countDownJob: Job? = null

    // ---- Lifecycle ----

    override fun initView() {
        // Placeholders are added before the adapter is built, so empty seats are drawn before any
        // seat list arrives.
        initMicPlaceholders()
        binding.rvMicList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        micAdapter = MultiItemTypeAdapter(requireContext(), micList).apply {
            addItemViewDelegate(TalentMicDelegate())
        }
        binding.rvMicList.adapter = micAdapter
        binding.rvMicList.overScrollMode = View.OVER_SCROLL_NEVER
        binding.performerIvPicBorder.setImageURI(UrlUtils.getStaticDrawablePath("radio_talent_game_play_border_v2.webp"))

        binding.exitTalent.setOnClickListener { onExitTalentClick(it) }
        binding.btnEndPerform.setOnClickListener { onEndPerformClick(it) }
        binding.btnPickTalent.setOnClickListener { onPickTalentClick(it) }
        binding.performerIvHead.setOnClickListener { onPerformerHeadClick(it) }
        // Both buttons depend on the compere role and the current performer, so they get an
        // initial state here and are recomputed on every flow event and list update.
        updateExitButton()
        updateEndButton()
    }

    override fun initData() {
        super.initData()
        talentViewModel.requestProgress()
        // A change in who is speaking only redraws halos, not whole seats.
        viewModel.seatSpeakingChanged.observe(viewLifecycleOwner) { uids ->
            onSeatSpeakingChanged(uids)
        }
    }

    /**
     * Talent state is not read from room messages here; it arrives only through the talent view
     * model flows.
     */
    override fun handleRoomMsg(roomMsg: RoomMsgBean) {
    }

    override fun initViewModel() {
        super.initViewModel()
        // The room id is shared with the talent view model before any of its flows are collected.
        talentViewModel.ruid = viewModel.ruid
        talentViewModel.gameStartInfoFlow.collectWithLifecycle(viewLifecycleOwner) { gameStartInfo ->
            HFLog.d(TAG, "gameStartInfoFlow $gameStartInfo")
            // A null at any nesting level drops the event, leaving the performer and countdown as
            // they were.
            val content = gameStartInfo?.content?.content ?: return@collectWithLifecycle
            // A null or empty h5url keeps the previously stored URL.
            content.h5url?.takeIf { it.isNotEmpty() }?.let { currentH5Url = it }
            performer = content.talentInfo
            updatePerformerView()
            updateEndButton()
            // A missing or non-positive countdown stops the ticker, so a countdown of 0 clears the
            // timer text.
            val countdown = content.talentInfo?.countdown ?: 0
            if (countdown > 0) {
                startCountDown(countdown)
            } else {
                stopCountDown()
            }
        }
        talentViewModel.progressInfoFlow.collectWithLifecycle(viewLifecycleOwner) { progressInfo ->
            HFLog.d(TAG, "progressInfoFlow $progressInfo")
            // Handled exactly like a game-start event.
            val content = progressInfo?.content?.content ?: return@collectWithLifecycle
            content.h5url?.takeIf { it.isNotEmpty() }?.let { currentH5Url = it }
            performer = content.talentInfo
            updatePerformerView()
            updateEndButton()
            val countdown = content.talentInfo?.countdown ?: 0
            if (countdown > 0) {
                startCountDown(countdown)
            } else {
                stopCountDown()
            }
        }
        talentViewModel.seatChangeInfoFlow.collectWithLifecycle(viewLifecycleOwner) { seatChangeInfo ->
            HFLog.d(TAG, "seatChangeInfoFlow $seatChangeInfo")
            val content = seatChangeInfo?.content ?: return@collectWithLifecycle
            // Types other than "up" and "down" are ignored. For "up", a non-positive countdown
            // leaves any running ticker untouched rather than stopping it.
            if (content.type == "up") {
                performer = content.content?.talentInfo
                updatePerformerView()
                updateEndButton()
                val countdown = content.content?.talentInfo?.countdown ?: 0
                if (countdown > 0) {
                    startCountDown(countdown)
                }
            } else if (content.type == "down") {
                // "down" empties the performer seat and stops the timer, but keeps the H5 URL.
                performer = null
                updatePerformerView()
                updateEndButton()
                stopCountDown()
            }
        }
        talentViewModel.endInfoFlow.collectWithLifecycle(viewLifecycleOwner) { endInfo ->
            HFLog.d(TAG, "endInfoFlow $endInfo")
            // Any non-null end event resets everything, including the H5 URL, so a later
            // pick-talent tap shows the not-ready toast.
            endInfo ?: return@collectWithLifecycle
            performer = null
            currentH5Url = ""
            updatePerformerView()
            updateEndButton()
            stopCountDown()
        }
    }

    override fun requireParentViewModel(): Boolean = true

    // ---- Actions ----

    private fun onExitTalentClick(view: View) {
        Tracker.onClick(view)
        // Only `onConfirm` has an effect, calling `overTalent`; cancel just closes. The exit
        // button is shown only to the compere (see `updateExitButton`).
        showConfirmDialog("是否确认关闭才艺房模版？", "取消",
            onConfirm = { talentViewModel.overTalent() },
            onCancel = {}
        )
    }

    private fun onEndPerformClick(view: View) {
        Tracker.onClick(view)
        showConfirmDialog("是否确认结束表演？", "取消",
            onConfirm = { talentViewModel.endPerform() },
            onCancel = {}
        )
    }

    private fun showConfirmDialog(msg: String, cancelText: String, onConfirm: () -> Unit, onCancel: () -> Unit) {
        val dialog = PaiPaiGameImprovedDialog(requireContext(), 2, 1)
        dialog.setImprovedContent(msg)
        dialog.setImprovedCancelText(cancelText)
        dialog.setImprovedDialogListener(object : PaiPaiGameImprovedDialog.ImprovedDialogListener {
            override fun OnOkClick() { onConfirm() }
            override fun OnCancelClick() { onCancel() }
        })
        dialog.show()
    }

    private fun onPickTalentClick(view: View) {
        Tracker.onClick(view)
        // With no URL received yet, or after an end event, the user gets a toast instead of the H5
        // panel.
        if (currentH5Url.isNotEmpty()) {
            IntentUtils.showH5DialogFragment(currentH5Url, childFragmentManager)
        } else {
            Toaster.show("点才艺面板暂未就绪")
        }
    }

    private fun onPerformerHeadClick(view: View) {
        Tracker.onClick(view)
        // A null or empty uid, meaning an empty performer seat, posts no user card event.
        performer?.uid?.takeIf { it.isNotEmpty() }?.let { uid ->
            HFBus.getInstance().postEvent(ShowUserInfoCardEvent(uid))
        }
    }

    // ---- Countdown ----

    private fun startCountDown(durationSeconds: Int) {
        binding.tvCountDown.isVisible = true
        // Cancelling first keeps two tickers from writing to the same text view. The job lives in
        // the view lifecycle scope, so it ends when the view is destroyed.
        countDownJob?.cancel()
        countDownJob = viewLifecycleOwner.lifecycleScope.launch {
            var remaining = durationSeconds
            // The loop includes 0. For example, a duration of 3 shows 00:03, 00:02, 00:01 and
            // 00:00 about one second apart, then clears the text.
            while (remaining >= 0) {
                binding.tvCountDown.text = "表演时间：${formatCountdown(remaining)}"
                remaining--
                delay(1000)
            }
            binding.tvCountDown.text = ""
        }
    }

    private fun stopCountDown() {
        // Only the text is cleared; `tvCountDown` stays visible.
        countDownJob?.cancel()
        binding.tvCountDown.text = ""
    }

    private fun formatCountdown(time: Int): String {
        // 125 seconds gives 2 and 5, formatted as "02:05". Minutes are not capped, so 6000 gives
        // "100:00".
        val minute = time / 60
        val second = time % 60
        return String.format("%02d:%02d", minute, second)
    }

    // ---- UI ----

    private fun initMicPlaceholders() {
        // Runs only while the list is empty. A non-positive `seatSize` falls back to 10
        // placeholder seats.
        if (micList.isEmpty()) {
            val count = if (seatSize > 0) seatSize else 10
            repeat(count) { micList.add(RadioMICListBean.RadioMICContentBean()) }
        }
    }

    private fun updateEndButton() {
        // An empty uid counts as no performer. Because `hasPerformer` gates the result, the value
        // of `isSelf` does not matter when there is no performer.
        val perUid = performer?.uid?.takeIf { it.isNotEmpty() }
        val hasPerformer = perUid != null
        val isSelf = perUid == UserInfoUtils.getLoginUid()
        val isCompere = viewModel.isMySelfCompere()
        binding.btnEndPerform.isVisible = hasPerformer && (isSelf || isCompere)
    }

    private fun updateExitButton() {
        val isCompere = viewModel.isMySelfCompere()
        binding.exitTalent.isVisible = isCompere
    }

    private fun updatePerformerView() {
        val perNew = performer
        val perOld = performerSnapshot
        // A performer with an empty uid is handled the same as null.
        val hasPerNew = perNew != null && perNew.uid.isNotEmpty()
        val hasPerOld = perOld != null && perOld.uid.isNotEmpty()
        // Nothing on screen changes when neither state has a performer, but the snapshot is still
        // stored.
        if (!hasPerNew && !hasPerOld) {
            performerSnapshot = perNew?.copy()
            return
        }
        // The performer left: the view shows the placeholder nickname and empty-seat image, and
        // hides the border, avatar frame and halo.
        if (!hasPerNew && hasPerOld) {
            ColorfulNickNameShowUtils.showColorfulNickName(binding.tvPerformerAlias, "虚位以待", null)
            binding.performerIvHead.setImageResource(R.drawable.radio_talent_seat_empty)
            binding.performerIvPicBorder.isVisible = false
            binding.performerLottieDynamicHeadFrame.isVisible = false
            binding.performerCircleView.isVisible = false
        } else if (hasPerNew && !hasPerOld) {
            ColorfulNickNameShowUtils.showColorfulNickName(binding.tvPerformerAlias, perNew!!.alias, perNew.cnInfo)
            binding.performerIvHead.setImageURI(perNew.picuser)
            binding.performerIvPicBorder.isVisible = true
            binding.performerLottieDynamicHeadFrame.isVisible = false
            binding.performerCircleView.isVisible = false
        } else if (hasPerNew && hasPerOld) {
            // For an existing performer, only a changed alias, cnInfo or picuser is redrawn. A
            // different performer with identical values leaves the view untouched.
            if (perNew!!.alias != perOld!!.alias || perNew.cnInfo != perOld.cnInfo) {
                ColorfulNickNameShowUtils.showColorfulNickName(binding.tvPerformerAlias, perNew.alias, perNew.cnInfo)
            }
            if (perNew.picuser != perOld.picuser) {
                binding.performerIvHead.setImageURI(perNew.picuser)
            }
        }
        // A copy is stored rather than the same object, so the next comparison reads the field
        // values as they were at this draw.
        performerSnapshot = perNew?.copy()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun updateMicList(list: List<RadioMICListBean.RadioMICContentBean>) {
        HFLog.d(TAG, "updateMicList: size=${list.size}")
        val cloned = list.map { it.clone() as RadioMICListBean.RadioMICContentBean }

        // A size change, for example from 8 to 10 seats, rebinds every item. Otherwise each index
        // is diffed against the stored item.
        if (micList.size != cloned.size) {
            micList.clear()
            micList.addAll(cloned)
            micAdapter?.notifyDataSetChanged()
        } else {
            for (i in cloned.indices) {
                val old = micList[i]
                val new = cloned[i]
                // The flags come from `buildRadioSeatPayload` in the base class and are mapped
                // below onto this fragment's four tags.
                val payload = buildRadioSeatPayload(old, new)
                val tags = mutableSetOf<String>()

                // STATIC rebinds the head, avatar frame, alias, click handlers and host icon.
                if (payload.fullBind || payload.miniGameChanged || payload.hatKingChanged) {
                    tags.add(PAYLOAD_TALENT_STATIC)
                }
                // Volume and speaking both map to VOLUME. The set removes the duplicate, so the
                // halo rebinds once.
                if (old.volume != new.volume) {
                    tags.add(PAYLOAD_TALENT_VOLUME)
                }
                if (payload.soundChanged) {
                    tags.add(PAYLOAD_TALENT_SOUND)
                }
                if (payload.charmChanged) {
                    tags.add(PAYLOAD_TALENT_CHARM)
                }
                if (payload.speakingChanged) {
                    tags.add(PAYLOAD_TALENT_VOLUME)
                }

                // The new bean is stored before notifying, so the rebind reads the new values.
                micList[i] = new
                if (tags.isNotEmpty()) {
                    // Each tag becomes a separate `notifyItemChanged` call with that payload. An
                    // item with no tags is not rebound.
                    tags.forEach { micAdapter?.notifyItemChanged(i, it) }
                }
            }
        }
        // These refreshes run after every list update, even when no item changed.
        updateExitButton()
        updateEndButton()
        updatePerformerView()
        updateSpeakingHalo()
    }

    private fun onSeatSpeakingChanged(uids: Set<String?>) {
        // The index is counted by hand so it matches adapter positions, which follow `micList`
        // order.
        var index = 0
        micList.forEach { seat ->
            if (!seat.uid.isNullOrEmpty() && uids.contains(seat.uid)) {
                micAdapter?.notifyItemChanged(index, PAYLOAD_TALENT_VOLUME)
            }
            index++
        }
        // The performer halo is refreshed only when the performer's uid is in the changed set.
        if (performer?.uid?.isNotEmpty() == true && uids.contains(performer?.uid)) {
            updateSpeakingHalo()
        }
    }

    private fun updateSpeakingHalo() {
        // The result is null when there is no performer, the uid is empty, or the seat is null or
        // 0. For example, seat 3 becomes "3".
        val seat = performer?.takeIf { it.uid.isNotEmpty() }?.seat?.takeIf { it != 0 }?.toString()
        val isSpeaking = viewModel.isSeatSpeaking(seat, performer?.uid)
        val circleView = binding.performerCircleView
        if (isSpeaking) {
            // The halo URL comes from the performer's entry in the seat list if present; otherwise
            // the default ripple animation is used.
            val backgroundUrl = micList.firstOrNull { it.uid == performer?.uid }
                ?.let { resolveMicHaloLottieUrl(it) }
                ?: UrlUtils.getStaticLottie("radio_mic_ripple_lottie.zip")
            // The tag holds the loaded URL, so the Lottie file is reloaded only when nothing is
            // loaded yet or the URL changed.
            if (!circleView.hasLoadUrl || backgroundUrl != circleView.getTag()) {
                circleView.loadLottie(backgroundUrl, -1)
                circleView.setTag(backgroundUrl)
            }
            circleView.isVisible = true
            circleView.playAnimation()
        } else {
            // `INVISIBLE`, not `GONE`, keeps the halo's space in the layout so the avatar does not
            // shift.
            circleView.visibility = View.INVISIBLE
        }
    }

    /**
     * Only logs; the placeholder count set in `initMicPlaceholders` is not rebuilt.
     */
    override fun seatSizeChanged(newSize: Int) {
        HFLog.d(TAG, "seatSizeChanged: $newSize")
    }

    /**
     * The performer avatar is tried first, then the seat avatar. The result is null for an empty
     * uid, an unknown uid, or a seat whose view is not currently laid out.
     */
    override fun getSeatRectByUid(uid: String?): Rect? {
        if (uid.isNullOrEmpty()) return null
        if (performer?.uid == uid) {
            // If the performer's rect is null, the lookup falls through to the seat row.
            viewRectInWindow(binding.performerIvHead)?.let { return it }
        }
        val position = micList.indexOfFirst { it.uid == uid }
        if (position < 0) return null
        val layoutManager = binding.rvMicList.layoutManager ?: return null
        val itemView = layoutManager.findViewByPosition(position) ?: return null
        val avatarView = itemView.findViewById<View>(R.id.iv_mic_head) ?: return null
        return viewRectInWindow(avatarView)
    }

    // ---- RecyclerView ----

    private inner class TalentMicDelegate : PartItemViewDelegate<RadioMICListBean.RadioMICContentBean> {
        override fun getItemViewLayoutId(): Int = R.layout.item_radio_talent_mic

        /**
         * Every item uses this one delegate and layout.
         */
        override fun isForViewType(item: RadioMICListBean.RadioMICContentBean?, position: Int): Boolean = true

        override fun onViewHolderCreate(holder: ViewHolder?, itemView: View?) {}

        override fun convert(holder: ViewHolder?, bean: RadioMICListBean.RadioMICContentBean?, position: Int) {
            // A full bind runs all four bind steps; `itemUpdate` runs only the ones named by
            // payloads.
            holder ?: return
            bindHead(holder, bean, position)
            bindMute(holder, bean)
            bindCharm(holder, bean)
            bindCircleView(holder, bean)
        }

        override fun itemUpdate(holder: ViewHolder, bean: RadioMICListBean.RadioMICContentBean, position: Int, payloads: List<Any>) {
            payloads.forEach { payload ->
                when (payload) {
                    // Payloads other than the four tags are ignored.
                    PAYLOAD_TALENT_STATIC -> bindHead(holder, bean, position)
                    PAYLOAD_TALENT_VOLUME -> bindCircleView(holder, bean)
                    PAYLOAD_TALENT_SOUND -> bindMute(holder, bean)
                    PAYLOAD_TALENT_CHARM -> bindCharm(holder, bean)
                }
            }
        }

        override fun onViewRecycler(holder: ViewHolder?) {
            // Animations are stopped on recycled holders so they do not keep running off screen.
            holder?.getView<RadioSiteLottieView>(R.id.lottie_dynamic_head_frame)?.cancelAnimation()
            holder?.getView<RadioSiteLottieView>(R.id.circle_view)?.cancelAnimation()
        }

        private fun bindHead(holder: ViewHolder, bean: RadioMICListBean.RadioMICContentBean?, position: Int) {
            val isOwner = position == 0
            // The first seat is the host seat and is keyed as "99"
            val key = if (isOwner) "99" else position.toString()
            // Tapping an empty seat posts a voice request with the seat key (position 4 gives
            // "4"). Tapping an occupied seat opens gifting to that user with their seat, falling
            // back to the key.
            holder.getView<HFImageView>(R.id.iv_mic_head)?.let { imageView ->
                imageView.setImageURI(bean?.picuser ?: "")
                imageView.setOnClickListener {
                    Tracker.onClick(it)
                    if (bean?.uid.isNullOrEmpty()) {
                        HFBus.getInstance().postEvent(RadioMakeVoiceRequestEvent("", key))
                    } else {
                        val userInfo = UserInfoBean(uid = bean!!.uid, alias = bean.alias, avatar = bean.picuser)
                        HFBus.getInstance().postEvent(SendGiftToUidEvent(userInfo, OpenGiftSource("麦位", bean.seat ?: key)))
                    }
                }
            }
            val iconView = holder.getView<HFImageView>(R.id.iv_user_pic_border)
            val lottieView = holder.getView<RadioSiteLottieView>(R.id.lottie_dynamic_head_frame)!!
            // The avatar frame, whether a static icon or a Lottie animation, is chosen by
            // `bindRadioAvatarFrame` from the bean.
            bindRadioAvatarFrame(lottieView, bean, iconView)
            holder.getView<TextView>(R.id.tv_mic_alias)?.let { textView ->
                val alias = bean?.alias ?: ""
                if (alias.isNotEmpty()) {
                    textView.text = alias
                    textView.setOnClickListener {
                        Tracker.onClick(it)
                        bean?.uid?.takeIf { uid -> uid.isNotEmpty() }?.let { uid ->
                            HFBus.getInstance().postEvent(ShowUserInfoCardEvent(uid))
                        }
                    }
                } else {
                    // The listener is cleared, so a reused holder does not keep the previous
                    // user's card click.
                    textView.text = "虚位以待"
                    textView.setOnClickListener(null)
                }
            }
            // The host icon shows only at position 0.
            holder.getView<TextView>(R.id.tv_host_icon)?.let { it.isVisible = isOwner }
        }

        private fun bindMute(holder: ViewHolder, bean: RadioMICListBean.RadioMICContentBean?) {
            holder.getView<ImageView>(R.id.iv_mic_mute)?.let { muteView ->
                muteView.isVisible = bean?.uid?.equals(UserInfoUtils.getLoginUid()) == true || bean?.sound == "0"
                muteView.setImageResource(
                    if (bean?.sound == "0") R.drawable.radio_close else R.drawable.radio_open
                )
                muteView.setOnClickListener {
                    Tracker.onClick(it)
                    val newSound = if (bean?.sound == "0") "1" else "0"
                    HFBus.getInstance().postEvent(
                        SendVoiceChangeSoundEvent(bean?.seat, newSound, bean?.uid, bean?.picuser, bean?.alias ?: "")
                    )
                }
            }
        }

        private fun bindCharm(holder: ViewHolder, bean: RadioMICListBean.RadioMICContentBean?) {
            holder.getView<View>(R.id.mic_charm_container)?.let { charmContainer ->
                if (bean?.charm?.isNotEmpty() == true) {
                    charmContainer.isVisible = true
                    holder.getView<TextView>(R.id.tv_mic_charm)?.let { tv ->
                        tv.isVisible = true
                        tv.text = getContributionNum(bean.charm!!)
                    }
                } else {
                    charmContainer.isVisible = false
                }
            }
        }

        private fun bindCircleView(holder: ViewHolder, bean: RadioMICListBean.RadioMICContentBean?) {
            holder.getView<RadioSiteLottieView>(R.id.circle_view)?.let { circleView ->
                val isSpeaking = viewModel.isSeatSpeaking(bean?.seat, bean?.uid)
                if (isSpeaking) {
                    val backgroundUrl = bean?.let { resolveMicHaloLottieUrl(it) }
                        ?: UrlUtils.getStaticLottie("radio_mic_ripple_lottie.zip")
                    // This tag holds the loaded halo URL, so a reload happens when the halo URL
                    // changes.
                    if (!circleView.hasLoadUrl || backgroundUrl != circleView.getTag()) {
                        circleView.loadLottie(backgroundUrl, -1)
                        circleView.setTag(backgroundUrl)
                    }
                    circleView.isVisible = true
                    circleView.playAnimation()
                } else {
                    circleView.visibility = View.INVISIBLE
                }
            }
        }
    }
}
