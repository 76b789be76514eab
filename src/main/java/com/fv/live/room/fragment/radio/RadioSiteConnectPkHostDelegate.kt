/*
 * Binds the host seat of the connect-PK layout, for items whose itemViewType is 1: avatar,
 * colorful nickname, PK score, mute icon, avatar frame and speaking halo. An empty uid shows a
 * vacant-seat placeholder; otherwise the score is shortened by formatPkValue and shown in either
 * the MVP or the normal score view. The speaking halo is checked through RadioRoomSeatViewModel,
 * right away for the logged-in user and after 300ms for others. pendingHalo tracks each delayed
 * check per view so a rebind cancels the old one, and click handlers post HFBus events after login
 * and double-click checks.
 */
package com.fv.live.room.fragment.radio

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
import com.hf.baselib.utils.FastDoubleClickUtil
import com.hf.baselib.utils.UserInfoUtils
import com.hf.imageload.HFImageView
import com.hf.sdk.func.communication.bus.HFBus
import java.util.WeakHashMap

class RadioSiteConnectPkHostDelegate(viewModelStoreOwner: ViewModelStoreOwner) : PartItemViewDelegate<RadioMICListBean.RadioMICContentBean> {
    /**
     * Taken from the owner's ViewModelProvider, so it is the RadioRoomSeatViewModel instance
     * stored in that owner.
     */
    var viewModel: RadioRoomSeatViewModel =
        ViewModelProvider(viewModelStoreOwner).get(RadioRoomSeatViewModel::class.java)

    /**
     * Maps each halo view to its posted delayed check; weak keys let detached views drop out
     * without explicit removal.
     */
    private val pendingHalo = WeakHashMap<View, Runnable>()

    override fun convert(
        holder: ViewHolder?,
        t: RadioMICListBean.RadioMICContentBean?,
        position: Int
    ) {
        if (holder == null || t == null) return

        
        val ivMicHead = holder.getView<HFImageView>(R.id.iv_mic_head)
        val ivMicMute = holder.getView<ImageView>(R.id.iv_mic_mute)
        val tvMicAlias = holder.getView<TextView>(R.id.tv_mic_alias)
        val tvPkValue = holder.getView<TextView>(R.id.tv_pk_value)
        val tvMvpValue = holder.getView<TextView>(R.id.tv_mvp_value)
        val circleView = holder.getView<RadioSiteLottieView>(R.id.circle_view)
        // Cancels any halo check still pending from a previous bind of this view; otherwise it
        // could fire 300ms later with the old seat's data.
        pendingHalo.remove(circleView)?.let { circleView.removeCallbacks(it) }
        val lottieDynamicHeadFrame =
            holder.getView<RadioSiteLottieView>(R.id.lottie_dynamic_head_frame)
        val ivuserPicBorder = holder.getView<HFImageView>(R.id.iv_user_pic_border)

        // Vacant seat: resets the avatar and tags, shows the normal score view with 0, and hides
        // the mute icon, border, halo and MVP view.
        if (t.uid.isNullOrEmpty()) {
            ivMicHead.placeholder(R.drawable.voice_room_holder_normal)
            ivMicHead.setImageURI("")
            // Clearing the tag lets setImgUrl load the next user's picture even if it matches the
            // last one.
            ivMicHead.setTag("")

            ColorfulNickNameShowUtils.showColorfulNickName(tvMicAlias, "虚位以待", null)

            tvPkValue.text = "0"
            ivuserPicBorder.tag = null
            ivuserPicBorder.visibility = View.GONE
            ivMicMute.visibility = View.GONE
            bindRadioAvatarFrame(lottieDynamicHeadFrame, null, ivuserPicBorder)
            circleView.visibility = View.GONE
            circleView.cancelAnimation()
            tvMvpValue.visibility = View.GONE
            tvPkValue.visibility = View.VISIBLE
        } else {
            
            val pkValue = formatPkValue(t.pkValue)
            ColorfulNickNameShowUtils.showColorfulNickName(
                tvMicAlias,
                t.alias,
                t.getCnInfo()
            )
            tvPkValue.text = pkValue
            tvMvpValue.text = pkValue
            setImgUrl(ivMicHead, t.picuser)
            // An open mic ("1") shows its icon only to the room owner or the seat's own user; any
            // other sound value shows the closed icon to everyone.
            if (t.sound == "1") {
                if (viewModel.isRoomOwner() || UserInfoUtils.getLoginUid() == t.uid) {
                    ivMicMute.setImageResource(R.drawable.icon_radio_open_mic)
                    ivMicMute.visibility = View.VISIBLE
                } else {
                    ivMicMute.visibility = View.GONE
                }
            } else {
                ivMicMute.setImageResource(R.drawable.icon_radio_close_mic)
                ivMicMute.visibility = View.VISIBLE
            }

            if (t.isPkMvp()) {
                tvMvpValue.visibility = View.VISIBLE
                tvPkValue.visibility = View.GONE
            } else {
                tvMvpValue.visibility = View.GONE
                tvPkValue.visibility = View.VISIBLE
            }
            bindRadioAvatarFrame(lottieDynamicHeadFrame, t, ivuserPicBorder)
            // The logged-in user's halo is decided at once. Other users' halos wait 300ms, then
            // updateSpeakingHalo reads the view model's state at that moment.
            if ("1" == t.sound) {
                if (t.uid == UserInfoUtils.getLoginUid()) {
                    if (viewModel.isSeatSpeaking(t.seat, t.uid)) {
                        circleView.visibility = View.VISIBLE
                        circleView.loadLottie(t.resolveMicHaloLottieUrl(), 2)
                    } else {
                        circleView.visibility = View.GONE
                        circleView.cancelAnimation()
                    }
                } else {
                    val task = Runnable {
                        updateSpeakingHalo(this, t, circleView)
                    }
                    pendingHalo[circleView] = task
                    circleView.postDelayed(task, 300)
                }

            } else {
                circleView.visibility = View.GONE
                circleView.cancelAnimation()
            }
        }
        
        // Listeners are reattached on every bind so they capture the current item t.
        ivMicHead?.setOnClickListener {
            onHeadClick(t, it)
        }
        val llMicAlias = holder.getView<View?>(R.id.ll_mic_alias)
        llMicAlias?.setOnClickListener {
            onAliasClick(t, it)
        }
        ivMicMute?.setOnClickListener {
            onMuteClick(t, it)
        }
    }

    override fun isForViewType(item: RadioMICListBean.RadioMICContentBean?, position: Int): Boolean {
        return item != null && item.itemViewType == 1
    }

    override fun itemUpdate(
        holder: ViewHolder,
        t: RadioMICListBean.RadioMICContentBean?,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored; every partial update does a full convert.
        convert(holder, t, position)
    }

    
    /**
     * Turns a digit-only string into a short score. 123456 gives "12.3" (12 ten-thousands, then
     * the thousands digit 3), 9999 stays "9999", and "12a", "-5" or empty give "0". Digit strings
     * beyond Int range make toInt throw NumberFormatException.
     */
    private fun formatPkValue(num: String?): String {
        if (num.isNullOrEmpty()) return "0"
        for (element in num) {
            if (!element.isDigit()) {
                return "0"
            }
        }
        val n = num.toInt()
        return if (n >= 10000) {
            val qian = n / 10000
            val his = (n % 10000) / 1000
            "$qian.$his"
        } else {
            num
        }
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_radio_pk_host
    }

    override fun onViewHolderCreate(holder: ViewHolder?, itemView: View?) {}
    
    /**
     * Null or empty URLs leave the current image. The tag records the last loaded URL, so the same
     * URL is not reloaded on rebinds.
     */
    fun setImgUrl(imgView: HFImageView, picUrl: String?) {
        if (picUrl.isNullOrEmpty()) return
        if (picUrl == imgView.tag) return

        imgView.setImageURI(picUrl)
        imgView.tag = picUrl
    }

    companion object {
        /**
         * Receives the delegate explicitly and reads its viewModel when the delayed task runs, not
         * when it was posted.
         */
        private fun updateSpeakingHalo(
            delegate: RadioSiteConnectPkHostDelegate,
            t: RadioMICListBean.RadioMICContentBean,
            circleView: RadioSiteLottieView
        ) {
            if (delegate.viewModel.isSeatSpeaking(t.seat, t.uid)) {
                circleView.visibility = View.VISIBLE
                circleView.loadLottie(t.resolveMicHaloLottieUrl(), 2)
            } else {
                circleView.visibility = View.GONE
                circleView.cancelAnimation()
            }
        }

        /**
         * Tracker.onClick runs before the guards, so every tap is recorded, even ones blocked by
         * login or double-click checks. A vacant seat posts RadioMakeVoiceRequestEvent with "" and
         * "99"; an occupied seat opens the user card.
         */
        private fun onHeadClick(
            t: RadioMICListBean.RadioMICContentBean,
            view: View
        ) {
            Tracker.onClick(view)
            if (!UserInfoUtils.isLoginWithTips(true)) return
            if (FastDoubleClickUtil.isFastDoubleClick()) return

            if (t.uid.isNullOrEmpty()) {
                HFBus.getInstance().postEvent(RadioMakeVoiceRequestEvent("", "99"))
            } else {
                HFBus.getInstance().postEvent(ShowUserInfoCardEvent(t.uid))
            }
        }

        /**
         * Posts the user card for t.uid as is, with no vacant-seat branch.
         */
        private fun onAliasClick(
            t: RadioMICListBean.RadioMICContentBean,
            view: View
        ) {
            Tracker.onClick(view)
            if (!UserInfoUtils.isLoginWithTips(true)) return
            if (FastDoubleClickUtil.isFastDoubleClick()) return

            HFBus.getInstance().postEvent(ShowUserInfoCardEvent(t.uid))
        }

        /**
         * Requests the opposite sound state: "0" becomes "1", and any other value becomes "0"; a
         * null alias is sent as "".
         */
        private fun onMuteClick(
            t: RadioMICListBean.RadioMICContentBean,
            view: View
        ) {
            Tracker.onClick(view)
            if (!UserInfoUtils.isLoginWithTips(true)) return
            if (FastDoubleClickUtil.isFastDoubleClick()) return

            val newSound = if (t.sound == "0") "1" else "0"

            HFBus.getInstance().postEvent(
                SendVoiceChangeSoundEvent(
                    t.seat,
                    newSound,
                    t.uid,
                    t.picuser,
                    t.alias ?: ""
                )
            )
        }
    }
}
