/*
 * Shows the user's footprint list in a single-page list and lets them clear it with a confirmation
 * dialog. initView builds the list and its listeners, and initData starts the fetch and attaches
 * the observers. The view model reports load results, clear success and clear errors through three
 * observed streams. The activity reacts to each by filling the adapter, showing an empty
 * placeholder, or dismissing the loading dialog that showClearDialog opened.
 */
package com.fv.live.mine.activity

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.fv.live.mine.adapter.MineFootstepAdapter
import com.fv.live.mine.bean.FootStepListBean
import com.fv.live.mine.databinding.ActivityMineFootStepBinding
import com.fv.live.mine.event.FootprintUpdateEvent
import com.fv.live.mine.viewmodel.FootStepViewModel
import com.hf.baselib.R
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.databinding.ViewEmptyBinding
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.widget.CommonBottomDialog
import com.hf.baselib.widget.CustomTitleBarView
import com.hf.baselibcore.tools.ScreenTools
import com.hf.sdk.func.communication.bus.HFBus
import com.hjq.toast.Toaster

@Route(path = "/mine/MineFootstepActivity")
class MineFootStepActivity : BaseViewBindingActivity<ActivityMineFootStepBinding>() {

    /**
     * Nullable and assigned in initView; initListener, the observers and showEmptyView reach it
     * through safe calls.
     */
    var adapter: MineFootstepAdapter? = null
    private val viewModel: FootStepViewModel by lazy { ViewModelProvider(this).get(FootStepViewModel::class.java) }
    override fun initView() {
        // Sizes the statusBar view to the full screen width and the system status-bar height, so
        // the title bar below it clears the status bar.
        val param = ConstraintLayout.LayoutParams(ScreenTools.getScreenWidth(this), AppInfoUtils.getStatusBar())
        binding.statusBar.layoutParams = param
        binding.viewTitleBar.setTitleSize(15)

        binding.viewTitleBar.setTitleTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL))
        binding.viewTitleBar.setRightTextVisible(View.VISIBLE)
        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        adapter = MineFootstepAdapter()
        binding.recyclerview.adapter = adapter

        initListener()
    }

    override fun initData() {
        // The request starts before the observer is attached. A LiveData still hands its latest
        // value to an observer that attaches later.
        viewModel.getFootStepList()
        viewModel.getGetFootStepListSuccess().observe(this) {
            if (it.data.isNullOrEmpty()) {
                binding.refreshLayout.finishLoadMore()
                showEmptyView()
            } else if (it.data?.size == 0) {// 最后一页没有数据的时候
                binding.refreshLayout.finishLoadMore()
                showEmptyView()
            } else {
                // Replaces the whole adapter list with the returned page rather than appending, so
                // each fetch shows only the latest result.
                it.data?.let { it1 ->
                    adapter?.setList(it1)
                }
            }
        }

        // On a successful clear, this closes the loading dialog opened in showClearDialog, shows
        // the returned message and empties the list. It then posts a FootprintUpdateEvent on HFBus
        // for any subscriber.
        viewModel.getClearFootStepListSuccess().observe(this) {
            hideLoadingDialog()
            Toaster.showShort(it)
            adapter?.setList(null)
            showEmptyView()
            HFBus.getInstance().postEvent(FootprintUpdateEvent())
        }

        viewModel.getClearFootStepListError().observe(this) {
            hideLoadingDialog()
            Toaster.showShort(it)
        }


    }

    private fun showEmptyView() {
        // A fresh empty layout is inflated on every call with no parent, and its text is set to
        // the footprint-specific empty message.
        val emptyViewBinding = ViewEmptyBinding.bind(LayoutInflater.from(this).inflate(R.layout.view_empty, null))
        emptyViewBinding.tvEmpty.text = getString(com.fv.live.mine.R.string.text_mine_footstep_empty)
        // For a view inflated without a parent, rootView resolves to that same view.
        val rootView = emptyViewBinding.root.rootView
        if (rootView != null) {
            adapter?.setEmptyView(rootView)
        }
    }

    private fun initListener() {
        binding.viewTitleBar.setOnViewClick(object : CustomTitleBarView.onViewClick {
            override fun leftClick() {
                finish()
            }

            override fun rightClick() {
                super.rightClick()
                showClearDialog()
            }
        })

        binding.refreshLayout.setOnRefreshListener {
            // The refresh spinner is dismissed at once, and the new data arrives later through the
            // observer set up in initData.
            binding.refreshLayout.finishRefresh()
            viewModel.getFootStepList()
        }

        adapter?.setOnItemClickListener { _, _, position ->
            val data = adapter?.data?.get(position) as FootStepListBean
            // An islive value of 1 opens the live room with uid and rid. Any other value opens the
            // user's profile by uid.
            if (data.islive == 1) {
                IntentUtils.startRoomWatchActivity(data.uid, data.rid)
            } else {
                IntentUtils.startUserInfo(data.uid)
            }

        }
    }


    /**
     * Confirming shows a loading dialog and asks the view model to clear. The outcome is handled
     * by the success and error observers in initData.
     */
    private fun showClearDialog(){
        val mCommonBottomDialog = CommonBottomDialog()
        mCommonBottomDialog.setListener(object :CommonBottomDialog.DialogInterface{
            override fun sureOnClick() {
                showLoadingDialog("")
                viewModel.clearFootStepList()
            }

        })
        if (mCommonBottomDialog.isAdded) {
            supportFragmentManager.beginTransaction().remove(mCommonBottomDialog).commitNowAllowingStateLoss()
        }
        mCommonBottomDialog.show(supportFragmentManager, "CommonBottomDialog")
        // The title and button text are applied after show has been called on the dialog.
        mCommonBottomDialog.setTitle("确定清除足迹吗?")
        mCommonBottomDialog.setSure("清除足迹")
    }

}
