/*
 * Shows the video results for a search keyword in a two-column staggered grid and loads them page
 * by page. initData reads the keyword, installs the adapter and requests the first "video" page.
 * The load-more listener increments page and requests the next page. The view model reports back
 * through searchSuccess, which replaces the list, and searchMoreSuccess, which appends to it. Both
 * observers compare page with the server's pageCount to decide when loading stops.
 */
package com.fv.live.search.fragment

import android.os.Bundle
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.fv.live.search.R
import com.fv.live.search.adapter.SearchRoomResultAdapter
import com.fv.live.search.databinding.FragmentSearchRoomResultBinding
import com.fv.live.search.viewmodel.SearchResultViewModel
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.bean.SmallVideoBean
import com.hf.routerlib.facade.HFRouterManager

class SearchVideoResultFragment :
    BaseVBVMFragment<FragmentSearchRoomResultBinding, SearchResultViewModel>() {

    /**
     * Assigned in initData. If the fragment has no arguments it stays null, and then no item click
     * handler is bound.
     */
    private var adapter: SearchRoomResultAdapter? = null
    var keywordKey: String = "search_kwd"
    var keyword: String = ""
    var page: Int = 1
    override fun initView() {
    }

    override fun initData() {
        arguments?.let {
            keyword = it.getString(keywordKey).toString()
            binding.recyclerView.run {
                layoutManager =
                    StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                adapter = SearchRoomResultAdapter().also {
                    this@SearchVideoResultFragment.adapter = it
                }
            }
            // Reset before the first request, so the observers compare pageCount against page 1.
            page = 1
            viewModel.search(keyword, "video")
        }
        bindListeners()
    }

    private fun bindListeners() {
        binding.refreshLayout.run {
            setEnableRefresh(false)
            setOnLoadMoreListener {
                page++
                viewModel.searchMore(keyword, "video", page)
            }
        }

        adapter?.run {
            setOnItemClickListener { _, _, position ->
                val data = this@SearchVideoResultFragment.adapter?.data as ArrayList<SmallVideoBean>
                val bean = data[position]
                if (isActivityDestroy()) return@setOnItemClickListener
                HFRouterManager.getInstance()
                    .build("/room/ShortVideoListActivity")
                    .with("video", bean)
                    .with("list", data)
                    .navigation(activity)
            }
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel.run {
            searchSuccess.observe(viewLifecycleOwner) {
                binding.tvNum.text = getString(R.string.text_search_history_room, it?.video?.total)
                // Example: with pageCount 3, the first response at page 1 leaves load-more open.
                // After two load-mores page is 3, 3 <= 3 holds, and no further requests are
                // offered.
                if (it?.video?.pageCount!! <= page!!) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
                if (it?.video?.list.isNullOrEmpty()) {
                    binding.refreshLayout.finishLoadMore()
                } else {
                    adapter?.setList(it?.video?.list)
                }
            }

            searchMoreSuccess.observe(viewLifecycleOwner) {
                // page was already incremented by the listener, so it is the number of the page
                // just received.
                if (it?.video?.pageCount!! <= page) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    binding.refreshLayout.finishLoadMore()
                }
                it?.video?.list?.let { list ->
                    adapter?.addData(list)
                }
            }
        }
    }

    /**
     * The bundle key comes from this instance's keywordKey, and the new fragment reads it back
     * with its own keywordKey. Both must therefore hold the same value, which is "search_kwd"
     * unless one has been changed.
     */
    fun newInstance(kwd: String?): SearchVideoResultFragment {
        val fragment = SearchVideoResultFragment()
        val bundle = Bundle()
        bundle.putString(keywordKey, kwd)
        fragment.arguments = bundle
        return fragment
    }
}
