/*
 * Builds the "mine" page centre panel as a ConstraintLayout that inflates its own binding and
 * wires each entry group to a handler. Each handler reports a statistics event, checks login where
 * needed, then routes to an activity, an H5 page or a dialog. The host pushes data in through
 * setUserData, setTaskCenterData, setTaskRemind and setActivityBannerData. These setters store the
 * task URL, the three GuildInfo entries and the sign-notice status in fields that the click
 * handlers read later, so a click that comes before setUserData finds nulls and does nothing. Sign
 * callbacks go to the listener set through setMinePageCenterListener and are skipped while none is
 * set.
 */
package com.fv.live.mine.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.v6.sixrooms.v6library.statistic.V6StatisticProxy
import cn.v6.sixrooms.volcanoengine.event.ChargeStatisticEvents
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fv.live.mine.R
import com.fv.live.mine.adapter.MineActivityBannerAdapter
import com.fv.live.mine.adapter.MineHomeSignAdapter
import com.fv.live.mine.bean.GuildInfo
import com.fv.live.mine.bean.MineActivityBannerBean
import com.fv.live.mine.bean.MineTaskSignInfo
import com.fv.live.mine.bean.MineTaskSignListBean
import com.fv.live.mine.bean.MineUserBean
import com.fv.live.mine.databinding.ViewMinePageCenterBinding
import com.hf.baselib.request.GetAppInfoRepository
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.utils.UrlStrs
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselib.volcanoengine.event.HomePageStatisticEvents
import com.hf.routerlib.facade.HFRouterManager

class MinePageCenterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflating with attachToParent true adds the layout as this view's child. Because this
     * property initializer runs before the init block, binding is ready when init uses it.
     */
    private val binding = ViewMinePageCenterBinding.inflate(LayoutInflater.from(context), this, true)
    private var signAdapter: MineHomeSignAdapter? = null
    private var activityBannerAdapter: MineActivityBannerAdapter? = null
    private var taskCenterUrl: String? = null
    /**
     * A value of 1 means the reminder is on and any other value means off. onSignRemindClick
     * toggles it and setTaskRemind overwrites it.
     */
    private var signNoticeStatus = 0
    /**
     * Stays null until setMinePageCenterListener is called; every call goes through ?. so the sign
     * callbacks are silently dropped before then.
     */
    private var listener: MinePageCenterInterface? = null
    /**
     * Reassigned on every setUserData call, possibly to null, and read only by onGuildInfoClick.
     */
    private var guildInfo : GuildInfo? = null
    /**
     * Holds the recruit entry from the last setUserData call; onAnchorRecruitClick opens its h5Url
     * full screen.
     */
    private var anchorRecruitInfo : GuildInfo? = null
    /**
     * Holds the invite-reward entry from the last setUserData call; its type decides between
     * dialog and activity in onAnchorInviteRewardClick.
     */
    private var anchorInviteRewardInfo : GuildInfo? = null

    /**
     * The adapter must exist before bindClickListeners runs. Otherwise
     * signAdapter?.setOnItemClickListener would be skipped and sign items would never respond.
     */
    init {
        binding.recyclerviewSign.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        signAdapter = MineHomeSignAdapter()
        binding.recyclerviewSign.adapter = signAdapter
        // Shows the non-noble banner and label until setUserData reports the real state.
        setNobleGuideState(false)
        updateView()
        bindClickListeners()
    }

    /**
     * Every listener calls Tracker.onClick with the clicked view before its handler, so the
     * tracker logs the click even when the handler then stops at a login check.
     */
    private fun bindClickListeners() {
        binding.groupMineFollow.setOnClickListener { Tracker.onClick(it); onFollowClick() }
        binding.groupMineFans.setOnClickListener { Tracker.onClick(it); onFansClick() }
        binding.groupMineManager.setOnClickListener { Tracker.onClick(it); onManagerClick() }
        binding.groupMineDynamics.setOnClickListener { Tracker.onClick(it); onDynamicsClick() }
        binding.groupMineMyFootstep.setOnClickListener { Tracker.onClick(it); onFootstepClick() }
        binding.groupMineMyLevel.setOnClickListener { Tracker.onClick(it); onMyLevelClick() }
        binding.groupMineMyNoble.setOnClickListener { Tracker.onClick(it); onNobleClick() }
        binding.groupMineNobleGuide.setOnClickListener { Tracker.onClick(it); onNobleGuideClick() }
        binding.groupMineMyWallet.setOnClickListener { Tracker.onClick(it); onWalletClick() }
        binding.groupMineMyProps.setOnClickListener { Tracker.onClick(it); onPropsClick() }
        binding.groupMineMyOutfit.setOnClickListener { Tracker.onClick(it); onDressUpClick() }
        binding.groupMineAnchorCenter.setOnClickListener { Tracker.onClick(it); onAnchorCenterClick() }
        binding.groupMineGuildInfo.setOnClickListener { Tracker.onClick(it); onGuildInfoClick() }
        binding.groupMineAnchorRecruit.setOnClickListener { Tracker.onClick(it); onAnchorRecruitClick() }
        binding.groupMineAnchorInviteReward.setOnClickListener { Tracker.onClick(it); onAnchorInviteRewardClick() }
        binding.groupMinePropMall.setOnClickListener { Tracker.onClick(it); onPropMallClick() }
        binding.tvMineAllBanner.setOnClickListener { Tracker.onClick(it); onAllBannerClick() }
        binding.tvMineTaskCenter.setOnClickListener { Tracker.onClick(it); onTaskCenterClick() }
        binding.ivSignRemind.setOnClickListener { Tracker.onClick(it); onSignRemindClick() }
        signAdapter?.setOnItemClickListener { adapter, _, position ->
            onSignItemClick(adapter, position)
        }
    }

    /**
     * Follow, fans and manager open the same route and differ only by the type extra: 0, 1 or 2.
     * None of the three checks login.
     */
    private fun onFollowClick() {
        if (context != null) {
            V6StatisticProxy.sendV6StatisticsEvent(HomePageStatisticEvents.mineFollowClickEvent())
            HFRouterManager.getInstance().build("/mine/MineFollowFansActivity").with("type", 0).navigation()
        }
    }

    private fun onFansClick() {
        if (context != null) {
            V6StatisticProxy.sendV6StatisticsEvent(HomePageStatisticEvents.mineFansClickEvent())
            HFRouterManager.getInstance().build("/mine/MineFollowFansActivity").with("type", 1).navigation()
        }
    }

    private fun onManagerClick() {
        if (context != null) {
            V6StatisticProxy.sendV6StatisticsEvent(HomePageStatisticEvents.mineManagerClickEvent())
            HFRouterManager.getInstance().build("/mine/MineFollowFansActivity").with("type", 2).navigation()
        }
    }

    private fun onDynamicsClick() {
        if (context != null) {
            V6StatisticProxy.sendV6StatisticsEvent(HomePageStatisticEvents.mineTrendsClickEvent())
            IntentUtils.startUserInfo(UserInfoUtils.getLoginUid())
        }
    }

    /**
     * The statistics event is sent before the login check, so it is logged even when navigation
     * does not happen.
     */
    private fun onFootstepClick() {
        context?.let {
            V6StatisticProxy.sendV6StatisticsEvent(HomePageStatisticEvents.mineFooterMoreClickEvent())
            if (UserInfoUtils.isLoginWithTips(true)) {
                HFRouterManager.getInstance().navigateTo(it, "/mine/MineFootstepActivity")
            }
        }
    }

    private fun onMyLevelClick() {
        if (context != null && UserInfoUtils.isLoginWithTips(true)) {
            IntentUtils.startMyLevelH5Activity()
        }
    }

    private fun onNobleClick() {
        openNoblePage()
    }

    private fun onNobleGuideClick() {
        openNoblePage()
    }

    /**
     * Unlike most entries, the wallet sends both statistics events after navigation and only when
     * logged in.
     */
    private fun onWalletClick() {
        context?.let {
            if (UserInfoUtils.isLoginWithTips(true)) {
                HFRouterManager.getInstance().navigateTo(it, "/recharge/GoldRechargeActivity")
                V6StatisticProxy.sendV6StatisticsEvent(ChargeStatisticEvents.chargeClick("我的-充值"))
                V6StatisticProxy.sendV6StatisticsEvent(HomePageStatisticEvents.mineRechargeClickEvent())
            }
        }
    }

    private fun onPropsClick() {
        if (context != null) {
            V6StatisticProxy.sendV6StatisticsEvent(HomePageStatisticEvents.minePropertyClickEvent())
            if (UserInfoUtils.isLoginWithTips(true)) {
                // TextUtils.isEmpty treats null and "" alike. A missing config or an empty
                // myPropsUrl therefore falls back to UrlStrs.H5URL_CLASSIFY_PROP.
                val propsUrl = GetAppInfoRepository.getAppConfigInfo()?.myPropsUrl
                val h5Url = if (TextUtils.isEmpty(propsUrl)) UrlStrs.H5URL_CLASSIFY_PROP else propsUrl
                IntentUtils.startEventActivity(h5Url, context.getString(R.string.text_mine_classify_prop))
            }
        }
    }

    private fun onDressUpClick() {
        if (context != null) {
            V6StatisticProxy.sendV6StatisticsEvent(HomePageStatisticEvents.mineDressupClickEvent())
            if (UserInfoUtils.isLoginWithTips(true)) {
                val myDressUrl = GetAppInfoRepository.getAppConfigInfo()?.myDressUrl
                val h5Url = if (TextUtils.isEmpty(myDressUrl)) UrlStrs.H5URL_DRESS_UP else myDressUrl
                IntentUtils.startEventActivity(h5Url, context.getString(R.string.text_mine_classify_dress))
            }
        }
    }

    private fun onAnchorCenterClick() {
        if (UserInfoUtils.isLoginWithTips(true)) {
            context?.let {
                V6StatisticProxy.sendV6StatisticsEvent(HomePageStatisticEvents.mineAnchorCenterClickEvent())
                HFRouterManager.getInstance().navigateTo(it, "/anchorcenter/AnchorCenterActivity")
            }
        }
    }

    /**
     * A "headless" type opens the H5 page as a dialog fragment, but only if the context is a
     * FragmentActivity; otherwise nothing opens. Any other type starts the event activity, titled
     * with the entry title or "".
     */
    private fun onGuildInfoClick() {
        if (UserInfoUtils.isLoginWithTips(true)) {
            guildInfo?.h5Url?.let { h5Url ->
                if (guildInfo?.type == "headless") {
                    (context as? FragmentActivity)?.let {
                        IntentUtils.showH5DialogFragment(h5Url, it.supportFragmentManager)
                    }
                } else {
                    IntentUtils.startEventActivity(h5Url, guildInfo?.title?:"")
                }
            }
        }
    }

    /**
     * Nothing happens when no recruit info was set or its h5Url is null.
     */
    private fun onAnchorRecruitClick() {
        if (UserInfoUtils.isLoginWithTips(true)) {
            anchorRecruitInfo?.h5Url?.let { url ->
                IntentUtils.startFullScreenH5Activity(url)
            }
        }
    }

    /**
     * Uses the same headless-versus-activity split as onGuildInfoClick, reading
     * anchorInviteRewardInfo instead.
     */
    private fun onAnchorInviteRewardClick() {
        if (UserInfoUtils.isLoginWithTips(true)) {
            anchorInviteRewardInfo?.h5Url?.let { h5Url ->
                if (anchorInviteRewardInfo?.type == "headless") {
                    (context as? FragmentActivity)?.let {
                        IntentUtils.showH5DialogFragment(h5Url, it.supportFragmentManager)
                    }
                } else {
                    IntentUtils.startEventActivity(h5Url, anchorInviteRewardInfo?.title?:"")
                }
            }
        }
    }

    /**
     * Uses the same empty-config fallback pattern as props and dress-up, with shopUrl and
     * UrlStrs.H5URL_SHOP.
     */
    private fun onPropMallClick() {
        if (context != null && UserInfoUtils.isLoginWithTips(true)) {
            val propsUrl = GetAppInfoRepository.getAppConfigInfo()?.shopUrl
            val h5Url = if (TextUtils.isEmpty(propsUrl)) UrlStrs.H5URL_SHOP else propsUrl
            IntentUtils.startEventActivity(h5Url, context.getString(R.string.text_mine_classify_shop))
        }
    }

    /**
     * The only handler here that navigates with neither a login check nor a statistics event.
     */
    private fun onAllBannerClick() {
        HFRouterManager.getInstance().navigateTo(context, "/mine/MineHotEventActivity")
    }

    private fun onTaskCenterClick() {
        // taskCenterUrl is null until setUserData supplies coreIconConf.task.h5Url, so clicks
        // before then do nothing.
        if (UserInfoUtils.isLoginWithTips(true) && !TextUtils.isEmpty(taskCenterUrl)) {
            IntentUtils.startEventActivity(taskCenterUrl, context.getString(R.string.text_mine_task_center))
        }
    }

    private fun onSignRemindClick() {
        if (UserInfoUtils.isLoginWithTips(true)) {
            // Maps 1 to 0 and every other value to 1, so an unexpected 2 turns the reminder on.
            // The listener hears the new value before the icon is redrawn.
            signNoticeStatus = if (signNoticeStatus == 1) 0 else 1
            listener?.signNoticeOnClick(signNoticeStatus)
            setTaskRemind(signNoticeStatus)
        }
    }

    private fun onSignItemClick(adapter: BaseQuickAdapter<*, *>, position: Int) {
        // Reads the clicked row from the adapter's current data. Only rows with show_status 3
        // notify the listener.
        val item = signAdapter?.data?.get(position) as MineTaskSignListBean
        if (item.show_status == 3) {
            listener?.signRemindOnClick()
        }
    }

    /**
     * Shared by the noble entry and the noble guide banner. A null or blank nobleUrl makes the
     * click a no-op after the login check.
     */
    private fun openNoblePage() {
        if (!UserInfoUtils.isLoginWithTips(true)) {
            return
        }
        val nobleUrl = GetAppInfoRepository.getAppConfigInfo()?.nobleUrl
        if (!nobleUrl.isNullOrBlank()) {
            IntentUtils.startFullScreenH5Activity(nobleUrl)
        }
    }

    /**
     * 设置用户数据
     */
    fun setUserData(data: MineUserBean?) {
        // Only an exact 1 counts as noble. A null data hides nothing: counts fall back to 0 and
        // the non-noble art is shown.
        val isNoble = data?.isNoble == 1
        setNobleGuideState(isNoble)
        binding.tvMineFollow.setCount(data?.baseInfo?.followNum ?: 0)
        binding.tvMineFans.setCount(data?.baseInfo?.fansNum ?: 0)
        binding.tvMineManager.setCount(data?.baseInfo?.manageNum ?: 0)
        binding.tvDynamicsNum.setCount(data?.baseInfo?.activityNum ?: 0)
        // Wallet values are pushed into UserInfoUtils as strings, for example a coin6 of 120
        // becomes "120". This update is skipped when walletInfo is null.
        data?.walletInfo?.let {
            UserInfoUtils.updateUserCoin6(it.coin6.toString())
        }
        data?.walletInfo?.let {
            UserInfoUtils.updateUserWealth(it.wealth.toString())
        }
        // 设置任务中心地址
        taskCenterUrl = data?.coreIconConf?.task?.h5Url
        guildInfo = data?.guildInfo
        // The guild row and its divider show only when status is 1 and h5Url is non-empty. A
        // status of 2, or an empty URL, hides both with GONE.
        if (guildInfo != null && guildInfo?.status == 1 && !guildInfo?.h5Url.isNullOrEmpty()) {
            binding.groupMineGuildInfo.visibility = View.VISIBLE
            binding.dividerMineGuild.visibility = View.VISIBLE
            binding.groupMineGuildInfo.text = guildInfo?.title
            loadServiceIcon(guildInfo?.icon, binding.groupMineGuildInfo)
        } else {
            binding.groupMineGuildInfo.visibility = View.GONE
            binding.dividerMineGuild.visibility = View.GONE
        }
        anchorRecruitInfo = data?.anchorRecruitInfo
        if (anchorRecruitInfo != null && anchorRecruitInfo?.status == 1 && !anchorRecruitInfo?.h5Url.isNullOrEmpty()) {
            binding.dividerMineAnchorRecruit.visibility = View.VISIBLE
            binding.groupMineAnchorRecruit.visibility = View.VISIBLE
            // A null or empty title falls back to the text_mine_anchor_recruit string.
            binding.groupMineAnchorRecruit.text =
                anchorRecruitInfo?.title?.takeIf { it.isNotEmpty() } ?: context.getString(R.string.text_mine_anchor_recruit)
            loadServiceIcon(anchorRecruitInfo?.icon, binding.groupMineAnchorRecruit)
        } else {
            binding.dividerMineAnchorRecruit.visibility = View.GONE
            binding.groupMineAnchorRecruit.visibility = View.GONE
        }
        anchorInviteRewardInfo = data?.anchorInviteRewardInfo
        // The invite-reward group uses INVISIBLE rather than GONE, so it keeps its space in the
        // layout. Its text and icon are not set from the info here.
        if (anchorInviteRewardInfo != null && anchorInviteRewardInfo?.status == 1 && !anchorInviteRewardInfo?.h5Url.isNullOrEmpty()) {
            binding.groupMineAnchorInviteReward.visibility = View.VISIBLE
        } else {
            binding.groupMineAnchorInviteReward.visibility = View.INVISIBLE
        }
    }

    /**
     * Chooses the banner image and the accessibility description together, so the two always match
     * the same noble state.
     */
    private fun setNobleGuideState(isNoble: Boolean) {
        binding.ivMineNobleGuideBanner.setImageResource(
            if (isNoble) R.drawable.bg_mine_noble_guide_opened
            else R.drawable.bg_mine_noble_guide
        )
        binding.groupMineNobleGuide.contentDescription = context.getString(
            if (isNoble) R.string.text_mine_noble_guide_action_view
            else R.string.text_mine_noble_guide_action_open
        )
    }

    /**
     * 更新视图显示状态
     */
    fun updateView() {
        // The audit check runs after the login branch and wins. clUserInfo stays hidden during
        // audit even for a logged-in user.
        if (UserInfoUtils.isLogin()) {
            binding.clUserInfo.visibility = View.VISIBLE
        } else {
            binding.clUserInfo.visibility = View.GONE
            // The sign section is hidden here and in setTaskCenterData; only setTaskCenterData makes
            // it visible again.
            binding.clSign.visibility = View.GONE
        }
        if (GetAppInfoRepository.isAudit()) {
            binding.clUserPrivilege.visibility = View.GONE
            binding.clUserInfo.visibility = View.GONE
            binding.tvMineAllBanner.visibility = View.GONE
            binding.clMineService.visibility = View.GONE
            binding.groupMineAnchorCenter.visibility = View.GONE
        }
    }

    fun setTaskCenterData(data: MineTaskSignInfo?) {
        // A null config or an empty daily list hides the sign section; a non-empty list
        // replaces the adapter data and shows the section.
        if (data?.daily_config.isNullOrEmpty()) {
            binding.clSign.visibility = View.GONE
        } else {
            binding.clSign.visibility = View.VISIBLE
            data?.daily_config?.let { signAdapter?.setList(it) }
        }
    }

    /**
     * Besides choosing the icon, this stores the value so the next onSignRemindClick toggles from
     * it.
     */
    fun setTaskRemind(sign_notice: Int) {
        this.signNoticeStatus = sign_notice
        if (sign_notice == 1) {
            binding.ivSignRemind.setImageResource(R.drawable.icon_sign_remind_on)
        } else {
            binding.ivSignRemind.setImageResource(R.drawable.icon_sign_remind_off)
        }

    }

    fun setActivityBannerData(data: MutableList<MineActivityBannerBean>) {
        // An empty list leaves any earlier banner untouched. Each non-empty call builds a fresh
        // adapter over the given list.
        if (data.isNotEmpty()) {
            activityBannerAdapter = if (context != null) MineActivityBannerAdapter(context, data) else null
            binding.bannerArcGift.setAdapter(activityBannerAdapter)
            binding.bannerArcGift.setIndicator(binding.verticalIndicator, false)
            // An 8dp corner radius is converted to pixels. The banner auto-loops with a 5000 ms
            // delay between pages.
            binding.bannerArcGift.setBannerRound2(DensityUtil.dip2px(8f))
            binding.bannerArcGift.isAutoLoop(true)
            binding.bannerArcGift.setDelayTime(5000)
        }
    }

    /**
     * 加载服务菜单图标
     */
    private fun loadServiceIcon(iconUrl: String?, targetView: TextView?) {
        // With no URL or no view, no request is made and the TextView keeps whatever drawables it
        // already has.
        if (iconUrl.isNullOrEmpty() || targetView == null) {
            return
        }

        // The same 20dp pixel size serves as Glide's target size and as the drawable bounds below.
        val size = DensityUtil.dip2px(20f)
        Glide.with(targetView)
            .load(iconUrl)
            .into(object : CustomTarget<Drawable>(size, size) {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    // setCompoundDrawablesRelative uses the drawable's existing bounds, so without
                    // this call the icon could draw at zero size.
                    resource.setBounds(0, 0, size, size)
                    // 设置为 TextView 的起始侧 drawable，保留末尾侧原有 drawable
                    val compoundDrawables = targetView.compoundDrawablesRelative
                    // Index 2 of compoundDrawablesRelative is the end slot. The top and bottom
                    // slots are cleared to null.
                    targetView.setCompoundDrawablesRelative(resource, null, compoundDrawables[2], null)
                }

                // Left empty, so clearing the request does not remove the icon already set on the
                // TextView.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    fun setMinePageCenterListener(mOnClickListener: MinePageCenterInterface) {
        this.listener = mOnClickListener
    }

    /**
     * 签到相关点击回调
     */
    interface MinePageCenterInterface {
        /**
         * Called when a sign item with show_status 3 is clicked.
         */
        fun signRemindOnClick()
        /**
         * Receives the toggled status, 0 or 1, after a logged-in tap on the remind icon.
         */
        fun signNoticeOnClick(signStatus: Int)

    }
}
