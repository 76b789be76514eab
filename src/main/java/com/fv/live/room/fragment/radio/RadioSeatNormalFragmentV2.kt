/*
 * Drives a radio room's seat area: one host mic view, an optional boss mic view, a grid of
 * ordinary seats, a matching grid of per-seat chat bubbles, and an overlay of relation icons drawn
 * between seat avatars. Seat lists arrive through updateMicList, the boss seat through the view
 * model's bossMic stream, and speaking changes through seatSpeakingChanged. Host and boss views
 * are diffed against a stored clone, so only the parts that changed are rebound. Chat lines are
 * held per uid in messageSpans for three seconds, and that map is read by both the bubble grid
 * delegate and the host and boss bubbles. Relation icons are recomputed after each layout or data
 * change, one posted refresh at a time.
 */
package com.fv.live.room.fragment.radio

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.Spannable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.R
import com.fv.live.room.bean.RadioMICListBean
import com.fv.live.room.bean.RadioMakeVoiceRequestEvent
import com.fv.live.room.databinding.FragmentRadioSeatNormalV2Binding
import com.fv.live.room.dialog.EditPlayInfoDialogFragment
import com.fv.live.room.dialog.PlayIntroDialogFragment
import com.fv.live.room.event.ClickMiniGameIconEvent
import com.fv.live.room.event.SendVoiceChangeSoundEvent
import com.fv.live.room.publicchat.PhoneEmotionParser
import com.fv.live.room.util.RoomTypeHelper
import com.fv.live.room.util.bindRadioAvatarFrame
import com.fv.live.room.util.resolveMicHaloLottieUrl
import com.fv.live.room.viewmodel.RadioRoomSeatViewModel
import com.hf.baselib.bean.RoomMsgBean
import com.hf.baselib.event.ShowUserInfoCardEvent
import com.hf.baselib.recyclerview.MultiItemTypeAdapter
import com.hf.baselib.utils.ColorfulNickNameShowUtils
import com.hf.baselib.utils.Html2TextUtil
import com.hf.baselib.utils.UrlUtils
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselib.widget.GridItemDecoration
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Seat fragment that fills the host, boss and grid seat views and draws relation icons between
 * seats; subclasses may override isInviteSeatPopupEnabled.
 */
open class RadioSeatNormalFragmentV2: BaseRadioSeatFragment<FragmentRadioSeatNormalV2Binding, RadioRoomSeatViewModel>() {

    /**
     * Snapshot of the host seat from the last updateHostMic call. The next call diffs against it,
     * and getSeatRectByUid and isSeatUidMatch read it.
     */
    var micHostBean: RadioMICListBean.RadioMICContentBean? = null
    /**
     * Snapshot of the boss seat from the last updateBossMic call. It is kept apart from
     * viewModel.bossMicBean, which updateBossMessage and handleRoomMsg read instead.
     */
    private var bossMicBean: RadioMICListBean.RadioMICContentBean? = null
    /**
     * Kept so updateLayoutManager can push a new column count into the bubble delegate once the
     * seat count changes.
     */
    var micNormalMsgDelegateV2: RadioSeatMicNormalMsgDelegateV2? = null
    /**
     * Current chat text keyed by sender uid. The same map instance goes to the bubble delegate, so
     * it reads these entries directly when it binds.
     */
    private val messageSpans = HashMap<String, Spannable>()
    /**
     * One pending hide timer per uid. A newer message cancels the older timer, so each message
     * stays visible for a full three seconds.
     */
    private val messageJobs = HashMap<String, Job>()
    /**
     * Grid column count. updateLayoutManager recomputes it from seatSize before the bubble
     * delegate is created in initView.
     */
    private var spanCount = 4
    /**
     * Read in initView and onCreateView (through isNormalRoomMode), so it must be set before the
     * view is created to take effect.
     */
    var gameType: String = RoomTypeHelper.gameModeNormal
    /**
     * Relations to draw. They stay empty outside the normal game mode, as onRelationLineChanged
     * filters them.
     */
    private var relationLines: List<RadioMICListBean.RelationLineBean> = emptyList()
    /**
     * Posted to the overlay rather than run inline, so icon positions are measured after layout.
     * The view check covers a post that runs once the view is gone.
     */
    private val relationLineRefresher = Runnable {
        if (view != null) refreshRelationLines()
    }

    companion object {}

    /**
     * Exposes the seat grid adapter to the base class, which uses it to notify speaking changes
     * per seat.
     */
    override fun getSeatRecyclerAdapter(): RecyclerView.Adapter<*>? {
        return binding.recyclerview.adapter
    }

    /**
     * Sends a payload with the change so the seat delegate can do a partial bind for the speaking
     * state only, instead of rebinding the whole item.
     */
    override fun notifySeatSpeakingChanged(adapter: RecyclerView.Adapter<*>, index: Int) {
        adapter.notifyItemChanged(index, "payload_seat_speaking")
    }

    /**
     * Builds both grids over the same seatListData list, so index i in the seat grid and in the
     * bubble grid is always the same seat. It then shows empty host and boss placeholders until
     * real data arrives.
     */
    override fun initView() {
        if (context == null) return
        val normalRoomMode = isNormalRoomMode()
        // Outside normal mode, seat items are clipped to the grid while bubble children may draw
        // past their own bounds.
        if (!normalRoomMode) {
            binding.recyclerview.clipChildren = true
            binding.recyclerview.clipToPadding = true
            binding.msgRecyclerview.clipChildren = false
            binding.msgRecyclerview.clipToPadding = true
        }
        // Pre-fills empty seats so the grid has its full shape before the first mic list arrives.
        // With seatSize 1 or less, nothing is added.
        if (seatListData.isEmpty() && seatSize > 1) {
            for (i in 0 until seatSize) {
                seatListData.add(RadioMICListBean.RadioMICContentBean())
            }
        }
        // Runs before the bubble delegate is built so that spanCount below already matches
        // seatSize.
        updateLayoutManager()
        binding.recyclerview.setHasFixedSize(false)
        val adapter = MultiItemTypeAdapter(requireContext(), seatListData)
        adapter.addItemViewDelegate(
            RadioSeatMicNormalDelegateV2(
                gameType,
                isNormalRoomMode(),
                { viewModel.audienceSoundDelayMilliSeconds() },
                { canInviteSeat() },
                { seat, view ->
                    showSeatOperationPopup(seat, view)
                },
                { seat, uid -> viewModel.isSeatSpeaking(seat, uid) }
            )
        )
        binding.recyclerview.adapter = adapter
        binding.recyclerview.overScrollMode = View.OVER_SCROLL_NEVER
        binding.recyclerview.addItemDecoration(itemDecoration)
        // Any relayout of the grid moves the avatars, so the relation icons are repositioned. The
        // refresh is skipped when there is nothing to draw.
        binding.recyclerview.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            if (relationLines.isNotEmpty()) scheduleRelationLineRefresh()
        }
        binding.msgRecyclerview.setHasFixedSize(false)
        val adapter2 = MultiItemTypeAdapter(requireContext(), seatListData)
        val v2MsgDelegate = RadioSeatMicNormalMsgDelegateV2(messageSpans, spanCount, isNormalRoomMode())
        this.micNormalMsgDelegateV2 = v2MsgDelegate
        adapter2.addItemViewDelegate(v2MsgDelegate)
        binding.msgRecyclerview.adapter = adapter2
        binding.msgRecyclerview.overScrollMode = View.OVER_SCROLL_NEVER
        binding.msgRecyclerview.addItemDecoration(itemDecoration)
        binding.tvPlayIntro.isVisible = !isPersonalRadio
        binding.tvPlayIntro.setOnClickListener { view ->
            Tracker.onClick(view)
            showPlayInfoDialog()
        }
        // An empty bean has no uid, so the host shows the vacant label and a tap requests seat 99.
        updateHostMic(RadioMICListBean.RadioMICContentBean())
        val bossBean = RadioMICListBean.RadioMICContentBean()
        // Gives the placeholder a seat id so that tapping the empty boss avatar targets seat 88.
        bossBean.seat = "88"
        updateBossMic(bossBean)
        // Only the normal game mode listens for boss updates. Every other mode hides the boss area
        // for good.
        if (gameType == RoomTypeHelper.gameModeNormal) {
            viewModel.bossMic.observe(viewLifecycleOwner) { bossBean ->
                updateBossMic(bossBean)
                updateBossMessage()
                scheduleRelationLineRefresh()
            }
        } else {
            binding.micBossContainer.isVisible = false
        }
    }

    /**
     * Stores the relations and queues a redraw. Outside the normal game mode the list is replaced
     * by an empty one, so refreshRelationLines just clears the overlay.
     */
    override fun onRelationLineChanged(lines: List<RadioMICListBean.RelationLineBean>) {
        relationLines = if (gameType == RoomTypeHelper.gameModeNormal) lines else emptyList()
        scheduleRelationLineRefresh()
    }

    /**
     * Owners and managers get the edit dialog, and only when voice_note exists. Everyone else gets
     * the read-only intro, with an empty string when there is none. Nothing opens while
     * getAuthKeyBean() is null.
     */
    fun showPlayInfoDialog() {
        viewModel.getAuthKeyBean()?.let {
            if (it.isRoomOwner || it.isRoomManager) {
                val note = roomControlViewModel.wrapLiveRoomInfo.value?.roomParamInfo?.operation?.voice_note
                note?.let {
                    val dialogFragment = EditPlayInfoDialogFragment.newInstance(it)
                    dialogFragment.show(childFragmentManager, "EditPlayInfoDialogFragment")
                    editPlayInfoDialog = dialogFragment
                    // The poster list is handed over right after show, so the edit dialog starts
                    // with the album already loaded.
                    posterList?.let { posterList -> dialogFragment.updatePosterAlbum(posterList as MutableList) }
                }
            } else {
                val playIntro = roomControlViewModel.wrapLiveRoomInfo.value?.roomParamInfo?.operation?.voice_note?.playIntro
                val dialogFragment = PlayIntroDialogFragment.newInstance(playIntro ?: "")
                dialogFragment.show(childFragmentManager, "PlayIntroDialogFragment")
            }
        }
    }

    /**
     * Besides the base setup, rebinds the host and boss views when their occupant's uid is in the
     * set of uids whose speaking state changed.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        super.initData()
        viewModel.seatSpeakingChanged.observe(viewLifecycleOwner) { uids ->
            micHostBean?.let { mic ->
                val uid = mic.uid
                if (!uid.isNullOrEmpty() && uids.contains(uid)) {
                    // mic is the stored snapshot itself, so every change flag in updateHostMic is
                    // false and only the speaking-halo block does any work. updateBossMic below
                    // behaves the same way.
                    updateHostMic(mic)
                }
            }
            bossMicBean?.let { bossMic ->
                val uid = bossMic.uid
                if (!uid.isNullOrEmpty() && uids.contains(uid)) {
                    updateBossMic(bossMic)
                }
            }
        }
    }

    /**
     * Reads the boss uid from the view model and looks up that uid's live message. Without a
     * message the bubble is made INVISIBLE rather than GONE, so it keeps its space.
     */
    fun updateBossMessage() {
        val bossUid = viewModel.bossMicBean?.uid
        val bossMessage = if (bossUid.isNullOrEmpty()) null else messageSpans[bossUid]
        if (bossMessage != null && bossMessage.isNotEmpty()) {
            binding.bossMsg.text = bossMessage
            binding.bossMsg.isVisible = true
        } else {
            binding.bossMsg.text = ""
            binding.bossMsg.isInvisible = true
        }
    }

    /**
     * Rebinds the boss mic view part by part. A null bean hides the whole boss area and stops its
     * halo. Otherwise each block runs when the occupant changed or its own field differs from the
     * stored snapshot. On the first call there is no snapshot, so every block runs.
     */
    fun updateBossMic(newBean: RadioMICListBean.RadioMICContentBean?) {
        val bean = newBean
        if (bean == null) {
            binding.micBoss.circleView.run {
                cancelAnimation(); isInvisible = true
            }
            binding.micBoss.lottieDynamicHeadFrame.clearAvatarFrame()
            binding.micBossContainer.isVisible = false
            return
        }
        binding.micBossContainer.isVisible = true
        binding.micBoss.tvBossIcon.isVisible = true
        val oldBean = bossMicBean
        // The seat counts as the same user only when a snapshot exists and the uids are equal. Two
        // null uids count as equal, so one empty seat followed by another is not a user change.
        val isUserNoChange = oldBean != null && TextUtils.equals(oldBean.uid, bean.uid)
        // A user change forces the name to be rebound even when the alias text is the same,
        // because the click target and colours depend on the occupant.
        val isAliasChange = !isUserNoChange || !TextUtils.equals(oldBean?.alias, bean.alias) || oldBean?.cnInfo != bean.cnInfo
        val isAvatarBorderChange = !TextUtils.equals(oldBean?.avatar_border, bean.avatar_border) || oldBean?.avatarHeadType != bean.avatarHeadType
        val isSoundChange = !TextUtils.equals(oldBean?.sound, bean.sound)
        val isCharmNumChange = !TextUtils.equals(oldBean?.charm, bean.charm)
        if (isAliasChange) {
            val uid = bean.uid
            binding.micBoss.tvMicAlias.isVisible = true
            // Empty boss seat: a prompt text appears instead of a name. It is dimmed outside
            // normal room mode.
            if (uid.isNullOrEmpty()) {
                binding.micBoss.tvMicAlias.text = "点击上麦"
                binding.micBoss.tvMicAlias.setTextColor(
                    if (isNormalRoomMode()) {
                        Color.WHITE
                    } else {
                        Color.parseColor("#B3FFFFFF")
                    }
                )
            } else {
                binding.micBoss.tvMicAlias.setTextColor(Color.WHITE)
                ColorfulNickNameShowUtils.showColorfulNickName(binding.micBoss.tvMicAlias, bean.alias, bean.cnInfo, Color.parseColor("#FFFFFF"))
            }
        }
        if (!isUserNoChange) {
            val uid = bean.uid
            binding.micBoss.ivMicHead.run {
                placeholder(R.drawable.radio_seat_empty_sofa)

                setImageURI(bean.picuser ?: "")
                // The listener captures this bean's uid. It is only replaced when the occupant
                // changes, which is the only time the uid differs.
                setOnClickListener { view ->
                    Tracker.onClick(view)
                    // An empty seat either opens the invite popup, when the current user may
                    // invite, or posts a request to take seat 88.
                    if (uid.isNullOrEmpty()) {
                        if (canInviteSeat()) {
                            showSeatOperationPopup("88", this)
                        } else {
                            HFBus.getInstance().postEvent(RadioMakeVoiceRequestEvent("", "88"))
                        }
                    } else {
                        HFBus.getInstance().postEvent(ShowUserInfoCardEvent(uid))
                    }
                }
            }
        }

        if (!isUserNoChange || isAvatarBorderChange) {
            binding.micBoss.lottieDynamicHeadFrame.setAvatarFrameSizeDp(6, 76, 76)
            bindRadioAvatarFrame(binding.micBoss.lottieDynamicHeadFrame, bean, binding.micBoss.ivUserPicBorder)
        }
        if (!isUserNoChange || isSoundChange) {
            binding.micBoss.ivMicMute.run {
                // In normal mode the icon only marks a muted seat. In other modes the logged-in
                // user's own seat always shows a toggle icon that reflects their state.
                if (gameType == RoomTypeHelper.gameModeNormal) {
                    isVisible = bean.sound == "0"
                    setImageResource(R.drawable.radio_close)
                } else {
                    if (bean.uid != null && bean.uid == UserInfoUtils.getLoginUid()) {
                        isVisible = true
                        setImageResource(if (bean.sound == "0") R.drawable.radio_close else R.drawable.radio_open)
                    } else {
                        isVisible = bean.sound == "0"
                    }
                }
                setOnClickListener { view ->
                    Tracker.onClick(view)
                    // Posts the opposite of the current sound value, for example "0" becomes "1",
                    // so a tap toggles the state for this seat.
                    HFBus.getInstance().postEvent(SendVoiceChangeSoundEvent(bean.seat, if (bean.sound == "0") "1" else "0", bean.uid, bean.picuser, bean.alias ?: ""))
                }
            }
        }
        if (!isUserNoChange || isCharmNumChange) {
            binding.micBoss.tvMicCharm.run {
                // A non-empty charm is formatted with getContributionNum. When it is empty, normal
                // room mode shows the zero-gift text, and other modes hide the charm row.
                if (!bean.charm.isNullOrEmpty() && bean.charm!!.length > 0) {
                    isVisible = true
                    binding.micBoss.micCharmContainer.isVisible = true
                    text = getContributionNum(bean.charm)
                } else {
                    if (isNormalRoomMode()) {
                        isVisible = true
                        binding.micBoss.micCharmContainer.isVisible = true
                        text = resources.getString(com.hf.baselib.R.string.room_seat_first_gift_zero)
                    } else {
                        isVisible = false
                        binding.micBoss.micCharmContainer.isVisible = false
                    }
                }
            }
        }
        // An empty seat never shows the halo. Otherwise the view model decides from the seat and
        // uid.
        val isSpeaking = !bean.uid.isNullOrEmpty() && viewModel.isSeatSpeaking(bean.seat, bean.uid)
        binding.micBoss.circleView.run {
            if (!isSpeaking) {
                cancelAnimation()
                isInvisible = true
            } else {
                // An animation that is already loaded is resumed instead of loaded again. The
                // first load uses a repeat count of -1 and starts playing right away.
                if (hasLoadUrl) {
                    resumeAnimation()
                } else {
                    loadLottie(resolveMicHaloLottieUrl(bean), -1)
                    playAnimation()
                }
                isVisible = true
            }
        }
        // The clone becomes the baseline for the next diff.
        this.bossMicBean = bean.clone() as RadioMICListBean.RadioMICContentBean
    }

    /**
     * Rebinds the host mic view with the same change flags as updateBossMic, plus mini-game icon
     * handling. A null bean is accepted and treated like an empty seat, because every field read
     * then yields null.
     */
    fun updateHostMic(newBean: RadioMICListBean.RadioMICContentBean?) {
        val bean = newBean
        HFLog.d(TAG, "updateMicHost new:  ${bean}")
        HFLog.d(TAG, "updateMicHost old:  $micHostBean")

        val oldBean = micHostBean
        // With no snapshot, isUserNoChange is false, so the first call binds every part.
        val isUserNoChange = oldBean != null && TextUtils.equals(oldBean.uid, bean?.uid)
        val isAliasChange = !isUserNoChange || !TextUtils.equals(oldBean?.alias, bean?.alias) || oldBean?.cnInfo != bean?.cnInfo
        val isAvatarBorderChange = !TextUtils.equals(oldBean?.avatar_border, bean?.avatar_border) || oldBean?.avatarHeadType != bean?.avatarHeadType
        val isSoundChange = !TextUtils.equals(oldBean?.sound, bean?.sound)
        val isCharmNumChange = !TextUtils.equals(oldBean?.charm, bean?.charm)
        val isVolumeChange = !TextUtils.equals(oldBean?.volume, bean?.volume)
        // Compared with != on the nested objects, so a new instance counts as a change unless
        // those types define equals.
        val isMiniGameChange = oldBean?.mini_game != bean?.mini_game || oldBean?.sud_game != bean?.sud_game
        HFLog.d(TAG, "updateMicHost, uidChange(${!isUserNoChange}), avatarFrameChange($isAvatarBorderChange)," +
                " muteChange($isSoundChange), micCharmChange($isCharmNumChange), volumeChange($isVolumeChange)")

        if (isAliasChange) {
            val alias = bean?.alias ?: ""
            // An empty or null alias means a vacant host seat. The host badge still shows, and the
            // name tap listener is removed.
            if (alias.isNotEmpty()) {
                binding.micHost.tvHostIcon.isVisible = true
                binding.micHost.tvMicAlias.isVisible = true
                binding.micHost.tvMicAlias.setTextColor(Color.WHITE)
                ColorfulNickNameShowUtils.showColorfulNickName(binding.micHost.tvMicAlias, alias, bean?.cnInfo, Color.parseColor("#FFFFFF"))
                binding.micHost.tvMicAlias.setOnClickListener { view ->
                    Tracker.onClick(view)
                    // The tap is ignored if the captured uid is null or empty.
                    bean?.uid?.let { uid ->
                        if (uid.isNotEmpty()) {
                            HFBus.getInstance().postEvent(ShowUserInfoCardEvent(uid))
                        }
                    }
                }
            } else {
                binding.micHost.tvHostIcon.isVisible = true
                binding.micHost.tvMicAlias.isVisible = true
                binding.micHost.tvMicAlias.text = "虚位以待"
                binding.micHost.tvMicAlias.setTextColor(
                    if (isNormalRoomMode()) {
                        Color.WHITE
                    } else {
                        Color.parseColor("#B3FFFFFF")
                    }
                )
                binding.micHost.tvMicAlias.setOnClickListener(null)
            }
        }

        if (!isUserNoChange) {
            binding.micHost.ivMicHead.run {
                // The hat game mode uses its own empty-seat placeholder.
                if (gameType == RoomTypeHelper.gameModeHat) {
                    placeholder(R.drawable.voice_room_holder_hat)
                } else {
                    placeholder(R.drawable.radio_seat_empty_sofa_normal)
                }
                setImageURI(bean?.picuser ?: "")
                setOnClickListener { view ->
                    Tracker.onClick(view)
                    val uid = bean?.uid
                    if (uid.isNullOrEmpty()) {
                        // Tapping an empty host avatar requests seat 99, the host seat.
                        HFBus.getInstance().postEvent(RadioMakeVoiceRequestEvent("", "99"))
                    } else {
                        HFBus.getInstance().postEvent(ShowUserInfoCardEvent(uid))
                    }
                }
            }
        }
        if (!isUserNoChange || isAvatarBorderChange) {
            binding.micHost.lottieDynamicHeadFrame.setAvatarFrameSizeDp(6, 76, 76)
            bindRadioAvatarFrame(binding.micHost.lottieDynamicHeadFrame, bean, binding.micHost.ivUserPicBorder)
        }

        if (!isUserNoChange || isSoundChange) {
            binding.micHost.ivMicMute.run {
                if (gameType == RoomTypeHelper.gameModeNormal) {
                    isVisible = bean?.sound == "0"
                    setImageResource(R.drawable.radio_close)
                } else {
                    if (bean?.uid != null && bean.uid == UserInfoUtils.getLoginUid()) {
                        isVisible = true
                        if (bean.sound == "0") {
                            setImageResource(R.drawable.radio_close)
                        } else {
                            setImageResource(R.drawable.radio_open)
                        }
                    } else {
                        isVisible = bean?.sound == "0"
                    }
                }
                setOnClickListener { view ->
                    Tracker.onClick(view)
                    HFBus.getInstance().postEvent(SendVoiceChangeSoundEvent(bean?.seat, if (bean?.sound == "0") "1" else "0", bean?.uid, bean?.picuser, bean?.alias ?: ""))
                }
            }
        }
        if (!isUserNoChange || isCharmNumChange) {
            binding.micHost.tvMicCharm.run {
                val charm = bean?.charm
                if (!charm.isNullOrEmpty()) {
                    isVisible = true
                    binding.micHost.micCharmContainer.isVisible = true
                    text = getContributionNum(charm)
                } else {
                    if (isNormalRoomMode()) {
                        isVisible = true
                        binding.micHost.micCharmContainer.isVisible = true
                        text = resources.getString(com.hf.baselib.R.string.room_seat_first_gift_zero)
                    } else {
                        isVisible = false
                        binding.micHost.micCharmContainer.isVisible = false
                    }
                }
            }
        }

        // The halo is paused rather than cancelled when speaking stops, and a resume picks it up
        // again. Without a bean the default ripple animation is loaded.
        val isSpeaking = viewModel.isSeatSpeaking(bean?.seat, bean?.uid)
        binding.micHost.circleView.run {
            if (isSpeaking) {
                if (hasLoadUrl) {
                    resumeAnimation()
                } else {
                    loadLottie(bean?.let { resolveMicHaloLottieUrl(it) } ?: UrlUtils.getStaticLottie("radio_mic_ripple_lottie.zip"), -1)
                }
                isVisible = true
            } else {
                pauseAnimation()
                isInvisible = true
            }
        }
        if (isMiniGameChange) {
            binding.micHost.ivMiniGame.run {
                // A sud_game entry takes priority. Its label image shows when the label is
                // non-empty, and otherwise the icon is hidden even if mini_game has a label.
                if (bean?.sud_game != null){
                    if (!bean.sud_game?.label.isNullOrEmpty()) {
                        setImageURI(bean.sud_game?.label)
                        isVisible = true
                    } else {
                        isVisible = false
                    }
                } else if (bean != null) {
                    bean.mini_game?.let { gameBean ->
                        if (!gameBean.label.isNullOrEmpty() && gameBean.label!!.isNotEmpty()) {
                            setImageURI(gameBean.label)
                            isVisible = true
                        } else {
                            isVisible = false
                        }
                    } ?: run {
                        isVisible = false
                    }
                } else {
                    isVisible = false
                }
                setOnClickListener { view ->
                    Tracker.onClick(view)
                    // Posts the captured bean together with its uid so the receiver knows which
                    // game icon on which host was tapped.
                    HFBus.getInstance().postEvent(ClickMiniGameIconEvent(bean?.uid, bean))
                }
            }
        }
        // Stores a clone as the baseline. A null bean stores null, so the next call is treated as
        // a user change.
        this.micHostBean = bean?.clone() as RadioMICListBean.RadioMICContentBean?
    }

    /**
     * Shows the host's live message from messageSpans, if there is one. While no host snapshot
     * exists, it returns without touching the bubble.
     */
    fun updateHostMessage() {
        val hostBean = micHostBean ?: return
        val hostMessage = messageSpans[hostBean.uid]
        if (hostMessage != null && hostMessage.isNotEmpty()) {
            binding.hostMsg.text = hostMessage
            binding.hostMsg.isVisible = true
        } else {
            binding.hostMsg.text = ""
            binding.hostMsg.isInvisible = true
        }
    }

    /**
     * Turns an incoming room chat line into a bubble above the sender's seat. The sender is looked
     * up by fid first in the grid mic list and then as the boss. Senders not on any mic are
     * ignored.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun handleRoomMsg(roomMsg: RoomMsgBean) {
        val roomUid = roomMsg.fid
        val micBean = viewModel.micList.value?.find { it.uid == roomUid } ?: if (viewModel.bossMicBean?.uid == roomUid) {
            viewModel.bossMicBean
        } else {
            null
        }
        micBean?.let {
            val msgStr = Html2TextUtil.convertHtmlToText(roomMsg.content)
            val message = PhoneEmotionParser.getInstance().addEmotionsSpans(msgStr)
            // The older hide timer is cancelled before the text is replaced, so a quick second
            // message is not cleared by the first message's timer.
            messageJobs[roomUid]?.cancel()
            messageSpans[roomUid!!] = message
            updateHostMessage()
            updateBossMessage()
            // The whole bubble grid is refreshed because the delegate reads messageSpans by uid
            // and does not track which index changed.
            binding.msgRecyclerview.adapter?.notifyDataSetChanged()
            // Seat messages disappear after three seconds
            messageJobs[roomUid] = lifecycleScope.launch {
                // After three seconds both map entries are removed and every bubble view is
                // rebound, so this uid's bubble disappears while any others stay.
                delay(3000)
                messageSpans.remove(roomUid)
                messageJobs.remove(roomUid)
                binding.msgRecyclerview.adapter?.notifyDataSetChanged()
                updateHostMessage()
                updateBossMessage()
            }
        }
    }

    /**
     * Splits the incoming list into the host seat and the grid seats. The grid is patched in place
     * when the seat count is unchanged, and rebuilt when it differs.
     */
    override fun updateMicList(micList: List<RadioMICListBean.RadioMICContentBean>) {
        for (bean in micList) {
            HFLog.d(TAG, "${bean.alias} -- ${bean.seat} -- ${bean.uid}-- ${bean.picuser} -- ${bean.avatar_border}")
        }
        // The first entry is the host seat, the rest fill the seat grid
        updateHostMic(micList[0])
        // Run again after the host changes, so a message the new host sent earlier shows at once.
        updateHostMessage()
        val newSeats = ArrayList<RadioMICListBean.RadioMICContentBean>()
        for (bean in micList.subList(1, micList.size)) {
            // Grid entries are stored as clones, so the next call compares against values this
            // list owns.
            newSeats.add(bean.clone() as RadioMICListBean.RadioMICContentBean)
        }
        // A different count means the indices no longer line up, so both grids are reset
        // completely.
        if (seatListData.size != newSeats.size) {
            seatListData.clear()
            seatListData.addAll(newSeats)
            binding.recyclerview.adapter?.notifyDataSetChanged()
            binding.msgRecyclerview.adapter?.notifyDataSetChanged()
        } else {
            for (i in 0 until newSeats.size) {
                val oldSeat = seatListData[i]
                val newSeat = newSeats[i]
                // Each index is diffed on its own. Example: same uid, only charm changed, so the
                // seat item gets a payload update if hasViewChanges, and the bubble item is
                // rebound because charmChanged is set.
                val payload = buildRadioSeatPayload(oldSeat, newSeat)
                val isSameUser = oldSeat.uid == newSeat.uid
                seatListData[i] = newSeat
                if (payload.hasViewChanges) {
                    binding.recyclerview.adapter?.notifyItemChanged(i, payload)
                }
                // The bubble item depends on who sits there and on the charm, so it is only
                // rebound when one of them changes.
                if (!isSameUser || payload.charmChanged) {
                    binding.msgRecyclerview.adapter?.notifyItemChanged(i)
                }
            }
        }
        scheduleRelationLineRefresh()
    }

    /**
     * Acts only on a real change in size, and then rebuilds both grid layouts for the new column
     * count.
     */
    override fun seatSizeChanged(newSize: Int) {
        HFLog.d(TAG, "seatSizeChanged $newSize -- $seatSize")
        if (seatSize != newSize) {
            seatSize = newSize
            updateLayoutManager()
            scheduleRelationLineRefresh()
        }
    }

    /**
     * Each read builds a new GridItemDecoration with 4 passed to its builder. initView adds one to
     * each grid.
     */
    val itemDecoration: RecyclerView.ItemDecoration
        get() = GridItemDecoration(GridItemDecoration.ItemDecorationBuilder(4))

    /**
     * The invite popup needs two things: the hook allows it, and the current user is on a mic.
     */
    fun canInviteSeat(): Boolean {
        if (isInviteSeatPopupEnabled().not()) return false
        return viewModel.isMyselfOnMic()
    }

    /**
     * Subclasses can return false to turn off the invite popup on empty seats everywhere in this
     * fragment.
     */
    open fun isInviteSeatPopupEnabled(): Boolean = true

    /**
     * Returns the window rectangle of the avatar for a uid, searching the host first, then the
     * boss when shown, then the grid. Returns null for an empty uid, an unknown uid, an item that
     * is not laid out, or a view with zero size.
     */
    override fun getSeatRectByUid(uid: String?): Rect? {
        if (uid.isNullOrEmpty()) return null
        val targetView: View = when {
            uid == micHostBean?.uid -> binding.micHost.ivMicHead
            binding.micBossContainer.isShown && uid == bossMicBean?.uid -> binding.micBoss.ivMicHead
            else -> {
                // For a grid seat the item's avatar is preferred, with the item root used when the
                // avatar id is missing.
                val index = seatListData.indexOfFirst { it.uid == uid }
                if (index < 0) return null
                binding.recyclerview.layoutManager?.findViewByPosition(index)
                    ?.findViewById<View>(R.id.iv_mic_head) ?: binding.recyclerview.layoutManager?.findViewByPosition(index)
            }
        } ?: return null
        if (targetView.width <= 0 || targetView.height <= 0) return null
        val location = IntArray(2)
        targetView.getLocationInWindow(location)
        return Rect(location[0], location[1], location[0] + targetView.width, location[1] + targetView.height)
    }

    // Seat 99 is the host seat, 88 the boss seat, 1..n the grid seats
    fun getSeatView(seat: Int): View? {
        // Grid seat numbers map to adapter positions by subtracting one, so seat 3 is position 2.
        // The result is null when that item is not currently laid out.
        return when {
            seat == RadioMICListBean.COMPERE_SEAT -> binding.micHost.ivMicHead
            seat == RadioMICListBean.BOSS_SEAT -> if (binding.micBossContainer.isShown) binding.micBoss.ivMicHead else null
            seat in 1..seatListData.size ->
                binding.recyclerview.layoutManager
                    ?.findViewByPosition(seat - 1)
                    ?.findViewById<View>(R.id.iv_mic_head)
            else -> null
        }
    }

    /**
     * Clears the overlay first, so stale icons vanish even when nothing is drawn now. It then
     * places one icon at the midpoint of each valid pair of seats. A pair is skipped if either
     * seat's occupant changed or its avatar is not measurable.
     */
    fun refreshRelationLines() {
        val overlay = binding.relationLineOverlay
        overlay.removeAllViews()
        if (gameType != RoomTypeHelper.gameModeNormal || relationLines.isEmpty()) return
        relationLines.forEach { relation ->
            if (!isRelationPairValid(relation.fromSeat, relation.toSeat)) return@forEach
            // Guards against relation data that is older than the current seating.
            if (!isSeatUidMatch(relation.fromSeat, relation.fromUid) ||
                !isSeatUidMatch(relation.toSeat, relation.toUid)
            ) return@forEach

            val fromView = getSeatView(relation.fromSeat) ?: return@forEach
            val toView = getSeatView(relation.toSeat) ?: return@forEach
            val fromCenter = getAvatarCenter(fromView) ?: return@forEach
            val toCenter = getAvatarCenter(toView) ?: return@forEach

            val iconRes = getRelationIcon(relation.relationType) ?: return@forEach
            val iconWidth = dpToPx(52)
            val iconHeight = dpToPx(24)
            // Example with density 2: centres at (100, 200) and (300, 200) give a midpoint of
            // (200, 200), lifted 28 px to y 172. A 104 by 48 px icon then gets leftMargin 148 and
            // topMargin 148.
            val centerX = (fromCenter.first + toCenter.first) / 2f
            val centerY = (fromCenter.second + toCenter.second) / 2f - dpToPx(14)
            val icon = ImageView(requireContext()).apply {
                setImageResource(iconRes)
                scaleType = ImageView.ScaleType.FIT_XY
                isClickable = false
                isFocusable = false
                importantForAccessibility = ImageView.IMPORTANT_FOR_ACCESSIBILITY_NO
            }
            val params = FrameLayout.LayoutParams(iconWidth, iconHeight).apply {
                leftMargin = (centerX - iconWidth / 2f).toInt()
                topMargin = (centerY - iconHeight / 2f).toInt()
            }
            overlay.addView(icon, params)
        }
    }

    /**
     * Returns the avatar centre in overlay coordinates, by subtracting the overlay's window
     * position from the avatar's. Returns null when the avatar is hidden or not yet measured.
     */
    fun getAvatarCenter(avatar: View): Pair<Float, Float>? {
        if (!avatar.isShown || avatar.width <= 0 || avatar.height <= 0) return null
        val avatarLocation = IntArray(2)
        val overlayLocation = IntArray(2)
        avatar.getLocationInWindow(avatarLocation)
        binding.relationLineOverlay.getLocationInWindow(overlayLocation)
        val centerX = avatarLocation[0] - overlayLocation[0] + avatar.width / 2f
        val centerY = avatarLocation[1] - overlayLocation[1] + avatar.height / 2f
        return centerX to centerY
    }

    /**
     * Order-independent check. The boss and host pair is accepted, and so are neighbours within
     * seats 1 to 4 and within seats 5 to 8. For example (2, 3) passes, while (4, 5) fails because
     * 4 lies outside both ranges.
     */
    fun isRelationPairValid(fromSeat: Int, toSeat: Int): Boolean {
        val minSeat = minOf(fromSeat, toSeat)
        val maxSeat = maxOf(fromSeat, toSeat)
        if (minSeat == RadioMICListBean.BOSS_SEAT && maxSeat == RadioMICListBean.COMPERE_SEAT) return true
        if (minSeat in 1 until 4 && maxSeat == minSeat + 1) return true
        if (minSeat in 5 until 8 && maxSeat == minSeat + 1) return true
        return false
    }

    /**
     * Resolves the seat's current uid from the host snapshot, the boss snapshot or the grid list.
     * An empty seat never matches. An expected uid of zero or less accepts any occupant, and
     * otherwise the uid is compared as a decimal string.
     */
    fun isSeatUidMatch(seat: Int, expectedUid: Long): Boolean {
        val seatUid = when {
            seat == RadioMICListBean.COMPERE_SEAT -> micHostBean?.uid
            seat == RadioMICListBean.BOSS_SEAT -> bossMicBean?.uid
            seat in 1..seatListData.size -> seatListData[seat - 1].uid
            else -> null
        }
        if (seatUid.isNullOrEmpty()) return false
        return expectedUid <= 0L || seatUid == expectedUid.toString()
    }

    /**
     * Maps the relation type to an icon. Unknown types return null, and refreshRelationLines skips
     * them.
     */
    fun getRelationIcon(relationType: Int): Int? {
        return when (relationType) {
            1 -> R.drawable.radio_relation_line_cp
            2 -> R.drawable.radio_relation_line_friend
            3 -> R.drawable.radio_relation_line_buddy
            4 -> R.drawable.radio_relation_line_brother
            else -> null
        }
    }

    /**
     * Removing the pending callback before posting merges several requests in one frame into a
     * single refresh. That refresh runs after the current layout pass.
     */
    fun scheduleRelationLineRefresh() {
        if (view == null) return
        binding.relationLineOverlay.removeCallbacks(relationLineRefresher)
        binding.relationLineOverlay.post(relationLineRefresher)
    }

    /**
     * Rounds to the nearest pixel. For example, 52 dp at density 2.75 gives 143 + 0.5, which is
     * 143 px.
     */
    private fun dpToPx(value: Int): Int {
        return (value * resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * Picks the number of columns from seatSize, for example 6 seats give 3 columns in 2 rows. Any
     * size not listed gets 1 column. Each grid gets its own GridLayoutManager because a
     * LayoutManager can be attached to only one RecyclerView. It then fixes the vertical container
     * layout.
     */
    fun updateLayoutManager() {
        spanCount = when (seatSize) {
            2 -> 2
            4 -> 4
            6 -> 3
            8 -> 4
            else -> 1
        }
        // The bubble delegate may not exist yet on the first call from initView. In that case it
        // picks up spanCount through its constructor instead.
        micNormalMsgDelegateV2?.let {
            it.spanCount = spanCount
        }
        val layoutManager = GridLayoutManager(requireContext(), spanCount)
        val layoutManager2 = GridLayoutManager(requireContext(), spanCount)
        binding.recyclerview.layoutManager = layoutManager
        binding.msgRecyclerview.layoutManager = layoutManager2
        binding.rootContainer.orientation = LinearLayout.VERTICAL
        binding.micHostContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        (binding.micHostContainer.layoutParams as LinearLayout.LayoutParams).weight = 0f
        binding.rvContainer.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        binding.rvContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        (binding.rvContainer.layoutParams as LinearLayout.LayoutParams).weight = 0f
        // A personal radio hides both grids and shows only the host and boss area.
        binding.rvContainer.isVisible = !isPersonalRadio
    }

    /**
     * True only for the normal game mode in a room that is not a personal radio. This decides
     * legacy layouts, clipping, dimmed labels and the zero-charm text.
     */
    fun isNormalRoomMode(): Boolean {
        return gameType == RoomTypeHelper.gameModeNormal && !isPersonalRadio
    }

    /**
     * Swaps the host and boss mic views for their legacy layouts. onCreateView does this before
     * the binding is created.
     */
    fun replaceLegacyMicLayouts(root: View, inflater: LayoutInflater) {
        replaceViewLayout(root, inflater, R.id.mic_host, R.layout.item_radio_love_mic_host_v2_legacy)
        replaceViewLayout(root, inflater, R.id.mic_boss, R.layout.item_radio_love_mic_boss_v2_legacy)
    }

    /**
     * Keeps the original id and child index, so the binding and the parent's order still find the
     * new view where the old one was. Inflating with the parent but without attaching gives it
     * layout params of the parent's type. It does nothing if the id or the parent is missing.
     */
    fun replaceViewLayout(root: View, inflater: LayoutInflater, viewId: Int, layoutId: Int) {
        val oldView = root.findViewById<View>(viewId) ?: return
        val parent = oldView.parent as? ViewGroup ?: return
        val index = parent.indexOfChild(oldView)
        parent.removeViewAt(index)
        val newView = inflater.inflate(layoutId, parent, false).apply {
            id = viewId
        }
        parent.addView(newView, index)
    }

    /**
     * Drops a pending relation-line refresh so it cannot run against a destroyed view.
     */
    override fun onDestroyView() {
        binding.relationLineOverlay.removeCallbacks(relationLineRefresher)
        super.onDestroyView()
    }

    /**
     * Chooses the layout variant before binding. isNormalRoomMode depends on gameType and
     * isPersonalRadio, so both must be set before the view is created.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val freshBinding = FragmentRadioSeatNormalV2Binding.inflate(inflater)
        val root = freshBinding.root
        if (!isNormalRoomMode()) {
            // The fresh binding still points at the removed host and boss views, so binding again
            // from the root makes it resolve the replacement views.
            replaceLegacyMicLayouts(root, inflater)
            binding = FragmentRadioSeatNormalV2Binding.bind(root)
        } else {
            binding = freshBinding
        }
        return binding.root
    }
}
