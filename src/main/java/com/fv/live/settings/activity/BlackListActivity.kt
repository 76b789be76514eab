/*
 * Shows the user's block list and lets them open a listed user's profile or remove them from the
 * list. initData asks BlackListViewModel for the list and observes three LiveData streams. A
 * loaded list either fills the adapter or switches to an empty view. A successful update shows its
 * message and reloads the list, and an error only shows its message. Pull-to-refresh and item
 * clicks go back into the same view model calls, so every change to the list comes through the
 * loaded-list observer.
 */
package com.fv.live.settings.activity

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fv.live.settings.R
import com.fv.live.settings.adapter.BlackListAdapter
import com.fv.live.settings.bean.BlackListBean
import com.fv.live.settings.bean.BlackListInfo
import com.fv.live.settings.databinding.ActivityBlackListBinding
import com.fv.live.settings.viewmodel.BlackListViewModel
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.databinding.ViewEmptyBinding
import com.hf.baselib.smartrefreshlayout.api.RefreshLayout
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.widget.CustomTitleBarView
import com.hf.baselibcore.tools.ScreenTools
import com.hjq.toast.Toaster

@Route(path = "/setting/BlackListActivity")
class BlackListActivity : BaseViewBindingActivity<ActivityBlackListBinding>() {

    /**
     * Created on first access, and scoped through ViewModelProvider to this activity, so all
     * observers and calls share one instance.
     */
    val viewModel: BlackListViewModel by lazy { createViewModel(this) }
    /**
     * Null until initView assigns it, and every use goes through ?., so a call made before then
     * does nothing.
     */
    var adapter: BlackListAdapter? = null
    override fun initData() {
        viewModel.getBlackList()
        // Each observer is bound to this activity's lifecycle, so results arrive only while it is
        // active.
        viewModel.getGetBlackListSuccess().observe(this) { onBlackListLoaded(this, it) }
        viewModel.getUpdateBlackSuccess().observe(this) {
            onUpdateBlackSuccess(this, it)
        }
        viewModel.getUpdateBlackError().observe(this) { onUpdateBlackError(it) }
    }

    /**
     * Each result replaces the adapter's whole content rather than appending to it.
     */
    private fun onBlackListLoaded(activity: BlackListActivity, list: BlackListBean) {
        val dataList = list.list
        // A null or empty list stops any load-more in progress, clears the old rows and installs
        // the empty view in their place.
        if (dataList == null || dataList.isEmpty() || dataList.size == 0) {
            activity.binding.refreshLayout.finishLoadMore()
            activity.adapter?.setList(null)
            activity.showEmptyView()
        } else {
            dataList.let { activity.adapter?.setList(it) }
        }
    }

    private fun onUpdateBlackSuccess(activity: BlackListActivity, msg: String) {
        Toaster.showShort(msg)
        // Reloads the list so that a removed entry drops out through onBlackListLoaded.
        activity.viewModel.getBlackList()
    }

    private fun onUpdateBlackError(msg: String) {
        Toaster.showShort(msg)
    }

    override fun initView() {
        // Sizes the status bar placeholder to the full screen width and the status bar's height.
        val linearParams = ConstraintLayout.LayoutParams(
            ScreenTools.getScreenWidth(this),
            AppInfoUtils.getStatusBar()
        )
        binding.statusBar.layoutParams = linearParams

        binding.viewTitleBar.setRightTextVisible(View.VISIBLE)

        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        adapter = BlackListAdapter()
        binding.recyclerview.adapter = adapter
        // Must come after the adapter is created, because initListener registers the item click
        // handler on it.
        initListener()
    }

    private fun showEmptyView() {

        // Inflated with no parent, so rootView is the inflated view itself.
        val emptyBinding: ViewEmptyBinding =
            ViewEmptyBinding.bind(LayoutInflater.from(this).inflate(com.hf.baselib.R.layout.view_empty, null))

        emptyBinding.tvEmpty.text = getString(com.hf.baselib.R.string.no_black_list)

        val emptyView = emptyBinding.root.rootView
        emptyView?.let { adapter?.setEmptyView(it) }
    }

    private fun initListener() {
        binding.viewTitleBar.setOnViewClick(object : CustomTitleBarView.onViewClick {
            override fun leftClick() {
                finish()
            }
        })
        // Each pull starts a fresh full reload.
        binding.refreshLayout.setOnRefreshListener {
            onRefresh(this, it)
        }
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(
                this,
                adapter,
                view,
                position
            )
        }
    }

    private fun onRefresh(activity: BlackListActivity, refreshLayout: RefreshLayout) {
        // The refresh indicator is dismissed at once, before the reload returns.
        activity.binding.refreshLayout.finishRefresh()
        viewModel.getBlackList()
    }

    private fun onItemChildClick(
        activity: BlackListActivity,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val itemBean = this.adapter?.getItem(position)
        when (view.id) {
            // Tapping the row body reads that row as BlackListInfo and opens the profile for its
            // uid.
            R.id.cl_content -> {
                val uid = (this.adapter?.data?.get(position) as BlackListInfo).uid
                IntentUtils.startUserInfo(uid)
            }
            R.id.tv_remove -> {
                if (itemBean != null) {
                    // A remove request is sent only when both the item and its uid are non-null,
                    // and its outcome comes back through the update observers set in initData.
                    itemBean.uid?.let { activity.viewModel.updateBlack("2", it) }
                }
            }

        }
    }

    private fun createViewModel(activity: BlackListActivity): BlackListViewModel {
        return ViewModelProvider(activity).get(BlackListViewModel::class.java)
    }

}
