/*
 * Shows a paged list of bill income records in a pull-to-refresh recycler view. The view model
 * call getBillIncomeList("g", page) is made once in initData and again from the refresh and
 * load-more listeners. Results arrive through the observed LiveData, which merges them into the
 * list and hands it to the adapter. The listeners and the observer share page and currentKey:
 * currentKey stays "0" for a first-page request and becomes the page number on load more, which
 * tells the observer whether to replace or append.
 */
package com.fv.live.mine.fragment

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.fv.live.mine.R
import com.fv.live.mine.adapter.MineBillAdapter
import com.fv.live.mine.bean.MineBillListBean
import com.fv.live.mine.databinding.FragmentBillSendBinding
import com.fv.live.mine.viewmodel.MineBillViewModel
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.databinding.ViewEmptyBinding

class BillIncomeFragment : BaseVBVMFragment<FragmentBillSendBinding, MineBillViewModel>() {

    companion object {
        val TAG: String = BillIncomeFragment::class.java.simpleName
    }

    private var adapter: MineBillAdapter? = null

    /**
     * Key that marks a first-page request; the observer compares currentKey against it.
     */
    private val defaultKey = "0"

    private var currentKey = defaultKey

    /**
     * Stays null until the first non-empty response, then holds every loaded page in order.
     */
    private var list: MutableList<MineBillListBean>? = null

    private var page = 1

    override fun initData() {
        viewModel.getBillIncomeList("g", page)

        viewModel.getGetBillIncomeListSuccess().observe(this, {
            // A null or empty first page clears the list and sets the empty view. A null or empty
            // later page marks the end of the data.
            if (it.data.isNullOrEmpty()) {
                if (currentKey == defaultKey) {
                    page = 1
                    list?.clear()
                    adapter?.setList(list)
                    binding?.refreshLayout?.finishLoadMore()
                    showEmptyView()
                } else {
                    // Undo the increment from load more so the next attempt asks for the same page
                    // again, e.g. an empty page 3 sets page back to 2 and the next load more
                    // requests page 3 again.
                    page--
                    binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
                }
            } else {
                if (list == null) {
                    list = mutableListOf()
                }
                // A refresh replaces the contents instead of appending, e.g. pulling down after
                // pages 1 to 3 were loaded leaves only the new page 1.
                if (currentKey == defaultKey) {
                    list?.clear()
                }
                it.data?.let { data -> list?.addAll(data) }
                binding?.refreshLayout?.finishLoadMore()
                adapter?.setList(list)
            }

        })
    }

    override fun initView() {
        activity?.apply {
            binding.recyclerView.layoutManager = LinearLayoutManager(this)
            adapter = MineBillAdapter()
            binding.recyclerView.adapter = adapter
        }

        bindRefreshListeners()

        initExtra()
    }

    private fun bindRefreshListeners() {
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.finishRefresh()
            currentKey = defaultKey
            page = 1
            viewModel.getBillIncomeList("g", page)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            page++
            currentKey = page.toString()
            viewModel.getBillIncomeList("g", page)
        }
    }

    private fun initExtra() {}

    private fun showEmptyView() {
        activity?.let { mActivity ->
            val emptyView = ViewEmptyBinding.bind(
                LayoutInflater.from(mActivity).inflate(com.hf.baselib.R.layout.view_empty, null)
            )
            emptyView.tvEmpty.text = getString(R.string.text_mine_bill_empty)
            // The inflated view becomes the adapter's empty view, which is shown while the adapter
            // has no rows.
            emptyView.root?.rootView?.let { adapter?.setEmptyView(it) }
        }
    }

}
