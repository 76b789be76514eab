/*
 * Shows the anchor's income summary, today's reward list and live statistics, and routes taps on
 * each section to other screens. initView sizes the status bar spacer and builds the horizontal
 * reward adapter before calling initListener. initData requests the anchor center info and
 * observes the result, which fills the text views and stores the withdraw URL. A second observer
 * reacts to the pre-live response that the sign button requests. A StartLiveEvent on HFBus opens
 * either the voice live screen or the live room, depending on the user's anchor type.
 */
package com.hf.anchorcenter.activity

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.v6.sixrooms.v6library.statistic.V6StatisticProxy
import cn.v6.sixrooms.volcanoengine.event.ChargeStatisticEvents
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.hf.anchorcenter.adapter.AnchorLiveRewardAdapter
import com.hf.anchorcenter.bean.dayUserList
import com.hf.anchorcenter.event.StartLiveEvent
import com.hf.anchorcenter.viewmodel.AnchorCenterViewModel
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.utils.PageJumpUtil
import com.hf.baselib.utils.UrlStrs
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselib.widget.CustomTitleBarView
import com.hf.baselibcore.tools.ScreenTools
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.usercenter.databinding.ActivityAnchorCenterBinding

@Route(path = "/anchorcenter/AnchorCenterActivity")
class AnchorCenterActivity : BaseViewBindingActivity<ActivityAnchorCenterBinding>() {
    /**
     * Null until initView creates it, which is why initListener and initData reach it only through
     * ?. calls.
     */
    var rewardAdapter: AnchorLiveRewardAdapter? = null
    /**
     * Holds the withdraw link from the latest info response; while it is null or empty, a withdraw
     * tap does nothing.
     */
    var cashUrl: String? = ""

    /**
     * Lazy, so the ViewModelProvider lookup happens on first use, when the activity is attached.
     * The provider returns the same instance across configuration changes.
     */
    val viewModel by lazy { createViewModel(this) }

    private fun initListener() {
        binding.viewTitleBar.setOnViewClick(object : CustomTitleBarView.onViewClick {
            override fun leftClick() {
                finish()
            }

            override fun rightClick() {
                super.rightClick()
            }

        })

        binding.tvExchange.setOnClickListener(View.OnClickListener { view ->
            Tracker.onClick(view)
            HFRouterManager.getInstance().navigateTo(
                this@AnchorCenterActivity,
                "/user/GoldExchangeActivity"
            )
            V6StatisticProxy.sendV6StatisticsEvent(ChargeStatisticEvents.chargeClick("我的-兑换"))
        })

        binding.tvLiveDataMore.setOnClickListener(View.OnClickListener { view ->
            Tracker.onClick(view)
            PageJumpUtil.showLiveDataActivity()
        })

        binding.tvRewardMore.setOnClickListener(View.OnClickListener { view ->
            Tracker.onClick(view)
            PageJumpUtil.showLiveDataRewardActivity()
        })

        binding.tvLiveTheme.setOnClickListener(View.OnClickListener { view ->
            Tracker.onClick(view)
            IntentUtils.startEventActivity(UrlStrs.H5URL_ANCHOR_TASK, "主播任务")
        })

        binding.tvRoomManager.setOnClickListener(View.OnClickListener { view ->
            Tracker.onClick(view)
            HFRouterManager.getInstance().navigateTo(
                this@AnchorCenterActivity,
                "/usercenter/AnchorRoomManagerActivity"
            )
        })

        binding.tvWithdraw.setOnClickListener(View.OnClickListener { view ->
            Tracker.onClick(view)
            // Covers taps made before the info loads, and responses that carry no cash URL.
            if (cashUrl.isNullOrEmpty().not()) {
                IntentUtils.startEventActivity(cashUrl)
            }
        })

        // Attached only because initView creates rewardAdapter before calling initListener. The
        // item at the tapped position is cast to dayUserList to read its uid.
        rewardAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = rewardAdapter?.data?.get(position) as dayUserList

            IntentUtils.startUserInfo(bean.uid)
        }

        binding.tvMineSign.setOnClickListener(View.OnClickListener { view ->
            Tracker.onClick(view)
            // The response arrives through preLiveLiveData, which initData observes.
            viewModel.getPreLive()
        })

        // The head view's start-live button: the anchor's own live start, as Home's live button opens it
        HFBus.getInstance().register("AnchorCenterActivity", StartLiveEvent::class.java, this) {
            // Voice anchors and personal radio anchors get the voice live screen; every other user
            // opens the regular live room.
            if (UserInfoUtils.isVoiceAnchor() || UserInfoUtils.isPersonRadioAnchor()) {
                IntentUtils.startVoiceLiveActivity()
            } else {
                IntentUtils.startLiveRoomActivity(this)
            }
        }
    }

    private fun createViewModel(activity: AnchorCenterActivity): AnchorCenterViewModel {
        val viewModel = ViewModelProvider(activity).get(
            AnchorCenterViewModel::class.java
        )
        return viewModel
    }

    override fun initData() {
        viewModel.getAnchorCenterInfo()
        viewModel.anchorCenterInfoLiveData.observe(this, Observer { bean ->

            //钻石余额
            binding.tvGoldenBeanBalance.text = bean.wealthRemaining
            //日收益
            binding.tvIncomeDayStr.text = bean.dayWealth
            //月收益
            binding.tvIncomeMonthStr.text = bean.monthWealth
            //总收益
            binding.tvIncomeTotalStr.text = bean.totalWealth

            //打赏列表
            rewardAdapter?.setList(bean.dayUserList)

            //直播数据
            bean.liveSettlementData?.let {
                //收礼金额
                binding.tvHarvestGold.text = it.wealth
                //观众人数
                binding.tvAudienceNum.text = it.sct
                //新增关注
                binding.tvAddFans.text = it.bigGiftNum
                //直播时长
                binding.tvLiveDuration.text = it.liveTime
            }
            // Stored so the withdraw click handler reads the most recent value.
            cashUrl = bean.cashUrl

            // The withdraw button is hidden in exactly the case where its click handler would do
            // nothing.
            binding.tvWithdraw.visibility =
                if (bean.cashUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        })

        /**
            isShow 1 显示，其他不显示
            h5url 跳转链接
            openType 1 跳弹框，其他跳新页面
         */
        viewModel.preLiveLiveData.observe(this, Observer {
            // For example, isShow 1 with a non-empty h5url and openType 1 shows an H5 dialog. With
            // openType 2 the URL opens as a page instead, and an empty URL does nothing.
            if (it.isShow == 1) {
                val url = it.h5url
                if (!url.isNullOrEmpty()) {
                    if (it.openType == 1) {

                        IntentUtils.showH5DialogFragment(url, supportFragmentManager)
                    } else {
                        IntentUtils.startEventActivity(url)
                    }
                }
            }
        })
    }

    override fun initView() {
        // The spacer takes the screen width and the status bar height, so the content below starts
        // under the status bar.
        val params = LinearLayout.LayoutParams(
            ScreenTools.getScreenWidth(this),
            AppInfoUtils.getStatusBar()
        )
        binding.statusBar.layoutParams = params

        binding.recyclerviewReward.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rewardAdapter = AnchorLiveRewardAdapter()
        binding.recyclerviewReward.adapter = rewardAdapter

        initListener()

        // The sign button is shown only when the logged-in user's dd_isShowSign equals "1"; a
        // missing user bean hides it.
        binding.tvMineSign.visibility =
            if (UserInfoUtils.getLoginUserBean()?.dd_isShowSign == "1") View.VISIBLE else View.GONE
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

}
