/*
 * Shows a list of activity banners, and tapping an entry opens its event page. onCreate makes the
 * status bar translucent with light-mode icons. initView adds a status-bar-height spacer and the
 * list. initData fetches the banners from MineViewModel and puts each emitted list straight into
 * the adapter.
 */
package com.fv.live.mine.activity

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.fv.live.mine.adapter.MineHotEventAdapter
import com.fv.live.mine.bean.MineActivityBannerBean
import com.fv.live.mine.databinding.ActivityMineHotEventBinding
import com.fv.live.mine.viewmodel.MineViewModel
import com.hf.HFStatusBarUtils
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.widget.CustomTitleBarView
import com.hf.baselibcore.tools.ScreenTools

@Route(path = "/mine/MineHotEventActivity")
class MineHotEventActivity : BaseViewBindingActivity<ActivityMineHotEventBinding>() {

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Translucent mode lets content draw under the status bar. The spacer sized in initView
        // keeps the title bar below it.
        HFStatusBarUtils.translucent(this)
        HFStatusBarUtils.setStatusBarLightMode(this)
    }

    var adapter: MineHotEventAdapter? = null
    private val viewModel: MineViewModel by lazy { ViewModelProvider(this).get(MineViewModel::class.java) }
    override fun initView() {
        // Full screen width by status-bar height, so the spacer takes exactly the area the
        // translucent bar covers.
        val param = ConstraintLayout.LayoutParams(ScreenTools.getScreenWidth(this), AppInfoUtils.getStatusBar())
        binding.statusBar.layoutParams = param

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = MineHotEventAdapter()
        binding.recyclerView.adapter = adapter

        initListener()
    }

    override fun initData() {
        viewModel.getActivityBanner()
        viewModel.activityBannerLiveData.observe(this) {
            // Each emission replaces the adapter's whole list.
            adapter?.setList(it)
        }
    }



    private fun initListener() {
        binding.viewTitleBar.setOnViewClick(object : CustomTitleBarView.onViewClick {
            override fun leftClick() {
                finish()
            }

            // The right action only runs the interface's default behaviour and adds nothing here.
            override fun rightClick() {
                super.rightClick()
            }
        })

        adapter?.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position] as MineActivityBannerBean
            // The banner's url and title are passed to IntentUtils to open the event page.
            IntentUtils.startEventActivity(data.url,data.title.toString())
        }
    }

}
