/*
 * Shows a user's wallpapers in a three-column paged grid fed by UserInfoPageViewModel. initData
 * asks for page 1 and installs load-more. The first-page observer replaces the list and resets
 * paging, and the next-page observer appends. A successful delete reloads from page 1. The page
 * counter is shared: the load-more listener raises it, and the first-page and delete observers set
 * it back to 1.
 */
package com.hf.usercenter.fragment

import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.hf.baselib.R
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.databinding.ViewEmptyBinding
import com.hf.baselib.utils.UserInfoUtils
import com.hf.routerlib.facade.HFRouterManager
import com.hf.usercenter.adapter.UserWallpaperAdapter
import com.hf.usercenter.databinding.FragmentUserDynamicsBinding
import com.hf.usercenter.viewmodel.UserInfoPageViewModel

class UserWallpaperFragment(var mUid: String) :
    BaseVBVMFragment<FragmentUserDynamicsBinding, UserInfoPageViewModel>() {
    private var wallpaperAdapter: UserWallpaperAdapter? = null
    /**
     * Page number last requested; it starts at 1 and rises once per load-more.
     */
    private var page = 1

    override fun initView() {
        binding.refreshLayout.setEnableRefresh(false)
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        wallpaperAdapter = UserWallpaperAdapter()
        binding.recyclerView.adapter = wallpaperAdapter
        // setMySelf is called only when the shown uid equals the logged-in uid, i.e. on the
        // viewer's own wallpapers.
        if (mUid == UserInfoUtils.getLoginUid()) {
            wallpaperAdapter?.setMySelf()
        }
        wallpaperAdapter?.setOnItemChildClickListener { _, view, position ->
            val wallpaperInfo = wallpaperAdapter?.getItem(position)
            when (view.id) {
                com.hf.usercenter.R.id.hf_avatar -> {
                    // The tapped item is passed to the wallpaper activity under the key
                    // "watchRoomInfo".
                    HFRouterManager.getInstance().build("/room/AiWallpaperActivity")
                        .with("watchRoomInfo", wallpaperInfo).navigation(activity)
                }
                com.hf.usercenter.R.id.iv_remove -> {
                    viewModel.deleteWallpaperId(wallpaperInfo?.picId.toString())
                }
            }
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel.apply {
            userWallpaperFirstSuccess.observe(this@UserWallpaperFragment) {
                page = 1
                // Clears any earlier no-more-data state so load-more works again after a reload;
                // e.g. page 1 with pageCount 1 then marks the list finished at once.
                binding.refreshLayout.setNoMoreData(false)
                if (it.page == it.pageCount) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
                if (it.picList.isNullOrEmpty()) {
                    wallpaperAdapter?.setList(it.picList)
                    showEmptyView()
                } else {
                    wallpaperAdapter?.setList(it.picList)
                }
            }
            userWallpaperNextSuccess.observe(this@UserWallpaperFragment) {
                if (it.page == it.pageCount) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
                if (!it.picList.isNullOrEmpty()) {
                    // finishLoadMore runs in both branches so the footer stops loading even when a
                    // page comes back empty.
                    binding.refreshLayout.finishLoadMore()
                    wallpaperAdapter?.addData(it.picList!!)
                } else {
                    binding.refreshLayout.finishLoadMore()
                }
            }
            deleteWallpaperSuccess.observe(this@UserWallpaperFragment) {
                page = 1
                // Reloading from page 1 makes the grid and the page counter match the list after
                // deletion.
                viewModel.getWallpaperFirstData(mUid, page)
            }
        }
    }

    private fun showEmptyView() {
        val binding = ViewEmptyBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_empty, null))
        binding.tvEmpty.text = "暂无作品"
        binding.root.rootView?.let { wallpaperAdapter?.setEmptyView(it) }
    }

    override fun initData() {
        viewModel.getWallpaperFirstData(mUid, page)
        initLoadMore()
    }

    private fun initLoadMore() {
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener {
            // The counter is raised before the request, so after the first page the first
            // load-more asks for page 2.
            page++
            viewModel.getWallpaperNextData(mUid, page)
        }
    }
}
