/*
 * Binds one mic seat of a radio room: the avatar, its frame, the nickname, the mute icon, the
 * charm count and a speaking halo. convert fills every view from the bean on each bind, so a
 * recycled holder keeps nothing from the previous seat, and itemUpdate simply calls it again.
 * Clicks post bus events: open a user card, request a mic, or toggle sound. The halo reads both
 * constructor providers on each bind. It keeps a pending Runnable and the last loaded URL in the
 * circle view's tags, so a rebind cancels stale delayed work and skips reloading an unchanged
 * animation.
 */
package com.fv.live.room.fragment.radio

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.R
import com.fv.live.room.bean.RadioMICListBean
import com.fv.live.room.bean.RadioMakeVoiceRequestEvent
import com.fv.live.room.event.SendVoiceChangeSoundEvent
import com.fv.live.room.util.bindRadioAvatarFrame
import com.fv.live.room.util.resolveMicHaloLottieUrl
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

class RadioSeatMicAIDelegateV2(
    /**
     * 麦位波纹的延迟毫秒数；为空或不大于 0 时立即更新波纹。
     */
    private val soundDelayProvider: (() -> Long)? = null,
    /**
     * 按座位号与 uid 判断该座位是否正在说话；为空时视为未说话。
     */
    private val isSeatSpeakingProvider: ((seat: String?, uid: String?) -> Boolean)? = null
)
    : PartItemViewDelegate<RadioMICListBean.RadioMICContentBean> {

    /**
     * Matches any non-negative position whatever the item is, so this delegate claims every row it
     * is asked about.
     */
    override fun isForViewType(item: RadioMICListBean.RadioMICContentBean?, position: Int): Boolean = position >= 0

    override fun convert(holder: ViewHolder?, bean: RadioMICListBean.RadioMICContentBean?, position: Int) {
        HFLog.d("RadioSeatMicNormalDelegate", "$position --- bean : $bean")
        // A null bean still goes through every view below and shows the empty-seat state.
        holder ?: return

        val avatarView = holder.getView<HFImageView>(R.id.iv_mic_head)
        avatarView?.let {
            it.setImageURI(bean?.picuser ?: "")
            it.setOnClickListener { view -> onSeatHeadClick(bean, position, view) }
        }

        val picBorderView = holder.getView<HFImageView>(R.id.iv_user_pic_border)
        // The layout must contain lottie_dynamic_head_frame, because the `!!` throws if getView
        // returns null.
        val headLottieFrameView = holder.getView<RadioSiteLottieView>(R.id.lottie_dynamic_head_frame)!!
        bindRadioAvatarFrame(headLottieFrameView, bean, picBorderView)

        val nameView = holder.getView<TextView>(R.id.tv_mic_alias)
        nameView?.let {
            val alias = bean?.alias ?: ""
            // For an empty seat, the nickname shows the placeholder text in white with B3 alpha
            // (about 70%). The click listener and compound drawables are cleared so that a reused
            // view keeps no previous occupant's handler or icons.
            if (alias.isNotEmpty()) {
                it.setTextColor(Color.WHITE)
                ColorfulNickNameShowUtils.showColorfulNickName(it, alias, bean?.cnInfo, Color.WHITE)
                it.setOnClickListener { view -> onAliasClick(bean, view) }
            } else {
                it.setTextColor(Color.parseColor("#B3FFFFFF"))
                ColorfulNickNameShowUtils.showColorfulNickName(it, "虚位以待", null)
                it.setOnClickListener(null)
                it.setCompoundDrawables(null, null, null, null)
            }
            it.visibility = View.VISIBLE
        }

        val soundView = holder.getView<ImageView>(R.id.iv_mic_mute)
        soundView?.let {
            val uid = bean?.uid
            // The logged-in user always sees the icon, closed when sound is "0" and open
            // otherwise. On other seats only the closed icon appears, and only when muted. The
            // click listener is set in both cases.
            if (bean != null && uid != null && uid == UserInfoUtils.getLoginUid()) {
                it.visibility = View.VISIBLE
                if (bean.sound == "0") {
                    it.setImageResource(R.drawable.radio_close)
                } else {
                    it.setImageResource(R.drawable.radio_open)
                }
            } else {
                it.setImageResource(R.drawable.radio_close)
                it.visibility = if (bean?.sound == "0") View.VISIBLE else View.GONE
            }
            it.setOnClickListener { view -> onSoundToggleClick(bean, view) }
        }

        val charmView = holder.getView<TextView>(R.id.tv_mic_charm)
        charmView?.let {
            val charm = bean?.charm
            // The charm container is shown or hidden together with the text, so an empty or null
            // charm leaves no empty badge.
            if (bean != null && charm != null && charm.isNotEmpty()) {
                it.visibility = View.VISIBLE
                holder.getView<View>(R.id.mic_charm_container)?.visibility = View.VISIBLE
                it.text = getContributionNum(bean.charm)
            } else {
                holder.getView<View>(R.id.mic_charm_container)?.visibility = View.GONE
                it.visibility = View.GONE
            }
        }

        val circle = holder.getView<RadioSiteLottieView>(R.id.circle_view)
        circle?.let {
            val delayMs = soundDelayProvider?.invoke() ?: 0L
            // Both default to no delay and not speaking when a provider is null. The speaking
            // state is captured now, even when it is applied later.
            val isSpeaking = isSeatSpeakingProvider?.invoke(bean?.seat, bean?.uid) ?: false
            // 取消上一次尚未执行的延迟波纹任务
            (it.getTag(R.id.tag_volume_runnable) as? Runnable)?.let { oldRunnable ->
                it.removeCallbacks(oldRunnable)
            }
            // Example: with a 300 ms delay, each rebind within that window removes the earlier
            // Runnable before posting a new one, so only the last state is drawn.
            if (delayMs > 0) {
                val runnable = Runnable {
                    playMicHalo(isSpeaking, bean, it)
                }
                it.setTag(R.id.tag_volume_runnable, runnable)
                it.postDelayed(runnable, delayMs)
            } else {
                // Clears the keyed tag so a later bind finds no Runnable to cancel. This keyed tag
                // is separate from the view's plain tag, which holds the URL.
                it.setTag(R.id.tag_volume_runnable, null)
                if (isSpeaking) {
                    val url = bean?.let { b -> resolveMicHaloLottieUrl(b) }
                        ?: UrlUtils.getStaticLottie("radio_mic_ripple_lottie.zip")
                    // Loads again when nothing has been loaded yet or when the halo URL has
                    // changed. Otherwise it replays the already loaded animation.
                    if (!it.hasLoadUrl || url != it.tag) {
                        it.loadLottie(url, -1)
                        it.tag = url
                    } else {
                        it.playAnimation()
                    }
                    it.visibility = View.VISIBLE
                } else {
                    it.visibility = View.GONE
                }
            }
        }
    }

    override fun getItemViewLayoutId(): Int = R.layout.item_radio_love_ai_v2

    override fun onViewHolderCreate(holder: ViewHolder?, itemView: View?) {
    }

    override fun itemUpdate(
        holder: ViewHolder,
        bean: RadioMICListBean.RadioMICContentBean?,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored; any partial update rebinds the whole seat.
        convert(holder, bean, position)
    }

    companion object {
        private fun onSeatHeadClick(bean: RadioMICListBean.RadioMICContentBean?, position: Int, view: View) {
            Tracker.onClick(view)
            // An occupied seat opens the user card. An empty seat requests the mic by its 1-based
            // seat number, so position 2 sends "3".
            if (!bean?.uid.isNullOrEmpty()) {
                HFBus.getInstance().postEvent(ShowUserInfoCardEvent(bean!!.uid))
            } else {
                HFBus.getInstance().postEvent(RadioMakeVoiceRequestEvent("", (position + 1).toString()))
            }
        }
        private fun onAliasClick(bean: RadioMICListBean.RadioMICContentBean?, view: View) {
            Tracker.onClick(view)
            if (bean?.uid.isNullOrEmpty()) {
                return
            }
            HFBus.getInstance().postEvent(ShowUserInfoCardEvent(bean!!.uid))
        }
        private fun onSoundToggleClick(bean: RadioMICListBean.RadioMICContentBean?, view: View) {
            Tracker.onClick(view)
            // "0" becomes "1". Any other value, null included, becomes "0".
            val targetSound = if (bean?.sound == "0") "1" else "0"
            HFBus.getInstance().postEvent(
                SendVoiceChangeSoundEvent(
                    bean?.seat,
                    targetSound,
                    bean?.uid,
                    bean?.picuser,
                    bean?.alias ?: ""
                )
            )
        }
    }

    /**
     * Numbers of 10000 or more are shown as tens of thousands with one truncated decimal: "123456"
     * gives 12 and 3, so "12.3w", and "19999" gives "1.9w". Smaller numbers are returned
     * unchanged, and non-numeric input gives "0".
     */
    fun getContributionNum(num: String): String {
        if (CharacterUtils.isNumber(num)) {
            val contribute = num.toInt()
            if (contribute >= 10000) {
                val result = contribute / 10000
                val offset = contribute % 10000 / 1000
                return String.format("%s.%sw", result, offset)
            }
            return num
        }
        return "0"
    }

    /**
     * Runs from the delayed Runnable and uses the same load-or-replay rule as the immediate path.
     * When the seat is not speaking, it also cancels the animation after hiding the view.
     */
    fun playMicHalo(isSpeaking: Boolean, bean: RadioMICListBean.RadioMICContentBean?, circle: RadioSiteLottieView) {
        if (isSpeaking) {
            val url = bean?.let { resolveMicHaloLottieUrl(it) }
                ?: UrlUtils.getStaticLottie("radio_mic_ripple_lottie.zip")
            if (!circle.hasLoadUrl || url != circle.tag) {
                circle.loadLottie(url, -1)
                circle.tag = url
            } else {
                circle.playAnimation()
            }
            circle.visibility = View.VISIBLE
        } else {
            circle.visibility = View.GONE
            circle.cancelAnimation()
        }
    }
}
