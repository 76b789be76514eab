/*
 * Binds one ordinary seat row in a PK-mode voice room list. When the bean has a uid, the row shows
 * the avatar, a colored nickname, a position badge, the PK or MVP score, a speaking halo and a mic
 * icon; without a uid it is reset to an empty-seat look. convert does all of the binding, and
 * itemUpdate reruns it in full. A delayed halo runnable for each halo view is kept in
 * pendingHaloRunnables, so a rebind cancels the previous one first. The companion's click handlers
 * check login and fast double clicks, then post events on HFBus.
 */
package com.fv.live.room.fragment.radio

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.R
import com.fv.live.room.bean.RadioMICListBean
import com.fv.live.room.bean.RadioMakeVoiceRequestEvent
import com.fv.live.room.event.SendVoiceChangeSoundEvent
import com.fv.live.room.util.bindRadioAvatarFrame
import com.fv.live.room.util.resolveMicHaloLottieUrl
import com.fv.live.room.viewmodel.RadioRoomSeatViewModel
import com.fv.live.room.widget.RadioSiteLottieView
import com.hf.baselib.event.ShowUserInfoCardEvent
import com.hf.baselib.recyclerview.base.PartItemViewDelegate
import com.hf.baselib.recyclerview.base.ViewHolder
import com.hf.baselib.utils.ColorfulNickNameShowUtils
import com.hf.baselib.utils.ContextHolder
import com.hf.baselib.utils.FastDoubleClickUtil
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselib.widget.ImageSpanCenter
import com.hf.imageload.HFImageView
import com.hf.sdk.func.communication.bus.HFBus

/**
 * PK 模式下普通麦位 item。
 */
class RadioSiteConnectPkNormalDelegate(viewModelStoreOwner: ViewModelStoreOwner) :
    PartItemViewDelegate<RadioMICListBean.RadioMICContentBean> {

    /**
     * Obtained from the owner's ViewModelStore, so delegates built with the same owner share one
     * instance. It answers the speaking and room-owner checks.
     */
    @JvmField
    val viewModel: RadioRoomSeatViewModel =
        ViewModelProvider(viewModelStoreOwner)[RadioRoomSeatViewModel::class.java]

    /**
     * Keyed by the halo view, not by position, because recycled holders reuse views. An entry is
     * removed when its runnable runs or when the same view is bound again.
     */
    private val pendingHaloRunnables = HashMap<View, Runnable>()

    override fun getItemViewLayoutId(): Int = R.layout.item_radio_pk_normal

    override fun isForViewType(item: RadioMICListBean.RadioMICContentBean?, position: Int): Boolean {
        // Null items and any itemViewType other than 0 are left to other delegates.
        return item != null && item.itemViewType == 0
    }

    override fun onViewHolderCreate(holder: ViewHolder?, itemView: View?) {
    }

    override fun convert(holder: ViewHolder?, t: RadioMICListBean.RadioMICContentBean?, position: Int) {
        if (holder == null || t == null) return

        val user_pic = holder.getView<HFImageView>(R.id.iv_mic_head)
        val tv_alias = holder.getView<TextView>(R.id.tv_mic_alias)
        val tv_maixu_num = holder.getView<TextView>(R.id.tv_maixu_num)
        val tv_pk_value = holder.getView<TextView>(R.id.tv_pk_value)
        val tv_mvp_value = holder.getView<TextView>(R.id.tv_mvp_value)

        val iv_mic_mute = holder.getView<ImageView>(R.id.iv_mic_mute)
        val circle_view = holder.getView<RadioSiteLottieView>(R.id.circle_view)
        // Drops a halo still waiting from an earlier bind of this recycled view. Otherwise that
        // runnable could switch the halo on up to 300 ms later, after the row has been rebound to
        // a silent or empty seat.
        pendingHaloRunnables.remove(circle_view)?.let { circle_view.removeCallbacks(it) }
        val lottie_dynamic_head_frame = holder.getView<RadioSiteLottieView>(R.id.lottie_dynamic_head_frame)
        val iv_user_pic_border = holder.getView<HFImageView>(R.id.iv_user_pic_border)

        val uid = t.getUid()

        if (!TextUtils.isEmpty(uid)) {
            val currentPKValue = t.getPkValue()
            val displayValue = formatPkValue(currentPKValue)

            setImgUrl(user_pic, t.getPicuser())
            tv_pk_value.text = displayValue
            tv_mvp_value.text = displayValue

            var aliasColor = ContextHolder.getContext().getResources().getColor(com.fv.live.gift.R.color.white)
            tv_alias.setTextColor(aliasColor)

            val mark = SpannableStringBuilder("")
            // The badge drawable name comes from the list position minus 2: position 3 looks up
            // radio_pk_site_position_1. getIdentifier returns 0 when no such drawable exists, and
            // the badge then stays empty.
            val positionName = "radio_pk_site_position_${position - 2}"
            val resourceId = ContextHolder.getContext().getResources().getIdentifier(
                positionName,
                "drawable",
                ContextHolder.getContext().getPackageName()
            )
            if (resourceId != 0) {
                // The "*" only reserves index 0 for the image span laid over range 0..1; the
                // trailing space separates the badge from later text.
                mark.insert(0, "* ")
                mark.setSpan(
                    ImageSpanCenter(ContextHolder.getContext(), resourceId),
                    0,
                    1,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }

            // Both score views hold the same formatted value, so the MVP flag only decides which
            // one is visible.
            if (t.isPkMvp) {
                tv_mvp_value.visibility = View.VISIBLE
                tv_pk_value.visibility = View.GONE
            } else {
                tv_mvp_value.visibility = View.GONE
                tv_pk_value.visibility = View.VISIBLE
            }
            tv_maixu_num.text = mark
            ColorfulNickNameShowUtils.showColorfulNickName(
                tv_alias,
                t.alias,
                t.cnInfo,
            )

            // The halo needs sound "1" and the view model reporting this seat as speaking. For the
            // logged-in user it appears at once. For other users it appears after a 300 ms
            // postDelayed, and the runnable is recorded so the next bind of this view can cancel
            // it.
            if (TextUtils.equals("1", t.sound)) {
                if (t.uid.equals(UserInfoUtils.getLoginUid())) {
                    if (viewModel.isSeatSpeaking(t.seat, t.uid)) {
                        circle_view.visibility = View.VISIBLE
                        circle_view.loadLottie(resolveMicHaloLottieUrl(t), 2)
                    } else {
                        circle_view.visibility = View.GONE
                        circle_view.cancelAnimation()
                    }
                } else {
                    if (viewModel.isSeatSpeaking(t.seat, t.uid)) {
                        val haloRunnable = Runnable {
                            pendingHaloRunnables.remove(circle_view)
                            showSpeakingHalo(
                                circle_view,
                                t,
                            )
                        }
                        pendingHaloRunnables[circle_view] = haloRunnable
                        circle_view.postDelayed(haloRunnable, 300)
                    } else {
                        circle_view.visibility = View.GONE
                        circle_view.cancelAnimation()
                    }
                }
            } else {
                circle_view.visibility = View.GONE
                circle_view.cancelAnimation()
            }

            // With sound "1", the open-mic icon is shown only to the room owner or the seat's own
            // user. Any other sound value shows the closed-mic icon to everyone.
            if (t.sound.equals("1")) {
                if (viewModel.isRoomOwner() || UserInfoUtils.getLoginUid() == t.uid) {
                    iv_mic_mute.setImageResource(R.drawable.icon_radio_open_mic)
                    iv_mic_mute.visibility = View.VISIBLE
                } else {
                    iv_mic_mute.visibility = View.GONE
                }
            } else {
                iv_mic_mute.setImageResource(R.drawable.icon_radio_close_mic)
                iv_mic_mute.visibility = View.VISIBLE
            }
        } else {
            // Clearing the tag matters because setImgUrl skips a URL equal to the tag. The next
            // occupied bind will therefore reload the avatar, even if it is the one shown before.
            user_pic.placeholder(R.drawable.voice_room_holder_normal)
            user_pic.setImageURI("")
            user_pic.tag = ""

            tv_alias.text = "虚位以待"
            tv_maixu_num.text = ""

            var aliasColor = ContextHolder.getContext().getResources().getColor(com.fv.live.gift.R.color.color_b3ffffff)
            tv_alias.setTextColor(aliasColor)

            circle_view.visibility = View.GONE
            circle_view.cancelAnimation()
            iv_mic_mute.visibility = View.GONE
            iv_user_pic_border.tag = null
            iv_user_pic_border.visibility = View.GONE

            tv_pk_value?.text = "0"
            lottie_dynamic_head_frame.tag = null
            lottie_dynamic_head_frame.visibility = View.GONE
            lottie_dynamic_head_frame.cancelAnimation()

            tv_pk_value?.visibility = View.VISIBLE
            tv_mvp_value?.visibility = View.GONE
        }

        // Runs for both occupied and empty seats, after the empty branch has already hidden and
        // cleared the frame views.
        bindRadioAvatarFrame(lottie_dynamic_head_frame, t, iv_user_pic_border)

        // Listeners are set again on every bind so the lambdas capture the current bean and
        // position rather than those of a recycled row.
        user_pic?.setOnClickListener {
            onAvatarClick(t, position, it)
        }
        val ll_mic_alias = holder.getView<View>(R.id.ll_mic_alias)
        ll_mic_alias?.setOnClickListener {
            onAliasClick(t, it)
        }
        iv_mic_mute?.setOnClickListener {
            onMuteClick(t, it)
        }
    }

    override fun itemUpdate(
        holder: ViewHolder,
        t: RadioMICListBean.RadioMICContentBean?,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so every partial update costs a full convert, including halo
        // cancellation and rescheduling.
        convert(holder, t, position)
    }

    /**
     * The view's tag records the last URL loaded. Empty URLs and a URL equal to the tag are
     * skipped, so rebinding the same avatar does not reload it.
     */
    fun setImgUrl(imgView: HFImageView, picUrl: String?) {
        if (!TextUtils.isEmpty(picUrl) && picUrl != imgView.tag) {
            imgView.setImageURI(picUrl)
            imgView.tag = picUrl
        }
    }

    /**
     * Returns "0" for null, empty or any string with a non-digit character, a minus sign included.
     * Values of 10000 or more are shown in units of ten thousand with one truncated decimal:
     * 123456 gives 12 and 3, so "12.3", and 10000 gives "1.0". Smaller values are returned as
     * given, leading zeros kept.
     */
    private fun formatPkValue(value: String?): String {
        if (value == null || value.isEmpty()) return "0"
        for (i in 0 until value.length) {
            if (!Character.isDigit(value[i])) return "0"
        }
        val num = Integer.parseInt(value)
        if (num >= 10000) {
            val wan = num / 10000
            val qian = (num % 10000) / 1000
            return "$wan.$qian"
        }
        return value
    }

    companion object {
        private fun showSpeakingHalo(
            view: RadioSiteLottieView,
            bean: RadioMICListBean.RadioMICContentBean,
        ) {
            // Runs from the delayed runnable. It shows the halo without checking the speaking
            // state again, relying on the next bind to cancel or hide it.
            view.visibility = View.VISIBLE
            view.loadLottie(resolveMicHaloLottieUrl(bean), 2)
        }

        /**
         * An empty seat posts RadioMakeVoiceRequestEvent with an empty first argument and the seat
         * index position minus 2, for example position 4 gives "2". An occupied seat opens the
         * user card. Both paths first pass the login prompt and the double-click guard.
         */
        private fun onAvatarClick(bean: RadioMICListBean.RadioMICContentBean, position: Int, view: View) {
            Tracker.onClick(view)
            if (!UserInfoUtils.isLoginWithTips(true)) {
                return
            }
            if (FastDoubleClickUtil.isFastDoubleClick()) {
                return
            }
            if (bean.getUid().isNullOrEmpty()) {
                HFBus.getInstance().postEvent(RadioMakeVoiceRequestEvent("", (position - 2).toString()))
                return
            }
            HFBus.getInstance().postEvent(ShowUserInfoCardEvent(bean.getUid()))
        }

        /**
         * Same guards as the avatar click, but it always posts the user card with the bean's uid
         * and has no empty-seat branch.
         */
        private fun onAliasClick(bean: RadioMICListBean.RadioMICContentBean, view: View) {
            Tracker.onClick(view)
            if (!UserInfoUtils.isLoginWithTips(true)) {
                return
            }
            if (FastDoubleClickUtil.isFastDoubleClick()) {
                return
            }
            HFBus.getInstance().postEvent(ShowUserInfoCardEvent(bean.getUid()))
        }

        private fun onMuteClick(bean: RadioMICListBean.RadioMICContentBean, view: View) {
            Tracker.onClick(view)
            if (!UserInfoUtils.isLoginWithTips(true)) {
                return
            }
            if (FastDoubleClickUtil.isFastDoubleClick()) {
                return
            }
            // Requests the opposite sound state: "0" asks for "1", and any other value, null
            // included, asks for "0". A null alias is sent as "".
            HFBus.getInstance()
                .postEvent(
                    SendVoiceChangeSoundEvent(
                        bean.getSeat(),
                        if (bean.getSound() == "0") "1" else "0",
                        bean.getUid(),
                        bean.getPicuser(),
                        bean.getAlias() ?: "",
                    ),
                )
        }
    }
}
