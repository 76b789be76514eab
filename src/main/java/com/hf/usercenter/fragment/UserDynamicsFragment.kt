/*
 * Shows a user's posted dynamics as a paged list for the uid given to newInstance, with an
 * optional second tab that hosts a routed tree-hole profile fragment when app config enables it.
 * UserInfoPageViewModel supplies first and next pages, and the page counter and loadingMore flag
 * keep load-more requests in step with their results. Deleting is a chain: a share-dialog bus
 * event asks for confirmation, UserDynamicsViewModel deletes, and its delete LiveData shows a
 * toast and reloads page one. User-info and room-over bus events also reload page one. Tab state
 * lives in treeHoleSelected and is drawn by updateTabs.
 */
package com.hf.usercenter.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.applog.tracker.Tracker
import com.fv.live.dynamics.dialog.CommentMainDialog
import com.fv.live.dynamics.viewmodel.UserDynamicsViewModel
import com.fv.live.share.impl.ShareDialogProviderImp
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.bean.ShareBean
import com.hf.baselib.bean.UserDynamicsBean
import com.hf.baselib.bean.UserDynamicsInfo
import com.hf.baselib.event.RoomOverEvent
import com.hf.baselib.event.ShardDialogEvent
import com.hf.baselib.event.UpdateUserInfoEvent
import com.hf.baselib.request.AppConfRepository
import com.hf.baselib.smartrefreshlayout.api.RefreshLayout
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselib.widget.CommonBottomDialog
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.usercenter.R
import com.hf.usercenter.activity.UserInfoActivity
import com.hf.usercenter.adapter.UserDynamicsItemAdapter
import com.hf.usercenter.databinding.FragmentUserDynamicsBinding
import com.hf.usercenter.viewmodel.UserInfoPageViewModel
import com.hjq.toast.Toaster

class UserDynamicsFragment : BaseVBVMFragment<FragmentUserDynamicsBinding, UserInfoPageViewModel>() {

    /**
     * Created in initView; it stays null until then, so every use goes through a safe call.
     */
    private var dynamicsAdapter: UserDynamicsItemAdapter? = null
    /**
     * Renames the JVM getter of this delegated property so it does not clash with the private
     * getDynamicsViewModel() function. The ViewModel is scoped to this fragment and created on
     * first access.
     */
    @get:JvmName("dynamicsViewModelValue")
    private val dynamicsViewModel by lazy {
        createViewModel()
    }

    /**
     * Can be true only while the tree-hole tab is enabled in config: setTreeHoleMode refuses to
     * set it otherwise, and updateTabs clears it.
     */
    private var treeHoleSelected = false
    /**
     * Remembers that the last first page was empty, so updateTabs can bring the empty view back
     * when the user returns from the tree-hole tab.
     */
    private var emptyShown = false
    /**
     * One-based page number. It is reset to 1 when a first page arrives and raised before each
     * load-more request, and lowered again if that request fails.
     */
    private var page = 1
    /**
     * True from onLoadMore until the next page or an error arrives; it lets showError tell a
     * failed load-more apart from a failed first page.
     */
    private var loadingMore = false

    companion object {
        /**
         * The uid is kept in the arguments Bundle under "uid", so it survives fragment recreation;
         * getUid reads it back from there.
         */
        fun newInstance(uid: String): UserDynamicsFragment {
            val fragment = UserDynamicsFragment()
            val args = Bundle()
            args.putString("uid", uid)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        dynamicsAdapter = UserDynamicsItemAdapter()
        binding.recyclerView.adapter = dynamicsAdapter

        // 设置不下拉刷新
        binding.refreshLayout.setEnableRefresh(false)

        // 设置动态条目的点击监听
        dynamicsAdapter?.setUserDynamicsListener(object :
            UserDynamicsItemAdapter.UserDynamicsInterface {
            // The "more" button of an item opens the share dialog, which can also offer report and
            // delete.
            override fun commentMoreOnClick(item: UserDynamicsInfo) {
                shareDynamic(item)
            }

            override fun commentOnClick(id: String) {
                // Shown with childFragmentManager, so the dialog belongs to this fragment.
                val commentMainDialog = CommentMainDialog.newInstance(id, 2)
                commentMainDialog.show(childFragmentManager, "CommentMainDialog")
            }

            override fun likeOnClick(id: String, islike: Int) {
                // An islike of 1 sends a like request; any other value sends an unlike request.
                if (islike == 1) {
                    dynamicsViewModel.userMessageLike(id)
                } else {
                    dynamicsViewModel.userMessageNoLike(id)
                }
            }
        })
        binding.dynamicsTab.setOnClickListener {
            Tracker.onClick(it)
            setTreeHoleMode(false)
        }
        binding.treeHoleTab.setOnClickListener {
            Tracker.onClick(it)
            // Clicks on the tree-hole tab do nothing while config disables it.
            if (AppConfRepository.isTreeHoleTabEnabled()) {
                setTreeHoleMode(true)
            }
        }

        // Draws the initial tab state before any data arrives.
        updateTabs()
    }

    override fun initData() {
        // 初始加载数据
        viewModel.getDynamicsFirstData(getUid(), page)
        setupRefresh()
    }

    override fun initViewModel() {
        super.initViewModel()

        // 监听用户信息更新事件
        HFBus.getInstance().register(UserInfoActivity.TAG, UpdateUserInfoEvent::class.java, this) {
            onUserInfoUpdated(it)
        }

        // 监听房间结束事件
        HFBus.getInstance().register(UserInfoActivity.TAG, RoomOverEvent::class.java, this) {
            onRoomOver(it)
        }

        // 监听分享对话框事件
        HFBus.getInstance().register(UserInfoActivity.TAG, ShardDialogEvent::class.java, this) {
            onShareDialogEvent(it)
        }

        // A first page replaces the list, a next page appends, and errors from either go to
        // showError.
        viewModel.userDynamicsFirstSuccess.observe(this, FunctionObserver {
            onFirstPageLoaded(it)
        })
        viewModel.userDynamicsNextSuccess.observe(this, FunctionObserver {
            onNextPageLoaded(it)
        })
        viewModel.userHomeDynamicsError.observe(this, FunctionObserver {
            showError(it)
        })

        // 观察动态删除成功后的数据刷新
        dynamicsViewModel.getMessageDeleteLiveData().observe(this, FunctionObserver {
            onMessageDeleted(it)
        })

    }

    private fun createViewModel(): UserDynamicsViewModel {
        // 创建并初始化 ViewModel
        return ViewModelProvider(this).get(UserDynamicsViewModel::class.java)
    }

    private fun getDynamicsViewModel(): UserDynamicsViewModel {
        return dynamicsViewModel
    }

    private fun onMessageDeleted(message: String) {
        // 删除成功后，提示消息并从第一页重新加载数据
        Toaster.showShort(message)
        // Requests page 1 directly; the page counter itself is reset only when onFirstPageLoaded
        // runs.
        viewModel.getDynamicsFirstData(getUid(), 1)
    }

    private fun showError(error: String) {
        // 显示加载错误信息
        Toaster.showShort(error)
        // Only a failed load-more rolls back. For example, page 2 becomes 3 in onLoadMore; if that
        // fails, page drops back to 2, so the next swipe asks for 3 again. A failed first page
        // only shows the toast.
        if (loadingMore) {
            loadingMore = false
            page--
            binding.refreshLayout.finishLoadMore(false)
        }
    }

    private fun getUid(): String {
        // 获取当前用户ID
        return arguments?.getString("uid").orEmpty()
    }

    private fun onUserInfoUpdated(event: UpdateUserInfoEvent) {
        // 用户信息更新后，刷新数据
        viewModel.getDynamicsFirstData(getUid(), 1)
    }

    private fun onRoomOver(event: RoomOverEvent) {
        // 房间结束后，刷新数据
        viewModel.getDynamicsFirstData(getUid(), 1)
    }

    private fun onShareDialogEvent(event: ShardDialogEvent) {
        // 处理分享对话框事件
        when (event.type) {
            // Only type 1 is handled: it turns the event's mid into the id to delete. Other types
            // are ignored.
            1 -> showDeleteConfirm(event.mid.toString()) // 显示删除确认弹窗
            else -> {}
        }
    }

    private fun showDeleteConfirm(id: String) {
        // 显示删除确认弹窗
        val mCommonBottomDialog = CommonBottomDialog()
        mCommonBottomDialog.setListener(object : CommonBottomDialog.DialogInterface {
            override fun sureOnClick() {
                // 删除动态
                getDynamicsViewModel().userDynamicDelete(id)
            }
        })
        mCommonBottomDialog.show(childFragmentManager, "CommonBottomDialog")
        mCommonBottomDialog.setTitle("确定删除吗?")
        mCommonBottomDialog.setSure("删除?")
    }

    private fun setupRefresh() {
        // 禁用下拉刷新，设置上拉加载监听
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener {
            onLoadMore(it)
        }
    }

    private fun onLoadMore(it: RefreshLayout) {
        // page is raised before the request so the next page number is sent; showError lowers it
        // again if the request fails.
        page++
        loadingMore = true
        viewModel.getDynamicsNextData(getUid(), page) // 加载下一页数据
    }

    private fun onFirstPageLoaded(it: UserDynamicsBean) {
        // 重置页码并更新适配器数据
        page = 1
        // Re-enables load-more in case an earlier result had ended it, for example on a reload
        // after a delete. If this first page is also the last (p 1, pageCount 1), the footer is
        // immediately set to no more data.
        binding.refreshLayout.setNoMoreData(false)
        if (it.p == it.pageCount) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }

        val content = it.content
        if (!content.isNullOrEmpty()) {
            emptyShown = false
            binding.dynamicsEmpty.visibility = View.GONE
            dynamicsAdapter?.setList(content)
        } else {
            // Null and empty content are both treated as an empty first page.
            showEmptyState()
        }
    }

    private fun onNextPageLoaded(it: UserDynamicsBean) {
        // 加载下一页数据成功后，更新数据并显示加载完成
        loadingMore = false
        // Same last-page check as the first page: once p reaches pageCount, further load-more is
        // stopped.
        if (it.p == it.pageCount) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }

        val content = it.content
        if (!content.isNullOrEmpty()) {
            // finishLoadMore is called in both branches so the footer always leaves its loading
            // state; only non-empty content is appended.
            binding.refreshLayout.finishLoadMore()
            dynamicsAdapter?.addData(content)
        } else {
            binding.refreshLayout.finishLoadMore()
        }
    }

    private fun showEmptyState() {
        // 显示空数据状态
        emptyShown = true
        // Clears any items from an earlier load. The empty view stays hidden while the tree-hole
        // tab is showing.
        dynamicsAdapter?.setList(emptyList())
        binding.dynamicsEmpty.visibility = if (treeHoleSelected) View.GONE else View.VISIBLE
    }

    fun isShowingTreeHole(): Boolean {
        // Both conditions are needed because treeHoleSelected may still be true if config changed
        // since the last updateTabs.
        return AppConfRepository.isTreeHoleTabEnabled() && treeHoleSelected
    }

    fun setTreeHoleMode(enabled: Boolean) {
        // A request to enable is turned into false when config disables the tab.
        val next = enabled && AppConfRepository.isTreeHoleTabEnabled()
        // Returning on no change keeps the activity from being notified again for the same state.
        if (treeHoleSelected == next) {
            return
        }
        treeHoleSelected = next
        updateTabs()
        (activity as? UserInfoActivity)?.onSecondaryTabChanged(next)
        if (next) {
            showTreeHoleProfile()
        }
    }

    fun showTreeHoleProfile() {
        if (!AppConfRepository.isTreeHoleTabEnabled()) {
            return
        }
        // A fragment already stored under this tag means the profile is attached, so a second copy
        // is not added.
        childFragmentManager.findFragmentByTag("profile_tree_hole")?.let {
            return
        }

        // If the router result is not a Fragment, nothing is attached and the container stays
        // empty.
        val fragment = HFRouterManager.getInstance().build("/shudong/ProfileFragment")
            .with("authorUid", getUid())
            .navigation() as? Fragment
        if (fragment != null) {
            // commitAllowingStateLoss lets the transaction run even after state is saved, at the
            // cost that it may not be restored.
            childFragmentManager.beginTransaction()
                .replace(binding.treeHoleContainer.id, fragment, "profile_tree_hole")
                .commitAllowingStateLoss()
        }
    }

    fun updateTabs() {
        val enabled = AppConfRepository.isTreeHoleTabEnabled()
        // With config off, the dynamics tab is forced, whatever was selected before.
        if (!enabled) {
            treeHoleSelected = false
        }
        binding.secondaryTabs.visibility = if (enabled) View.VISIBLE else View.GONE
        // The list and the tree-hole container are never visible together.
        binding.refreshLayout.visibility = if (treeHoleSelected) View.GONE else View.VISIBLE
        binding.treeHoleContainer.visibility = if (treeHoleSelected) View.VISIBLE else View.GONE
        // The empty view shows only on the dynamics tab and only when the last first page was
        // empty.
        binding.dynamicsEmpty.visibility = if (!treeHoleSelected && emptyShown) View.VISIBLE else View.GONE

        val selectedDrawable = R.drawable.shape_user_home_secondary_tab_selected
        val normalDrawable = R.drawable.shape_user_home_secondary_tab_normal
        // requireContext throws if the fragment is not attached, so this must run while attached.
        val selectedText = ContextCompat.getColor(requireContext(), com.hf.baselib.R.color.color_222222)
        val normalText = ContextCompat.getColor(requireContext(), com.hf.baselib.R.color.color_666666)
        // The selected tab gets the selected background, the darker text color and bold type; the
        // other tab gets the normal ones.
        binding.dynamicsTab.setBackgroundResource(
            if (treeHoleSelected) normalDrawable else selectedDrawable
        )
        binding.treeHoleTab.setBackgroundResource(
            if (treeHoleSelected) selectedDrawable else normalDrawable
        )
        binding.dynamicsTab.setTextColor(if (treeHoleSelected) normalText else selectedText)
        binding.treeHoleTab.setTextColor(if (treeHoleSelected) selectedText else normalText)
        binding.dynamicsTab.setTypeface(
            Typeface.create("sans-serif", if (treeHoleSelected) Typeface.NORMAL else Typeface.BOLD)
        )
        binding.treeHoleTab.setTypeface(
            Typeface.create("sans-serif", if (treeHoleSelected) Typeface.BOLD else Typeface.NORMAL)
        )
    }

    /**
     * Builds a ShareBean from the item's alias and id plus the page uid, always offers report, and
     * offers delete only on the logged-in user's own page; the handle is created with this
     * fragment.
     */
    fun shareDynamic(item: UserDynamicsInfo) {
                // 实例化分享对象的提供者
                val mShardDialogProviderImp = ShareDialogProviderImp()

                // 初始化分享功能
                mShardDialogProviderImp.init(context)

                // 创建ShardBean对象，用于设置分享的内容信息
                val shardBean = ShareBean(
            item.alias,
            "快来看看这个动态吧！",
                        "", "", "", "", getUid(), "",
                        item.id,
                        ShareBean.ShareType.SHARE_MESSAGE
                )

                // 设置是否显示举报按钮
                shardBean.isShowReport = true

                // 设置是否显示删除按钮，仅当本页用户的uid与当前登录的uid相同时才显示删除按钮
                if (UserInfoUtils.getLoginUid()==getUid()) {
                    shardBean.isShowDelete = true
            }

                // 创建分享处理对象ShareDialogHandle
                val mShareDialogHandle = mShardDialogProviderImp.createHandle(
                requireActivity(),
                        false,
                "UserDynamicsFragment",
                        this,
                this,
                        "",
                shardBean
                )

        // 显示分享对话框
                mShareDialogHandle.show()
    }

    /**
     * Adapts a plain Kotlin function to a LiveData Observer by forwarding each value to it.
     */
    private class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
        override fun onChanged(t: T) {
            function(t)
        }

        /**
         * Equality and hash follow the wrapped function, so two wrappers of the same function
         * instance compare equal.
         */
        override fun equals(other: Any?): Boolean {
            return other is FunctionObserver<*> && function == other.function
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }
    }
}
