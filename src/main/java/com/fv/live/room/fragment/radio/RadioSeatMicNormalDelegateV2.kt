/*
 * Renders one microphone seat in a voice room's seat grid and turns taps on it into room events.
 * convert binds the whole cell: avatar, frame, name, seat number, then mute, charm, speaking halo,
 * hat and mini-game badges. itemUpdate rebinds only the parts named by RadioSeatPayload flags, and
 * falls back to convert when fullBind is set. The speaking halo can be deferred through a Runnable
 * kept in the view's tag_volume_runnable tag, so each rebind first cancels any pending one. Click
 * handlers live in the companion object and post events on HFBus after logging statistics.
 */
package com.fv.live.room.fragment.radio

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.v6.sixrooms.v6library.statistic.V6StatisticProxy
import cn.v6.sixrooms.volcanoengine.event.RoomStatisticEvents
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.R
import com.fv.live.room.bean.RadioMICListBean
import com.fv.live.room.bean.RadioMakeVoiceRequestEvent
import com.fv.live.room.event.ClickMiniGameIconEvent
import com.fv.live.room.event.SendVoiceChangeSoundEvent
import com.fv.live.room.util.bindRadioAvatarFrame
import com.fv.live.room.util.resolveMicHaloLottieUrl
import com.fv.live.room.util.RoomTypeHelper
import com.fv.live.room.widget.RadioSiteLottieView
import com.hf.baselib.event.ShowUserInfoCardEvent
import com.hf.baselib.recyclerview.base.PartItemViewDelegate
import com.hf.baselib.recyclerview.base.ViewHolder
import com.hf.baselib.utils.CharacterUtils
import com.hf.baselib.utils.ColorfulNickNameShowUtils
import com.hf.baselib.utils.UrlUtils
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.imageload.HFImageView
import com.hf.sdk.func.communication.bus.HFBus

/**
 * The optional callbacks decide behaviour: a null soundDelayProvider means a delay of 0, so the
 * halo is applied at once; a null isSeatSpeakingProvider means the seat never counts as speaking;
 * a null canManageSeat means an empty-seat tap posts a mic request instead of opening seat
 * operations.
 */
class RadioSeatMicNormalDelegateV2 (
    private val gameType: String,
    private val useNewUi: Boolean,
    private val soundDelayProvider: (() -> Long)? = null,
    private val canManageSeat: (() -> Boolean)? = null,
    private val onShowSeatOperation: ((String, View) -> Unit)? = null,
    private val isSeatSpeakingProvider: ((seat: String?, uid: String?) -> Boolean)? = null
) : PartItemViewDelegate<RadioMICListBean.RadioMICContentBean> {

    /**
     * Accepts every non-negative position, so this delegate claims every seat item it is asked
     * about.
     */
    override fun isForViewType(item: RadioMICListBean.RadioMICContentBean?, position: Int): Boolean {
        return position >= 0
    }

    /**
     * Every view property set here is set on both branches, because recycled holders keep whatever
     * the previous seat left behind.
     */
    override fun convert(holder: ViewHolder?, bean: RadioMICListBean.RadioMICContentBean?, position: Int) {
        HFLog.d("RadioSeatMicNormalDelegate", "$position --- bean : $bean")
        holder?.let {
            // 麦位头像
            it.getView<HFImageView>(R.id.iv_mic_head)?.let { ivHead ->
                // 头像占位图
                if (gameType == RoomTypeHelper.gameModeHat) {
                    ivHead.placeholder(R.drawable.voice_room_holder_hat)
                } else {
                    ivHead.placeholder(R.drawable.radio_seat_empty_sofa_normal)
                }
                // An empty seat has no picuser, so an empty URI is passed and only the placeholder
                // chosen above shows.
                ivHead.setImageURI(bean?.picuser ?: "")
                // The companion-object handler is static, so the delegate is passed in to reach
                // canManageSeat and onShowSeatOperation.
                ivHead.setOnClickListener { onHeadClick(bean, position, this, ivHead, it) }
            }
            val ivBorder = it.getView<HFImageView>(R.id.iv_user_pic_border)
            it.getView<RadioSiteLottieView>(R.id.lottie_dynamic_head_frame).let { lottieFrame ->
                lottieFrame.setAvatarFrameSizeDp(6, 76, 76)
                bindRadioAvatarFrame(lottieFrame, bean, ivBorder)
            }
            // 麦位昵称文本及其样式
            it.getView<TextView>(R.id.tv_mic_alias)?.let { tvName ->
                val alias = bean?.alias ?: ""
                // A non-empty alias means the seat is occupied; only then does the name open the
                // user card.
                if (alias.isNotEmpty()) {
                    tvName.setTextColor(Color.WHITE)
                    ColorfulNickNameShowUtils.showColorfulNickName(
                        tvName,
                        alias,
                        bean?.cnInfo,
                        Color.WHITE
                    )
                    tvName.setOnClickListener {
                        onNameClick(bean, it)
                    }
                } else {
                    // An empty seat shows its 1-based number, e.g. position 0 shows "1号麦"; the
                    // drawables and click listener are cleared so a view that last showed an
                    // occupied seat drops them.
                    tvName.text = "${position + 1}号麦"
                    // The legacy UI uses white at alpha 0xB3, a translucent white, for empty-seat
                    // labels.
                    tvName.setTextColor(if (isNewUi()) Color.WHITE else Color.parseColor("#B3FFFFFF"))
                    tvName.setCompoundDrawables(null, null, null, null)
                    tvName.setOnClickListener(null)
                }
                tvName.visibility = View.VISIBLE
            }
            // 麦位号图片
            it.getView<ImageView>(R.id.iv_mic_num).let { ivMicNum ->
                if (isNewUi()) {
                    ivMicNum.visibility = View.GONE
                } else {
                    // The number badge shows only for occupied seats in the legacy UI;
                    // getSeatPositionRes gets position + 1, so the first seat maps to drawable 1.
                    if (bean != null && bean.alias.orEmpty().isNotEmpty()) {
                        ivMicNum.setImageResource(getSeatPositionRes(position + 1))
                        ivMicNum.alpha = 1.0f
                        ivMicNum.visibility = View.VISIBLE
                    } else {
                        ivMicNum.visibility = View.GONE
                    }
                }
            }
            it.getView<TextView>(R.id.tv_host_icon)
            // The partial binders below are also called alone from itemUpdate, so each sets
            // visibility on both of its branches.
            bindMute(it, bean)
            bindCharm(it, bean)
            bindVolumeHalo(it, bean)
            bindHatKing(it, bean)
            bindMiniGame(it, bean)
        }
    }

    /**
     * With no charm, the new UI shows a zero text from resources, while the legacy UI hides the
     * charm container and text.
     */
    fun bindCharm(holder: ViewHolder, bean: RadioMICListBean.RadioMICContentBean?) {
        holder.getView<TextView>(R.id.tv_mic_charm)?.let { tvCharm ->
            // 有魅力值时正常显示
            if (bean?.charm?.isNotEmpty() == true) {
                tvCharm.visibility = View.VISIBLE
                holder.getView<View>(R.id.mic_charm_container)?.visibility = View.VISIBLE
                val charText = getContributionNum(bean.charm)
                tvCharm.text = charText
            } else {
                if (isNewUi()) {
                    holder.getView<View>(R.id.mic_charm_container)
                        ?.visibility = View.VISIBLE
                    tvCharm.visibility = View.VISIBLE
                    tvCharm.text = tvCharm.resources.getString(com.hf.baselib.R.string.room_seat_first_gift_zero)
                } else {
                    holder.getView<View>(R.id.mic_charm_container)
                        ?.visibility = View.GONE
                    tvCharm.visibility = View.GONE
                }
            }
        }
    }

    fun bindHatKing(holder: ViewHolder, bean: RadioMICListBean.RadioMICContentBean?) {
        holder.getView<HFImageView>(R.id.iv_hat_king)?.let { ivHatKing ->
            val hatUrl = bean?.hatKingHatUrl
            if (!hatUrl.isNullOrEmpty()) {
                ivHatKing.setImageURI(hatUrl)
                ivHatKing.visibility = View.VISIBLE
            } else {
                ivHatKing.visibility = View.GONE
            }
        }
    }

    /**
     * Formats a charm value in units of ten thousand, truncating to one decimal digit. Example:
     * "123456" gives 123456 / 10000 = 12 and 3456 / 1000 = 3, so "12.3w"; "9999" is returned
     * unchanged, and text that CharacterUtils.isNumber rejects gives "0".
     */
    fun getContributionNum(num: String): String {
        if (CharacterUtils.isNumber(num)) {
            val value = num.toInt()
            if (value >= 10000) {
                val textInt = value / 10000
                val textDec = value % 10000 / 1000
                return String.format("%s.%sw", textInt, textDec)
            }
            return num
        }
        return "0"
    }

    /**
     * sud_game wins whenever it is non-null, even when its label is empty; then the icon is hidden
     * and mini_game is not consulted.
     */
    fun bindMiniGame(holder: ViewHolder, bean: RadioMICListBean.RadioMICContentBean?) {
        holder.getView<HFImageView>(R.id.iv_mini_game)?.let { ivMiniGame ->
            val mini_game = bean?.mini_game
            val sud_game = bean?.sud_game
            HFLog.d("RadioSeatMicNormalDelegateMini_game", "miniGame=$mini_game, sudGame=$sud_game")
            // 优先用 sud_game，没有再用 mini_game
            if (sud_game != null) {
                val label = sud_game.label
                if (!label.isNullOrEmpty()) {
                    ivMiniGame.setImageURI(label)
                    ivMiniGame.visibility = View.VISIBLE
                } else {
                    ivMiniGame.visibility = View.GONE
                }
            } else {
                val label = mini_game?.label
                if (!label.isNullOrEmpty()) {
                    ivMiniGame.setImageURI(label)
                    ivMiniGame.visibility = View.VISIBLE
                } else {
                    ivMiniGame.visibility = View.GONE
                }
            }
            // The listener is set even when the icon is hidden, and it passes the bean as bound
            // here.
            ivMiniGame.setOnClickListener { view ->
                onMiniGameIconClick(bean, view)
            }
        }
    }

    /**
     * A sound value of "0" means the mic is closed. Normal mode shows the icon only for closed
     * mics; other modes also show it on the logged-in user's own seat so they can toggle it.
     */
    fun bindMute(holder: ViewHolder, bean: RadioMICListBean.RadioMICContentBean?) {
        holder.getView<ImageView>(R.id.iv_mic_mute)?.let { ivMic ->
            ivMic.visibility = when (gameType) {
                RoomTypeHelper.gameModeNormal -> {
                    if (bean?.sound == "0") View.VISIBLE else View.GONE
                }

                else -> {
                    // 自己的麦位或已关麦时显示
                    if (bean?.uid == UserInfoUtils.loginUid || bean?.sound == "0") View.VISIBLE else View.GONE
                }
            }
            ivMic.setImageResource(if (bean?.sound == "0") R.drawable.radio_close else R.drawable.radio_open)
            ivMic.setOnClickListener {
                onMuteClick(bean, it)
            }
        }
    }

    /**
     * The speaking state is read now and captured by the Runnable, so a delayed halo reflects the
     * state at bind time, not at run time.
     */
    fun bindVolumeHalo(holder: ViewHolder, bean: RadioMICListBean.RadioMICContentBean?) {
        holder.getView<RadioSiteLottieView>(R.id.circle_view)?.let { ivVoice ->
            val delay = soundDelayProvider?.invoke() ?: 0L
            val shouldShow = isSeatSpeakingProvider?.invoke(bean?.seat, bean?.uid) ?: false
            (ivVoice.getTag(R.id.tag_volume_runnable) as? Runnable)?.let { ivVoice.removeCallbacks(it) }
            if (delay > 0) {
                val runnable = Runnable {
                    applyMicHalo(shouldShow, bean, ivVoice)
                }
                ivVoice.setTag(R.id.tag_volume_runnable, runnable)
                // The Runnable is stored in the tag first so the next bind can find and cancel it.
                ivVoice.postDelayed(runnable, delay)
            } else {
                // The tag is cleared on the immediate path, so a later bind finds no Runnable to
                // cancel.
                ivVoice.setTag(R.id.tag_volume_runnable, null)
                if (shouldShow) {
                    val ringUrl = bean?.let { resolveMicHaloLottieUrl(it) }
                        ?: UrlUtils.getStaticLottie("radio_mic_ripple_lottie.zip")
                    // The view's plain tag holds the last loaded halo URL; if the same URL is
                    // already loaded, the animation is replayed instead of reloaded.
                    if (ivVoice.hasLoadUrl && ringUrl == ivVoice.tag) {
                        ivVoice.playAnimation()
                    } else {
                        ivVoice.loadLottie(ringUrl, -1)
                        ivVoice.tag = ringUrl
                    }
                    ivVoice.visibility = View.VISIBLE
                } else {
                    // This immediate path only hides the view; applyMicHalo, used when a delay is
                    // set, also cancels the animation.
                    ivVoice.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Payloads combine by union: several queued RadioSeatPayload objects each add their flagged
     * parts.
     */
    override fun itemUpdate(
        holder: ViewHolder,
        t: RadioMICListBean.RadioMICContentBean?,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        val partials = payloads.filterIsInstance<RadioSeatPayload>()
        // fullBind outranks every other flag and returns early, because convert already rebinds
        // every part.
        if (partials.isNotEmpty() && partials.any { it.fullBind }) {
            convert(holder, t, position)
            return
        }

        if (partials.isNotEmpty()) {
            // A sound change rebinds the halo too, not just the mute icon.
            if (partials.any { it.soundChanged }) {
                bindMute(holder, t)
                bindVolumeHalo(holder, t)
            }
            if (partials.any { it.charmChanged }) {
                bindCharm(holder, t)
            }
            if (partials.any { it.miniGameChanged }) {
                bindMiniGame(holder, t)
            }
            if (partials.any { it.hatKingChanged }) {
                bindHatKing(holder, t)
            }
        }

        // Speaking changes arrive either as this string payload or as a speakingChanged flag. The
        // halo may be bound twice in one update, but each bind cancels the previous pending
        // Runnable, so at most one remains posted.
        val speakingPayload = payloads.contains("payload_seat_speaking")
        if (speakingPayload || partials.any { it.speakingChanged }) {
            bindVolumeHalo(holder, t)
        }
    }

    private fun isNewUi(): Boolean = useNewUi

    /**
     * Stops the head-frame and halo animations when the holder is recycled.
     */
    override fun onViewRecycler(holder: ViewHolder?) {
        super.onViewRecycler(holder)
        holder?.getView<RadioSiteLottieView>(R.id.lottie_dynamic_head_frame)?.cancelAnimation()
        holder?.getView<RadioSiteLottieView>(R.id.circle_view)?.cancelAnimation()
    }

    override fun onViewHolderCreate(holder: ViewHolder?, itemView: View?) {
    }

    /**
     * Both layouts must carry the same view ids, since every binder looks views up by id.
     */
    override fun getItemViewLayoutId(): Int {
        return if (isNewUi()) {
            R.layout.item_radio_love_mic_normal
        } else {
            R.layout.item_radio_love_mic_normal_legacy
        }
    }

    /**
     * 获取麦位号图片资源
     */
    fun getSeatPositionRes(position: Int): Int {
        // Only seats 1 to 8 have badges; any other number returns 0.
        return when (position) {
            1 -> R.drawable.radio_site_position_1
            2 -> R.drawable.radio_site_position_2
            3 -> R.drawable.radio_site_position_3
            4 -> R.drawable.radio_site_position_4
            5 -> R.drawable.radio_site_position_5
            6 -> R.drawable.radio_site_position_6
            7 -> R.drawable.radio_site_position_7
            8 -> R.drawable.radio_site_position_8
            else -> 0
        }
    }

    companion object {
        /** 延迟任务中根据是否说话显示或隐藏麦位光环 */
        private fun applyMicHalo(
            shouldShow: Boolean,
            bean: RadioMICListBean.RadioMICContentBean?,
            lav: RadioSiteLottieView,
        ) {
            // The same URL-reuse rule as the immediate path in bindVolumeHalo; without a bean, or
            // when resolveMicHaloLottieUrl gives null, the default ripple animation is used.
            if (shouldShow) {
                val ringUrl = bean?.let { resolveMicHaloLottieUrl(it) }
                    ?: UrlUtils.getStaticLottie("radio_mic_ripple_lottie.zip")
                if (lav.hasLoadUrl && ringUrl == lav.tag) {
                    lav.playAnimation()
                } else {
                    lav.loadLottie(ringUrl, -1)
                    lav.tag = ringUrl
                }
                lav.visibility = View.VISIBLE
            } else {
                lav.visibility = View.GONE
                // Hiding also cancels the animation so it does not keep running while the view is
                // gone.
                lav.cancelAnimation()
            }
        }

        private fun onMuteClick(bean: RadioMICListBean.RadioMICContentBean?, view: View) {
            Tracker.onClick(view)
            V6StatisticProxy.sendV6StatisticsEvent(
                RoomStatisticEvents.roomSeatMuteClickEvent(
                    bean?.rid, bean?.uid
                )
            )
            // 切换开关麦状态
            val mute = if (bean?.sound == "0") "1" else "0"
            // The event carries the toggled value: a seat whose sound is "0" requests "1", and any
            // other value, including null, requests "0".
            HFBus.getInstance().postEvent(
                SendVoiceChangeSoundEvent(
                    bean?.seat,
                    mute,
                    bean?.uid,
                    bean?.picuser,
                    bean?.alias ?: ""
                )
            )
        }

        /**
         * An occupied seat opens the user card. An empty seat takes its 1-based number from the
         * position, e.g. position 2 gives "3".
         */
        private fun onHeadClick(
            bean: RadioMICListBean.RadioMICContentBean?,
            position: Int,
            delegate: RadioSeatMicNormalDelegateV2,
            ivHead: HFImageView,
            view: View,
        ) {
            Tracker.onClick(view)
            V6StatisticProxy.sendV6StatisticsEvent(
                RoomStatisticEvents.roomSeatHeaderPicClickEvent(
                    bean?.rid, bean?.uid
                )
            )
            val uid = bean?.uid
            if (!uid.isNullOrEmpty()) {
                HFBus.getInstance().postEvent(ShowUserInfoCardEvent(uid))
            } else {
                val seat = (position + 1).toString()
                // Managers get the seat-operation callback, anchored to the head view; everyone
                // else posts a request to take that seat, with an empty first argument.
                if (delegate.canManageSeat?.invoke() == true) {
                    delegate.onShowSeatOperation?.invoke(seat, ivHead)
                } else {
                    HFBus.getInstance().postEvent(
                        RadioMakeVoiceRequestEvent("", seat)
                    )
                }
            }
        }

        private fun onMiniGameIconClick(
            bean: RadioMICListBean.RadioMICContentBean?,
            view: View,
        ) {
            Tracker.onClick(view)
            HFBus.getInstance().postEvent(ClickMiniGameIconEvent(bean?.uid, bean))
        }

        private fun onNameClick(bean: RadioMICListBean.RadioMICContentBean?, view: View) {
            Tracker.onClick(view)
            V6StatisticProxy.sendV6StatisticsEvent(
                RoomStatisticEvents.roomSeatNameClickEvent(
                    bean?.rid, bean?.uid
                )
            )
            // Name taps do nothing for a seat without a uid, though the statistic event above is
            // still sent.
            if (bean?.uid?.isNotEmpty() == true) {
                HFBus.getInstance().postEvent(ShowUserInfoCardEvent(bean.uid))
            }
        }
    }
}
