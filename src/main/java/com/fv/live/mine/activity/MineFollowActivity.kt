/*
 * Shows a paged list of followed accounts in a RecyclerView, with pull-to-refresh, load-more, a
 * search box and removal through a bus event. Paging state lives in three fields: page is the page
 * last requested, refreshing records whether that request came from pull-to-refresh, and dataList
 * holds every loaded row and is handed whole to the adapter. Requests go out through
 * MineFollowViewModel, and the results come back through LiveData observers set up in initData,
 * which merge pages into dataList. A FollowCancelEvent drops a row locally and asks the view model
 * to cancel, and the cancel result reloads page one.
 */
package com.fv.live.mine.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.fv.live.mine.adapter.MineFollowAdapter
import com.fv.live.mine.bean.MineFollowListBean
import com.fv.live.mine.databinding.ActivityMineFollowBinding
import com.fv.live.mine.event.FollowCancelEvent
import com.fv.live.mine.viewmodel.MineFollowViewModel
import com.fv.live.mine.viewmodel.SearchViewModel
import com.hf.HFStatusBarUtils
import com.hf.baselib.R
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.databinding.ViewEmptyBinding
import com.hf.baselib.event.UpdateFollowEvent
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.widget.CustomTitleBarView
import com.hf.baselibcore.tools.ScreenTools
import com.hf.sdk.func.communication.bus.HFBus
import com.hjq.toast.Toaster

@Route(path = "/mine/MineFollowActivity")
class MineFollowActivity : BaseViewBindingActivity<ActivityMineFollowBinding>() {

    companion object {
        /**
         * Key under which this activity registers with HFBus for FollowCancelEvent.
         */
        val TAG = "MineFollowActivity"
    }

    /**
     * Both view models come from ViewModelProvider(this), so they are scoped to this activity and
     * are created on first use.
     */
    private val mineFollowViewModel by lazy {
        ViewModelProvider(this).get(
            MineFollowViewModel::class.java
        )
    }
    private val searchViewModel by lazy {
        ViewModelProvider(this).get(SearchViewModel::class.java)
    }

    private var adapter: MineFollowAdapter? = null

    /**
     * Page number of the most recent list request. It starts at 1, refresh and cancel reset it to
     * 1, load-more raises it, and it steps back after an empty page.
     */
    private var page: Int? = 1
    /**
     * Holds all rows loaded so far across pages. The adapter is always given this same list
     * through setList, and FollowCancelEvent positions index into it.
     */
    private val dataList: MutableList<MineFollowListBean>? by lazy { ArrayList<MineFollowListBean>() }
    /**
     * True when the last request came from pull-to-refresh and false after load-more; an empty
     * response only clears dataList when this is true.
     */
    var refreshing: Boolean? = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HFStatusBarUtils.translucent(this)
        HFStatusBarUtils.setStatusBarLightMode(this)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Sizes the statusBar view to the full screen width and the status-bar height, so the content
     * starts below the system status bar.
     */
    override fun initView() {
        val layoutParams = ConstraintLayout.LayoutParams(
            ScreenTools.getScreenWidth(this),
            AppInfoUtils.getStatusBar()
        )
        binding.statusBar.layoutParams = layoutParams
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = MineFollowAdapter()
        binding.recyclerView.adapter = adapter
        initListener()
        registerFollowCancelEvent()
    }

    private fun registerFollowCancelEvent() {
        // 注册事件
        HFBus.getInstance().register(
            TAG,
            FollowCancelEvent::class.java,
            this
        ) { event ->
            val uid = event.uid
            uid?.let {
                // event.position must be non-null and a valid index into dataList, otherwise this
                // line throws; the row is removed before the server call so the list updates at
                // once.
                dataList?.removeAt(event.position!!)
                adapter?.notifyDataSetChanged()
                // The loading dialog stays up until getCancelFollowSuccess fires and hides it.
                showLoadingDialog("")
                mineFollowViewModel.cancelMineFollow(uid)

                // 取消关注后发送事件
                HFBus.getInstance().postEvent(UpdateFollowEvent())
            }
        }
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
            // finishRefresh is called at once, before any data arrives; the page-1 result then
            // replaces dataList in the observer.
            binding.refreshLayout.finishRefresh()
            refreshing = true
            page = 1
            mineFollowViewModel.getMineFollowList(page!!)

        }
        binding.refreshLayout.setOnLoadMoreListener {
            refreshing = false
            // Example: after pages 1 and 2 are shown, page becomes 3; if page 3 comes back empty,
            // the observer sets it back to 2.
            page = page!! + 1
            mineFollowViewModel.getMineFollowList(page!!)

        }

        binding.edittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Each edit trims the text and passes it to SearchViewModel. Its result only
                // surfaces as a toast in initData, and the list is not filtered here.
                val text = editable?.trim().toString()
                searchViewModel.search(text)
            }
        })
    }

    fun showEmptyView() {
        // Inflates a fresh empty-state view on every call and hands it to the adapter as its empty
        // view, showing the follow-list empty message.
        val headView: View = LayoutInflater.from(this).inflate(R.layout.view_empty, null)
        val binding = ViewEmptyBinding.bind(headView)
        binding.tvEmpty.text = getString(com.fv.live.mine.R.string.text_mine_follow_empty)
        binding.root?.rootView?.let { view ->
            adapter?.setEmptyView(view)
        }
    }

    override fun initData() {
        // Requests page 1 before the observers are attached; LiveData hands its latest value to an
        // observer once it becomes active.
        mineFollowViewModel.getMineFollowList(page!!)
        mineFollowViewModel.getGetMineFollowListSuccess().observe(this) {
            if (!it.list.isNullOrEmpty()){
                // Page 1 replaces the rows and later pages append to them: for example, 20 rows on
                // page 1 and then 15 on page 2 leave 35 rows in dataList.
                if (page == 1) dataList?.clear()
                it.list?.let { list -> dataList?.addAll(list) }

                binding?.refreshLayout?.finishLoadMore()
                adapter?.setList(dataList)
            }else{
                // An empty page steps paging back, so the next load-more asks for the same page
                // again rather than moving past the end.
                if (page!! > 1) page = page!! - 1
                binding?.refreshLayout?.finishLoadMore()
                // Only a refresh clears the rows; an empty load-more keeps the rows already shown.
                if(refreshing!!){
                    dataList?.clear()
                    adapter?.setList(dataList)
                }
                showEmptyView()
            }

        }

        mineFollowViewModel.getCancelFollowSuccess().observe(this) {
            Toaster.showShort(it)
            hideLoadingDialog()
            // refreshing keeps its previous value here, so an empty page-1 reply after a cancel
            // only clears dataList if the last user action was a refresh.
            page = 1
            mineFollowViewModel.getMineFollowList(page!!)
        }

        searchViewModel.searchSuccess.observe(this) {
            Toaster.showShort(it)

        }
    }
}
