/*
 * Shows a paged list of recharge records in a pull-to-refresh recycler view, keeping only entries
 * whose status is "1". getBillRechargeList(page) is called from initData, the refresh listener and
 * the load-more listener, and every response reaches the single LiveData observer. The listeners
 * and the observer share the page field. The listeners set or advance page before each request,
 * and the observer reads it to decide whether to replace the adapter's data on page 1 or append on
 * later pages.
 */
package com.fv.live.mine.fragment

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.fv.live.mine.R
import com.fv.live.mine.adapter.MineBillRechargeAdapter
import com.fv.live.mine.bean.MineBillRechargeListBean
import com.fv.live.mine.databinding.FragmentBillSendBinding
import com.fv.live.mine.viewmodel.MineBillViewModel
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.databinding.ViewEmptyBinding

/**
 * 充值成功才显示
 */
class BillRechargeFragment : BaseVBVMFragment<FragmentBillSendBinding, MineBillViewModel>() {

    companion object {
        val TAG: String = BillRechargeFragment::class.java.simpleName
    }

    private var adapter: MineBillRechargeAdapter? = null

    private var page = 1
    /**
     * Buffer that holds only the filtered beans of the latest response, not a running total; each
     * non-empty response clears it.
     */
    private var list = mutableListOf<MineBillRechargeListBean>()

    override fun initData() {
        viewModel.getBillRechargeList(page)

        viewModel.getGetBillRechargeListSuccess().observe(this, {
            // When the server's page number equals its page count, this is the last page, e.g.
            // page 3 of 3. Load more is turned off here even when the response still carries data.
            if (it.page_number == it.page_count) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
            if (it.data.isNullOrEmpty()) {
                // An empty first page clears the list and sets the empty view. An empty later page
                // marks the end of the data.
                if (page == 1) {
                    adapter?.setList(null)
                    binding.refreshLayout.finishLoadMore()
                    showEmptyView()
                } else {
                    // Roll back the load-more increment so the next attempt requests the same
                    // page.
                    page--
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            } else {
                binding.refreshLayout.finishLoadMore()
                list.clear()
                // Entries with any other status are dropped, so a page can add fewer rows than the
                // server sent, or none at all.
                it.data?.forEach { bean ->
                    if (bean.status == "1") {
                        list.add(bean)
                    }
                }
                // Later pages go through addData to extend the rows already shown, while page 1
                // replaces them.
                if (page != 1) {
                    adapter?.addData(list)
                } else {
                    adapter?.setList(list)
                }
            }
        })
    }

    override fun initView() {
        activity?.apply {
            binding.recyclerView.layoutManager = LinearLayoutManager(this)
            adapter = MineBillRechargeAdapter()
            binding.recyclerView.adapter = adapter
        }

        bindRefreshListeners()

        initExtra()
    }

    private fun bindRefreshListeners() {
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.finishRefresh()
            // Resetting to 1 makes the observer replace the list rather than append to it.
            page = 1
            viewModel.getBillRechargeList(page)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            page++
            viewModel.getBillRechargeList(page)
        }
    }

    private fun initExtra() {}

    private fun showEmptyView() {
        activity?.let { mActivity ->
            val emptyView = ViewEmptyBinding.bind(
                LayoutInflater.from(mActivity).inflate(com.hf.baselib.R.layout.view_empty, null)
            )
            emptyView.tvEmpty.text = getString(R.string.text_mine_bill_empty)
            emptyView.root?.rootView?.let { adapter?.setEmptyView(it) }
        }
    }
}
