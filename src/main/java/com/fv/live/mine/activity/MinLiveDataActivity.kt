/*
 * Shows a list of per-session live-stream statistics. initView sizes the status bar spacer, starts
 * the load and binds the RecyclerView to dataList. initData's observer refills that same list and
 * notifies the adapter. Tapping a row's gift-count area opens the reward list for that day,
 * passing along the whole loaded bean.
 */
package com.fv.live.mine.activity

import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.fv.live.mine.R
import com.fv.live.mine.bean.ConTentBean
import com.fv.live.mine.bean.LiveDataBean
import com.fv.live.mine.databinding.ActivityMineLiveDataBinding
import com.fv.live.mine.viewmodel.MineLiveDataModel
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.recyclerview.bindData
import com.hf.baselib.recyclerview.vertical
import com.hf.baselib.recyclerview.base.HfBaseAdapter
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.widget.CustomTitleBarView
import com.hf.baselibcore.tools.ScreenTools
import com.hf.routerlib.facade.HFRouterManager

/**
 * 直播数据列表
 *
 */
@Route(path = "/mine/MinLiveDataActivity")
class MinLiveDataActivity : BaseViewBindingActivity<ActivityMineLiveDataBinding>() {


    private val viewModel by lazy {
        ViewModelProvider(this).get(MineLiveDataModel::class.java)
    }
    /**
     * Remains null until the first non-null emission, so a tap before then forwards null.
     */
    var liveDataBean: LiveDataBean? = null
    /**
     * The observer clears and refills this list instead of assigning a new one, then notifies the
     * adapter bound to it in bindrecyclerView.
     */
    private var dataList: MutableList<ConTentBean> = mutableListOf()

    override fun initData() {
        viewModel.getLiveDataBean().observe(this) {
            if (it != null) {
            liveDataBean=it
            dataList.clear()
            dataList.addAll(it.list)
                (binding.rcvList.adapter as HfBaseAdapter<*, *>).notifyDataSetChanged()
        }
        }
    }

    override fun initView() {
        // Sizes the spacer view to the full screen width and the status bar height.
        binding.statusBar.layoutParams = LinearLayout.LayoutParams(ScreenTools.getScreenWidth(this), AppInfoUtils.getStatusBar())
        viewModel.getlivedata()

        bindrecyclerView()
        binding.viewTitleBar.setOnViewClick(object : CustomTitleBarView.onViewClick {
            override fun leftClick() {
                finish()
            }

        })

    }

    fun bindrecyclerView() {
        binding.rcvList.vertical().bindData(dataList, R.layout.item_live_data) { v, t, _ ->
            v.getView<TextView>(R.id.tv_live_time).text = t.openLiveTm
            v.getView<TextView>(R.id.tv_golden).text = t.wealth
            v.getView<TextView>(R.id.tv_num).text = t.sct
            v.getView<TextView>(R.id.tv_big_gift).text = t.bigGiftNum
            v.getView<TextView>(R.id.tv_time).text = t.liveTime
            v.getView<TextView>(R.id.tv_send_gift_num).text = t.sendGiftNum
            v.getView<LinearLayout>(R.id.ll_send_gift_num).setOnClickListener {
                // The row's openLiveTm becomes mDay, which selects the day shown on the reward
                // list.
                toMinLiveDataAct(mDay = t.openLiveTm)
            }
        }
    }

    fun toMinLiveDataAct(mDay: String) {
        // The route path and the extra keys "liveDataBean" and "mDay" must match what
        // MineLiveRewardListActivity reads.
        HFRouterManager.getInstance().build("/mine/MineLiveRewardListActivity").with("liveDataBean", liveDataBean).with("mDay",mDay)
                .navigation()
    }
}
