/*
 * Shows a paged list of bill records from MineBillViewModel.getBillUseList, which takes only a
 * page number, and reuses the FragmentBillSendBinding layout. initView builds an adapter whose row
 * taps open a tax detail in the host activity, then wires the refresh and load-more listeners that
 * set pageIndex and currentPageKey before each request. initData asks for page 1 and observes the
 * results. It replaces the list when currentPageKey equals initialPageKey and appends otherwise.
 */
package com.fv.live.mine.fragment

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.fv.live.mine.activity.MineBillActivity
import com.fv.live.mine.adapter.MineBillAdapter
import com.fv.live.mine.bean.MineBillListBean
import com.fv.live.mine.databinding.FragmentBillSendBinding
import com.fv.live.mine.viewmodel.MineBillViewModel
import com.hf.baselib.R
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.databinding.ViewEmptyBinding

class BillUseFragment : BaseVBVMFragment<FragmentBillSendBinding, MineBillViewModel>() {
    private var adapter: MineBillAdapter? = null
    private var items: MutableList<MineBillListBean>? = null
    private var initialPageKey = "0"
    private var currentPageKey = "0"
    /**
     * Declared nullable, but every write stores a number, so the !! reads below do not throw.
     */
    private var pageIndex: Int? = 1
    companion object {
        val TAG: String = "BillUseFragment"
    }

    override fun initData() {
        viewModel?.getBillUseList(pageIndex!!)
        viewModel.getGetBillUseListSuccess().observe(this) {
            // A null or empty first page clears the list, resets paging to page 1 and shows the
            // empty view. A null or empty later page marks the end of the data.
            if (it.data.isNullOrEmpty()) {
                if (currentPageKey == initialPageKey) {
                    pageIndex = 1
                    items?.clear()
                    adapter?.setList(items)
                    binding?.refreshLayout?.finishLoadMore()
                    showEmptyView()
                } else {
                    // Undoes the increment from load-more, so a later scroll retries the same page
                    // number instead of skipping past it.
                    pageIndex = pageIndex!! - 1
                    binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
                }
            } else {
                // Created on the first non-empty page; before that, items stays null and the clear
                // and addAll calls do nothing.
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
            val emptyBinding = ViewEmptyBinding.bind(LayoutInflater.from(activity).inflate(R.layout.view_empty, null))
            emptyBinding.tvEmpty.text = getString(com.fv.live.mine.R.string.text_mine_bill_empty)
            emptyBinding.root?.rootView?.let { adapter?.setEmptyView(it) }
        }
    }

    override fun initView() {
        activity?.let {
            binding.recyclerView.layoutManager = LinearLayoutManager(it)
            // A tapped row goes to showTaxDetail only when the host is a MineBillActivity; under
            // any other host, the safe cast yields null and the tap is ignored.
            adapter = MineBillAdapter(true) { _, item ->
                (activity as? MineBillActivity)?.showTaxDetail(item)
            }
            binding.recyclerView.adapter = adapter
        }

        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.finishRefresh()
            // Resetting the key makes the observer clear the old rows before it adds the new page
            // 1.
            currentPageKey = initialPageKey
            pageIndex = 1
            viewModel.getBillUseList(pageIndex!!)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            pageIndex = pageIndex!! + 1
            // The key becomes the page number, e.g. "2", so the observer treats the result as a
            // later page and appends it.
            currentPageKey = pageIndex.toString()
            viewModel.getBillUseList(pageIndex!!)
        }
    }
}
