/*
 * Heads the mine page and switches between three view groups. The logged-in info group shows the
 * avatar, nickname, room number and rank. The one-key login group shows a masked phone number. The
 * plain login group is the third. setUserData picks the group. It also caches uid and roomId,
 * which the click handlers read later: profile clicks use uid, and copying the room number uses
 * roomId. Profile and rank clicks first pass through UserInfoUtils.isLoginWithTips. One-key login
 * is only announced as a QuickLoginEvent on HFBus, while the other login entries open the login
 * activity directly.
 */
package com.fv.live.mine.widget

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.applog.tracker.Tracker
import com.fv.live.mine.R
import com.fv.live.mine.bean.MineUserBean
import com.fv.live.mine.databinding.ViewMinePageHeadBinding
import com.fv.live.mine.event.QuickLoginEvent
import com.hf.baselib.utils.ColorfulNickNameShowUtils
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.utils.StyleUtil
import com.hf.baselib.utils.UserInfoUtils
import com.hf.sdk.func.communication.bus.HFBus
import com.hjq.toast.Toaster

/**
 * 我的页面顶部：登录后显示头像、昵称、房间号和财富等级；未登录时显示一键登录（有脱敏手机号时）或登录入口
 */
class MinePageHeadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout becomes this ConstraintLayout's child the
     * moment the view is built.
     */
    private val binding = ViewMinePageHeadBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Set only while logged-in data is shown, and reset to null by showNoLogin.
     */
    private var uid: String? = null
    private var roomId: String? = null

    init {
        bindClickListeners()
        // The view starts in the logged-out state, and with a null securityNum it shows the plain
        // login group, not one-key login.
        setUserData(null, null)
    }

    private fun bindClickListeners() {
        binding.ivMineHeadAvatar.setOnClickListener { Tracker.onClick(it); onProfileClick() }
        binding.tvMineUsername.setOnClickListener { Tracker.onClick(it); onProfileClick() }
        binding.tvMineProfileHome.setOnClickListener { Tracker.onClick(it); onProfileClick() }
        binding.tvMineRoomNumber.setOnClickListener { Tracker.onClick(it); copyRoomId() }
        binding.ivMineHeadUserRank.setOnClickListener { Tracker.onClick(it); onRankClick() }
        binding.tvMineHeadUserRank.setOnClickListener { Tracker.onClick(it); onRankClick() }
        // 一键登录交给 MineFragment（隐私弹窗后发起）
        binding.tvMineOnekeyLogin.setOnClickListener {
            Tracker.onClick(it)
            HFBus.getInstance().postEvent(QuickLoginEvent())
        }
        binding.tvMineOtherLogin.setOnClickListener { Tracker.onClick(it); IntentUtils.startLoginActivity(true) }
        binding.tvMineNoLogin.setOnClickListener { Tracker.onClick(it); IntentUtils.startLoginActivity(true) }
        binding.tvMineFastLogin.setOnClickListener { Tracker.onClick(it); IntentUtils.startLoginActivity(true) }
    }

    /**
     * 设置用户数据
     * @param data 用户数据，null 或未登录时显示登录入口
     * @param securityNum 一键登录的脱敏手机号，为空时不显示一键登录
     */
    fun setUserData(data: MineUserBean?, securityNum: String?) {
        val baseInfo = data?.baseInfo
        // The login check comes first, so a logged-in user whose data has not arrived yet (data
        // null) still sees the login entry.
        if (!UserInfoUtils.isLogin() || baseInfo == null) {
            showNoLogin(securityNum)
            return
        }
        // Exactly one of the three groups is left visible in each branch, here and in showNoLogin.
        binding.groupMineInfo.visibility = View.VISIBLE
        binding.groupMineNoLogin.visibility = View.GONE
        binding.groupMineOnekeyLogin.visibility = View.GONE
        uid = baseInfo.uid
        roomId = baseInfo.rid
        ColorfulNickNameShowUtils.showColorfulNickName(binding.tvMineUsername, baseInfo.alias, data.cnInfo)
        // A null rid is formatted as an empty string, not as the text "null".
        binding.tvMineRoomNumber.text = context.getString(R.string.text_mine_room_number_format, baseInfo.rid ?: "")
        binding.ivMineHeadAvatar.setImageURI(baseInfo.avatar)
        StyleUtil.setUserLever2(
            binding.ivMineHeadUserRank, baseInfo.uid,
            data.rankInfo?.newCoin6Rank, data.rankInfo?.newCoin6Pic, 16f
        )
    }

    private fun showNoLogin(securityNum: String?) {
        uid = null
        roomId = null
        binding.groupMineInfo.visibility = View.GONE
        // TextUtils.isEmpty is true for both null and "", so either value falls through to the
        // plain login group.
        if (!TextUtils.isEmpty(securityNum)) {
            binding.groupMineNoLogin.visibility = View.GONE
            binding.groupMineOnekeyLogin.visibility = View.VISIBLE
            binding.tvMineSecurityNum.text = securityNum
        } else {
            binding.groupMineOnekeyLogin.visibility = View.GONE
            binding.groupMineNoLogin.visibility = View.VISIBLE
        }
    }

    private fun onProfileClick() {
        if (UserInfoUtils.isLoginWithTips(true)) {
            // If no data has been bound yet, uid is null and the logged-in user's own uid is
            // opened.
            IntentUtils.startUserInfo(uid ?: UserInfoUtils.getLoginUid())
        }
    }

    private fun onRankClick() {
        if (UserInfoUtils.isLoginWithTips(true)) {
            IntentUtils.startMyLevelH5Activity()
        }
    }

    /**
     * 复制房间号
     */
    private fun copyRoomId() {
        // roomId is null in the logged-out state, so a tap there copies nothing and shows no
        // toast.
        if (!TextUtils.isEmpty(roomId)) {
            val clipboard = context.getSystemService(ClipboardManager::class.java)
            clipboard?.setPrimaryClip(ClipData.newPlainText("room_id", roomId))
            Toaster.showShort(context.getString(R.string.text_mine_copy_success))
        }
    }
}
