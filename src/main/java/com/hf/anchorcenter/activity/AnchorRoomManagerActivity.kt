/*
 * Shows a room's managers and lets the user open a manager's profile or revoke that manager after
 * a confirmation dialog. The view model does the network work. initData starts the first load and
 * subscribes to two results: handleAdminList fills the adapter or shows an empty view, and
 * handleClearSuccess starts another load. Pull to refresh, load more and a successful revoke all
 * send the same list request, and each result replaces the whole list.
 */
package com.hf.anchorcenter.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hf.HFStatusBarUtils
import com.hf.anchorcenter.adapter.AnchorManagerAdapter
import com.hf.anchorcenter.bean.AnchorManagerBean
import com.hf.anchorcenter.bean.AnchorManagerListBean
import com.hf.anchorcenter.viewmodel.AnchorManagerViewModel
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.databinding.ViewEmptyBinding
import com.hf.baselib.smartrefreshlayout.api.RefreshLayout
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.widget.CommonBottomDialog
import com.hf.baselib.widget.CustomTitleBarView
import com.hf.baselibcore.tools.ScreenTools
import com.hf.usercenter.R
import com.hf.usercenter.databinding.ActivityAnchorRoomManagerBinding
import com.hjq.toast.Toaster

@Route(path = "/usercenter/AnchorRoomManagerActivity")
class AnchorRoomManagerActivity : BaseViewBindingActivity<ActivityAnchorRoomManagerBinding>() {

    /**
     * Created on first access through ViewModelProvider, so the same instance survives
     * configuration changes of this activity.
     */
    private val viewModel: AnchorManagerViewModel by lazy {
        createViewModel()
    }
    private var adapter: AnchorManagerAdapter? = null
    /**
     * Backing list handed to the adapter. It is cleared and refilled on every non-empty response
     * and never appended to.
     */
    private var adminList = mutableListOf<AnchorManagerListBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HFStatusBarUtils.translucent(this)
        HFStatusBarUtils.setStatusBarLightMode(this)
    }

    override fun initView() {
        val statusBarView = binding.statusBar
        // Sizes the placeholder view to the status bar height so content sits below the
        // translucent status bar set in onCreate.
        val lp = LinearLayout.LayoutParams(ScreenTools.getScreenWidth(this), AppInfoUtils.statusBar)
        statusBarView.layoutParams = lp

        binding.viewTitleBar.setRightTextVisible(View.VISIBLE)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = AnchorManagerAdapter()
        binding.recyclerView.adapter = adapter

        // Listeners are attached only after the adapter exists, because the item click listener is
        // set on that adapter through a null-safe call and would be skipped while adapter is still
        // null.
        initListener()
    }

    private fun initListener() {
        binding.viewTitleBar.setOnViewClick(object : CustomTitleBarView.onViewClick {
            override fun leftClick() {
                finish()
            }

            override fun rightClick() {
                super.rightClick()
            }
        })

        adapter?.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }

        binding.refreshLayout.setOnRefreshListener {
            onRefresh(it)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            onLoadMore(it)
        }
    }

    override fun initData() {
        viewModel.getAnchorManagerList()
        viewModel.getAnchorManagerListSuccess.observe(this, FunctionObserver(::handleAdminList))
        viewModel.clearAnchorManagerSuccess.observe(this, FunctionObserver(::handleClearSuccess))
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads the item from this activity's adapter field, not the callback parameter. The item
        // can be null, so opening a profile receives a nullable uid, while a revoke is skipped
        // when there is no uid.
        val item = this.adapter?.getItem(position)
        when (view.id) {
            R.id.item_cl_manage -> IntentUtils.startUserInfo(item?.uid)
            R.id.iv_clear_manage -> item?.uid?.let { confirmClear(it) }
            else -> {}
        }
    }

    private fun onRefresh(it: RefreshLayout) {
        // The refresh indicator closes at once without waiting for the reply; the reloaded list
        // arrives later through handleAdminList.
        binding.refreshLayout.finishRefresh()
        viewModel.getAnchorManagerList()
    }

    private fun onLoadMore(it: RefreshLayout) {
        // No page value is passed, so load more repeats the full request and its result replaces
        // the current list.
        viewModel.getAnchorManagerList()
    }

    /**
     * Both branches end the load-more state, so the footer spinner stops whether or not managers
     * came back. Example: admin_num 3 with three entries in showAdminAry updates the count text
     * and shows three rows; a null or empty array still updates the count but shows the empty
     * view.
     */
    private fun handleAdminList(bean: AnchorManagerBean) {
        val num = getString(R.string.anchor_center_manager_num, bean.admin_num)
        binding.tvNum.text = num

        val adminAry = bean.showAdminAry
        if (!adminAry.isNullOrEmpty()) {
            adminList.clear()
            bean.showAdminAry?.let { adminList.addAll(it) }
            binding.refreshLayout.finishLoadMore()
            adapter?.setList(adminList)
        } else {
            binding.refreshLayout.finishLoadMore()
            showEmptyView()
        }
    }

    private fun showEmptyView() {
        // A new empty layout is inflated without a parent on every call and given the
        // manager-specific message.
        val emptyBinding = ViewEmptyBinding.bind(LayoutInflater.from(this).inflate(com.hf.baselib.R.layout.view_empty, null))
        emptyBinding.tvEmpty.text = getString(R.string.anchor_center_manager_empty)
        val emptyView = emptyBinding.root.rootView
        // Clearing the data first lets the adapter display the empty view, which it shows only
        // when it has no items.
        adapter?.setList(null)
        adapter?.setEmptyView(emptyView)
    }

    private fun confirmClear(uid: String) {
        val bottomDialog = CommonBottomDialog()
        bottomDialog.setListener(object : CommonBottomDialog.DialogInterface {
            override fun sureOnClick() {
                // Only the confirm callback sends the revoke request for this uid.
                viewModel.clearAnchorManager(uid)
            }
        })
        bottomDialog.show(supportFragmentManager, "CommonBottomDialog")
        bottomDialog.setTitle("确定删除房管权限吗?")
        bottomDialog.setSure("删除权限?")
    }

    private fun handleClearSuccess(msg: String) {
        // Reloads so the revoked manager drops out and the count refreshes, then toasts the
        // returned message.
        viewModel.getAnchorManagerList()
        Toaster.showShort(msg)
    }


    private fun createViewModel(): AnchorManagerViewModel {
        return ViewModelProvider(this)[AnchorManagerViewModel::class.java]
    }
}
