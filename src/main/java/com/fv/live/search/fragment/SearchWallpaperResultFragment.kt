/*
 * Shows the wallpaper results for a search keyword in a three-column staggered grid and loads them
 * page by page. initData reads the keyword, installs the adapter and requests the first
 * "wallPaper" page. The load-more listener increments page and requests the next page.
 * searchSuccess replaces the list and searchMoreSuccess appends to it, with both comparing page to
 * pageCount to decide when loading stops. Tapping an item copies that result into a
 * UserWallpaperInfo and routes to the wallpaper screen with it.
 */
package com.fv.live.search.fragment

import android.os.Bundle
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.fv.live.search.R
import com.fv.live.search.adapter.SearchWallpaperResultAdapter
import com.fv.live.search.bean.SearchResultListBean
import com.fv.live.search.databinding.FragmentSearchRoomResultBinding
import com.fv.live.search.viewmodel.SearchResultViewModel
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.bean.UserWallpaperInfo
import com.hf.routerlib.facade.HFRouterManager

class SearchWallpaperResultFragment() :
    BaseVBVMFragment<FragmentSearchRoomResultBinding, SearchResultViewModel>() {

    /**
     * Assigned in initData. If the fragment has no arguments it stays null, and then no item click
     * handler is bound.
     */
    private var adapter: SearchWallpaperResultAdapter? = null
    var keywordKey: String = "search_kwd"
    var keyword: String = ""
    /**
     * Starts at 1 from this initializer and is never reset in initData. The load-more listener and
     * both observers share it.
     */
    var page: Int = 1
    override fun initView() {
    }

    override fun initData() {
        arguments?.let {
            keyword = it.getString(keywordKey).toString()
            binding.recyclerView.run {
                layoutManager =
                    StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
                adapter = SearchWallpaperResultAdapter().also {
                    this@SearchWallpaperResultFragment.adapter = it
                }
            }
            viewModel.search(keyword, "wallPaper")
        }
        bindListeners()
    }

    private fun bindListeners() {
        binding.refreshLayout.run {
            // Only load-more is wired here, and pull-to-refresh is not turned off in this method.
            setOnLoadMoreListener {
                page++
                viewModel.searchMore(keyword, "wallPaper", page)
            }
        }

        adapter?.run {
            setOnItemClickListener { _, _, position ->
                val data = this@SearchWallpaperResultFragment.adapter?.getItem(position) as SearchResultListBean?
                if (isActivityDestroy()) return@setOnItemClickListener
                // Most fields are copied through toString(), so numbers arrive as strings.
                // likeStatus is taken as-is, and a null item or null likeStatus throws at the !!
                // assertion.
                val watchRoomInfo = UserWallpaperInfo().apply {
                    uid = data?.uid.toString()
                    rid = data?.rid.toString()
                    picId = data?.picId.toString()
                    picuser = data?.picuser.toString()
                    alias = data?.alias.toString()
                    desc = data?.desc.toString()
                    likeNum = data?.likeNum.toString()
                    likeStatus = data?.likeStatus!!
                    picUrl = data?.url.toString()
                }
                HFRouterManager.getInstance()
                    .build("/room/AiWallpaperActivity")
                    .with("watchRoomInfo", watchRoomInfo)
                    .navigation()
            }
        }

    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel.searchSuccess.observe(viewLifecycleOwner) {
            binding.tvNum.text =
                getString(R.string.text_search_history_room, it?.wallPaper?.total)
            // Example: with pageCount 1, the first response gives 1 <= 1 and load-more is closed
            // at once. An empty list only ends the current load-more and leaves the earlier items
            // in place.
            if (it?.wallPaper?.pageCount!! <= page) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
            if (it?.wallPaper?.list.isNullOrEmpty()) {
                binding.refreshLayout.finishLoadMore()
            } else {
                // setList replaces everything the adapter held before.
                adapter?.setList(it?.wallPaper?.list)
            }
        }

        viewModel.searchMoreSuccess.observe(viewLifecycleOwner) {
            // The listener has already incremented page, so page is the page just fetched. Once
            // page reaches pageCount, no more loads are offered.
            if (it?.wallPaper?.pageCount!! <= page) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
            // Items are appended even when this was the last page, so the final page still
            // appears.
            it?.wallPaper?.list?.let { list ->
                adapter?.addData(list)
            }
        }
    }

    /**
     * The bundle key comes from this instance's keywordKey, and initData on the new fragment reads
     * it with its own keywordKey. Both must hold the same value, which is the default "search_kwd"
     * unless one has been changed.
     */
    fun newInstance(kwd: String?): SearchWallpaperResultFragment {
        val fragment = SearchWallpaperResultFragment()
        val bundle = Bundle()
        bundle.putString(keywordKey, kwd)
        fragment.arguments = bundle
        return fragment
    }
}
