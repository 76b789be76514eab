/*
 * A header for the anchor center side panel that shows the logged-in user's avatar, nickname, room
 * number, level progress and wealth, along with start-live and anchor-level buttons. Construction
 * inflates the layout, fills it from the user service, and then attaches the click handlers.
 * bindUserInfo can be called again to refresh the fields, and it also stores the user that the
 * anchor-level click reads later. The start-live click only posts an event on the bus, and the
 * actual start is left to whichever subscriber handles it.
 */
package com.hf.anchorcenter.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.applog.tracker.Tracker
import com.hf.anchorcenter.event.StartLiveEvent
import com.hf.baselib.bean.UserBean
import com.hf.baselib.router.UserInfoService
import com.hf.baselib.utils.ColorfulNickNameShowUtils
import com.hf.baselib.utils.IntentUtils
import com.hf.imageload.attrs.RoundingParams
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.usercenter.R
import com.hf.usercenter.databinding.ItemAnchorCenterHeadBinding

/**
 * 主播中心侧边栏 Header
 */
class AnchorCenterHeadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    var headViewBinding: ItemAnchorCenterHeadBinding? = null
    /**
     * This is cached by bindUserInfo, so onAnchorLevelClick passes the id from the latest bind, or
     * null if there is no logged-in user.
     */
    private var loginUserBean: UserBean? = null

    init {
        // 加载头部布局
        val view = LayoutInflater.from(context).inflate(R.layout.item_anchor_center_head, this)
        // This must be assigned before initUserInfo, because every field update goes through this
        // binding.
        headViewBinding = ItemAnchorCenterHeadBinding.bind(view)
        initUserInfo()
        setupClickListeners()
    }

    private fun initUserInfo() {
        bindUserInfo()
    }

    private fun setupClickListeners() {
        headViewBinding?.itemIvStartLive?.setOnClickListener { view ->
            onStartLiveClick(view)
        }

        headViewBinding?.csAnchorLevel?.setOnClickListener { view ->
            onAnchorLevelClick(this@AnchorCenterHeadView, view)
        }
    }

    private fun setUserLever(userBean: UserBean?) {
    }

    fun bindUserInfo() {
        val userInfoService =
            HFRouterManager.getInstance().navigation(UserInfoService::class.java)
        // The user is fetched again on every call instead of reusing the cached one, so a repeat
        // call picks up the current login.
        loginUserBean = userInfoService.getLoginUserBean()
        val roundingParams = RoundingParams()
        // This makes the avatar render as a circle.
        roundingParams.setRoundAsCircle(true)
        headViewBinding?.itemIvAnchorHead?.setRoundingParams(roundingParams)
        headViewBinding?.itemIvAnchorHead?.placeholder(com.hf.baselib.R.drawable.icon_default_avatar)
        headViewBinding?.itemIvAnchorHead?.setImageURI(loginUserBean?.picuser)
        ColorfulNickNameShowUtils.showColorfulNickName(
            headViewBinding?.itemTvAnchorNickname,
            loginUserBean?.alias,
            loginUserBean?.cnInfo ?: loginUserBean?.uoption?.cnInfo
        )
        headViewBinding?.itemTvAnchorRoomNum?.text = "房间号: " + loginUserBean?.rid

        headViewBinding?.tvToNextLevelCoin?.text = loginUserBean?.level?.coin6late?.need.toString()
        headViewBinding?.tvWealthCount?.text = loginUserBean?.wealth
        // INVISIBLE rather than GONE keeps the space these views occupy, so the layout does not
        // shift between anchors and non-anchors; a null user is treated as not an anchor.
        headViewBinding?.ivAnchorSignLabel?.visibility = if (loginUserBean?.isAnchor == 1) View.VISIBLE else View.INVISIBLE
        headViewBinding?.itemIvStartLive?.visibility = if (loginUserBean?.isAnchor == 1) View.VISIBLE else View.INVISIBLE
        setUserLever(loginUserBean)
    }

    companion object {

        @JvmStatic
        private fun onStartLiveClick(view: View) {
            Tracker.onClick(view)
            HFBus.getInstance().postEvent(StartLiveEvent())
        }

        @JvmStatic
        private fun onAnchorLevelClick(view: AnchorCenterHeadView, view2: View) {
            Tracker.onClick(view2)

            // A private companion function can read the private loginUserBean of the view passed
            // in.
            IntentUtils.startAnchorLevelH5Activity(view.loginUserBean?.id)
        }
    }
}
