/*
 * Shows a paged feed of user posts in a refreshable list and lets the user filter it, open
 * profiles, start a chat or open post details. initData loads page 1; pull-to-refresh and a
 * confirmed filter dialog both reset page to 1 and reload, while load-more asks for page + 1.
 * Results come back through two LiveData streams: the first-page stream replaces the adapter's
 * list and the next-page stream appends to it, both after dropping items with no text, pictures or
 * video. The page counter is the state shared between these paths.
 */
package com.fv.live.home.fragment

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.fv.live.home.adapter.FindAdapter
import com.fv.live.home.databinding.FragmentFindBinding
import com.fv.live.home.viewmodel.FindViewModel
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.tools.ScreenTools
import com.hf.routerlib.facade.HFRouterManager

/**
 * Registered under this path with ARouter so other modules can create the fragment by route.
 */
@Route(path = "/find/FindFragment")
class FindFragment : BaseVBVMFragment<FragmentFindBinding, FindViewModel>() {

    private var adapter: FindAdapter? = null
    /**
     * Defaults to the class name; setTAG lets a host give an instance its own tag, which getTAG
     * returns.
     */
    private var tag: String = FindFragment::class.java.simpleName

    private var page = 1

    fun setTAG(TAG: String) {
        this.tag = TAG
    }

    override fun getTAG(): String {
        return tag
    }

    override fun initData() {
        viewModel.getFindFirstData(page)
    }

    override fun initView() {
        // Sizes the status bar spacer to the screen width and the status bar height so the content
        // starts below the system bar.
        binding.statusBar.layoutParams = ConstraintLayout.LayoutParams(ScreenTools.getScreenWidth(activity), AppInfoUtils.getStatusBar())
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = FindAdapter()
        binding.recyclerView.adapter = adapter
        bindLiveData()
        binding.titlebar.setOnClickListener {
            val filter = FindFilterDialogFragment()
            // A new dialog is built on each tap; its confirm callback runs only after the filter
            // has been saved, and it reloads from page 1 so the new filter applies.
            filter.setFindFilterDialogListener(object : FindFilterDialogFragment.FindFilterDialogInterface {
                override fun sureOnClick() {
                    page = 1
                    viewModel.getFindFirstData(page)
                }
            })
            filter.show(childFragmentManager, "FindFilterDialogFragment")
        }
        adapter?.setFindItemListener(object : FindAdapter.FindItemInterface {
            override fun avatarOnClick(uid: String) {
                IntentUtils.startUserInfo(uid)
            }

            override fun chatOnClick(uid: String, alias: String) {
                // The chat screen opens only for a logged-in user; otherwise nothing navigates.
                if(UserInfoUtils.isLoginWithTips(true)){
                    HFRouterManager.getInstance().build("/msg/HfConversationActivity")
                        .with("mTargetId", uid)
                        .with("conversationTitle", alias)
                        .with("isHalfScreen", false)
                        .navigation()
                }
            }

            override fun dynamicDetailsOnClick(uid: String, id: String) {
                // The post id is passed under the key mid.
                HFRouterManager.getInstance().build("/dynamics/DynamicDetailsActivity")
                    .with("uid", uid).with("mid", id).navigation()
            }
        })

    }

    private fun bindLiveData() {
        binding.refreshLayout.setOnRefreshListener {
            // The refresh indicator is stopped at once and stopped again when the first page
            // arrives.
            binding.refreshLayout.finishRefresh()
            page = 1
            viewModel.getFindFirstData(page)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The page moves on only when the next page comes back with items, so a failed or
            // empty load-more asks for the same page again.
            viewModel.getFindNextData(page + 1)
        }
        viewModel.getFindFirstLiveData().observe(this) {
            binding.refreshLayout.finishRefresh()
            // A null result is treated as empty, so it clears the list.
            val filtered = (it ?: emptyList()).filter { item -> hasDisplayableContent(item) }
            adapter?.setList(filtered)
        }
        viewModel.getFindNextLiveData().observe(this) {
            binding.refreshLayout.finishLoadMore()
            val list = it ?: emptyList()
            // The check uses the unfiltered list, so a page whose items are all dropped below
            // still moves the counter on.
            if (list.isNotEmpty()) page++
            val filtered = list.filter { item -> hasDisplayableContent(item) }
            if (filtered.isNotEmpty()) {
                adapter?.addData(filtered)
            }
        }
    }

    /**
     * Keeps an item if it has non-blank mag text, at least one picture, or a video cover or URL;
     * for example an item with blank mag and no pictures but with a video URL is kept.
     */
    private fun hasDisplayableContent(findInfoBean: com.fv.live.home.bean.FindInfoBean): Boolean {
        val hasMag = !findInfoBean.mag.isNullOrBlank()
        val hasPic = !findInfoBean.picData?.picList.isNullOrEmpty()
        val hasVideo = !findInfoBean.videoData?.pic.isNullOrBlank() || !findInfoBean.videoData?.url.isNullOrBlank()
        return hasMag || hasPic || hasVideo
    }

}
