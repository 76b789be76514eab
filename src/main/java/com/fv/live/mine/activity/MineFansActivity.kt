/*
 * Shows the current user's fans in a paged RecyclerView with pull-to-refresh and load-more.
 * initData subscribes to the view model's fans result and then requests the first page. Every
 * result goes through showFans, which merges it into dataList, switches between the list and the
 * empty text, and turns load-more on or off by comparing against the total page count. The page
 * field is shared state: refresh resets it to 1, and load-more increments it before each request.
 */
package com.fv.live.mine.activity

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fv.live.mine.adapter.MineFansAdapter
import com.fv.live.mine.bean.MineFansBean
import com.fv.live.mine.bean.MineFansListBean
import com.fv.live.mine.databinding.ActivityMineFansBinding
import com.fv.live.mine.viewmodel.MineFansViewModel
import com.hf.HFStatusBarUtils
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.smartrefreshlayout.api.RefreshLayout
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.widget.CustomTitleBarView
import com.hf.baselibcore.tools.ScreenTools

@Route(path = "/mine/MineFansActivity")
class MineFansActivity : BaseViewBindingActivity<ActivityMineFansBinding>() {

    var adapter: MineFansAdapter? = null
    /**
     * Lazy and scoped to this activity through ViewModelProvider, so the same MineFansViewModel
     * instance serves both the observer and the requests.
     */
    val viewModel by lazy {
        createViewModel(this@MineFansActivity)
    }

    protected fun createViewModel(activity: MineFansActivity): MineFansViewModel {
        val factory = ViewModelProvider(activity)
        return factory.get(MineFansViewModel::class.java)
    }

    private var page = 1
    /**
     * Accumulates fans across pages for the life of the activity; only a page-1 result clears it.
     */
    val dataList by lazy {
        createList()
    }

    protected fun createList(): MutableList<MineFansListBean> {
        return ArrayList<MineFansListBean>()
    }

    override fun initData() {
        // The observer is registered before the first request, so the page-1 result is handled by
        // onFansResult.
        viewModel.getGetMineFansListSuccess().observe(this) {
            onFansResult(it)
        }

        requestFans()
    }

    override fun initView() {
        val layoutParams = ConstraintLayout.LayoutParams(ScreenTools.getScreenWidth(this), AppInfoUtils.getStatusBar())
        binding.statusBar.layoutParams = layoutParams

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = MineFansAdapter()
        binding.recyclerView.adapter = adapter

        initListener()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HFStatusBarUtils.translucent(this)
        HFStatusBarUtils.setStatusBarLightMode(this)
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

        binding.refreshLayout.setOnRefreshListener {
            onRefresh(it)
        }

        binding.refreshLayout.setOnLoadMoreListener {
            onLoadMore(it)
        }

        adapter?.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        // Ends the refresh animation at once, then restarts paging at page 1; the page-1 result
        // then clears dataList in showFans.
        binding.refreshLayout.finishRefresh()
        page = 1
        requestFans()
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // Advances the page before requesting, for example from 2 to 3, and the next result is
        // appended to what dataList already holds.
        page++
        requestFans()
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes the adapter's data holds MineFansListBean items and that position
        // indexes that data.
        val bean = adapter.data[position] as MineFansListBean

        // Users who are live open their room, others open their profile
        if (bean.isLive == 1) {
            IntentUtils.startRoomActivity(bean.uid)
        } else {
            // A non-live fan's profile opens only when uid is non-null, while the live branch
            // passes uid as it is.
            bean.uid?.let { IntentUtils.startUserInfo(it) }
        }
    }


    private fun requestFans() {
        viewModel.getMineFansList(page)
    }

    private fun onFansResult(bean: MineFansBean?) {
        showFans(bean)
    }

    private fun showFans(mineFansBean: MineFansBean?) {
        // A null result shows the empty text and returns before the refresh and load-more
        // indicators are finished.
        if (mineFansBean == null) {
            showEmpty()
            return
        }

        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()


        // Page 1 replaces the list and later pages append; for example, 20 fans on page 1 plus 10
        // on page 2 leaves 30 items, and setList receives all 30.
        if (page == 1)
            dataList.clear()

        mineFansBean.info?.let { dataList.addAll(it) }
        // The empty text appears only when no fans have been accumulated, so a later page with no
        // info keeps earlier items visible.
        if (dataList.size <= 0) {
            showEmpty()
        } else {
            showList()
            adapter?.setList(dataList)
        }

        // On the last page, for example page 3 when totalpage is 3, this shows the no-more-data
        // state and disables load-more; any other page keeps load-more enabled, so a later refresh
        // turns it back on unless page 1 is the last page.
        if (page == mineFansBean.totalpage) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
            binding.refreshLayout.setEnableLoadMore(false)
        } else {
            binding.refreshLayout.setEnableLoadMore(true)
        }
    }

    private fun showList() {
        binding.tvEmpty.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }

    private fun showEmpty() {
        binding.tvEmpty.text = "暂无粉丝"
        binding.tvEmpty.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
    }


    companion object {
        val TAG = "MineFansActivity"
    }

}
