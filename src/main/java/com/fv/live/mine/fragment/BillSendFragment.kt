/*
 * Shows a paged list of bill records from MineBillViewModel.getBillSendList, always called with
 * "p" and a page number, in a RecyclerView inside a refresh layout. initView sets up the adapter
 * and the refresh and load-more listeners, which set pageIndex and currentPageKey before each
 * request. initData asks for page 1 and observes the results. The observer compares currentPageKey
 * with initialPageKey to decide whether a page replaces the list or is appended to it, so the
 * listeners must update both fields before they request.
 */
package com.fv.live.mine.fragment

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.fv.live.mine.adapter.MineBillAdapter
import com.fv.live.mine.bean.MineBillListBean
import com.fv.live.mine.databinding.FragmentBillSendBinding
import com.fv.live.mine.viewmodel.MineBillViewModel
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.databinding.ViewEmptyBinding

class BillSendFragment : BaseVBVMFragment<FragmentBillSendBinding, MineBillViewModel>() {
    private var adapter: MineBillAdapter? = null
    private var items: MutableList<MineBillListBean>? = null
    /**
     * "0" marks a first-page load; load-more keys are page numbers as strings, starting at "2", so
     * they never match it.
     */
    private var initialPageKey = "0"
    private var currentPageKey = "0"
    private var pageIndex: Int? = 1
    companion object {
        val TAG: String = "BillSendFragment"
    }

    override fun initData() {
        viewModel?.getBillSendList("p", pageIndex!!)
        viewModel.getGetBillSendListSuccess().observe(this) {
            // A null or empty first page clears the list and swaps in the empty view. A null or
            // empty later page marks the end of the data.
            if (it.data.isNullOrEmpty()) {
                if (currentPageKey == initialPageKey) {
                    pageIndex = 1
                    items?.clear()
                    adapter?.setList(items)
                    binding?.refreshLayout?.finishLoadMore()
                    showEmptyView()
                } else {
                    // Steps back so the next load-more asks for the same page again; e.g. an empty
                    // page 3 leaves pageIndex at 2, and the next scroll requests 3 again.
                    pageIndex = pageIndex!! - 1
                    binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
                }
            } else {
                if (items == null) {
                    items = ArrayList()
                }
                if (currentPageKey == initialPageKey) {
                    items?.clear()
                }
                it.data?.let { data ->
                    items?.addAll(data)
                }
                binding?.refreshLayout?.finishLoadMore()
                adapter?.setList(items)
            }
        }
    }

    private fun showEmptyView() {
        if (activity != null) {
            // The view is inflated with no parent and handed to the adapter, which shows it when
            // the list has no rows.
            val emptyBinding = ViewEmptyBinding.bind(LayoutInflater.from(activity).inflate(com.hf.baselib.R.layout.view_empty, null))
            emptyBinding.tvEmpty.text = getString(com.fv.live.mine.R.string.text_mine_bill_empty)
            emptyBinding.root?.rootView?.let { adapter?.setEmptyView(it) }
        }
    }

    override fun initView() {
        activity?.let {
            binding.recyclerView.layoutManager = LinearLayoutManager(it)
            adapter = MineBillAdapter()
            binding.recyclerView.adapter = adapter
        }

        binding.refreshLayout.setOnRefreshListener {
            // The spinner closes at once, before the reply arrives; the rows change later in the
            // observer.
            binding.refreshLayout.finishRefresh()
            currentPageKey = initialPageKey
            pageIndex = 1
            viewModel.getBillSendList("p", pageIndex!!)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            pageIndex = pageIndex!! + 1
            // Example: from page 1, pageIndex becomes 2 and the key "2", so the observer appends
            // the result.
            currentPageKey = pageIndex.toString()
            viewModel.getBillSendList("p", pageIndex!!)
        }
    }
}
