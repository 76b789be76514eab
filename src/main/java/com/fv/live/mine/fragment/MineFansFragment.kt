/*
 * Shows the current user's fans as a paged list and lets the user follow or unfollow each fan from
 * that fan's row. initData requests page 1 through the view model. The page-1 observer then
 * replaces the rows, the count and the empty view, and the load-more observer appends later pages.
 * pageNum is shared: the load-more listener raises it before each request, and both observers
 * compare it with the reported page total. A follow change keeps the target uid in a field until
 * the matching success observer posts an UpdateFollowEvent for it and clears it.
 */
package com.fv.live.mine.fragment

import android.view.LayoutInflater

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.fv.live.mine.R
import com.fv.live.mine.adapter.MineFansAdapter
import com.fv.live.mine.bean.MineFansBean
import com.fv.live.mine.databinding.FragmentMineFollowBinding
import com.fv.live.mine.viewmodel.MineFollowViewModel
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.databinding.ViewEmptyBinding
import com.hf.baselib.event.UpdateFollowEvent
import com.hf.baselib.utils.IntentUtils
import com.hf.sdk.func.communication.bus.HFBus
import com.hjq.toast.Toaster

class MineFansFragment : BaseVBVMFragment<FragmentMineFollowBinding, MineFollowViewModel>() {

    /**
     * Created in initView; initListeners attaches its click listener through a safe call, so no
     * listener is attached if this is still null then.
     */
    private var adapter: MineFansAdapter? = null
    /**
     * The 1-based number of the page last requested; both list observers read it to decide whether
     * the last page has been reached.
     */
    private var pageNum = 1
    /**
     * Uid of the follow request in flight, held until getAddFollowSuccess posts its event.
     */
    private var addFollowUid: String? = null
    /**
     * Uid of the unfollow request in flight, held until getCancelFollowSuccess posts its event.
     */
    private var cancelFollowUid: String? = null

    override fun initViewModel() {
        super.initViewModel()
        viewModel.getGetMineFansListSuccess().observe(this, Observer<MineFansBean> {
            binding.tvNum.text = getString(R.string.text_mine_my_fans, "${it?.fansNum}")
            // A fresh page 1 first clears any earlier no-more-data state, so loading more works
            // again after a reload of a list that had ended.
            binding.refreshLayout.resetNoMoreData()

            //结束加载更多
            binding.refreshLayout.finishLoadMore()
            //已是最后一页，显示无更多数据
            if (pageNum >= it.totalpage) {
                // For example, with totalpage 3, pageNum is 3 after the second load-more, and 3 >=
                // 3 stops further loading; a one-page list stops right after page 1.
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }

            // On an empty page the adapter's current rows are cleared and the empty view is set.
            if (it.info.isNullOrEmpty()) {
                adapter?.setList(null)
                showEmptyView()
            } else {
                adapter?.setList(it.info)
            }
        })
        viewModel.getGetMineFansMoreListSuccess().observe(this, Observer<MineFansBean> {
            //结束加载更多
            binding.refreshLayout.finishLoadMore()
            //已是最后一页，显示无更多数据
            if (pageNum >= it.totalpage) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }

            // An empty page means there is no more data to load.
            if (it.info.isNullOrEmpty()){
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                return@Observer
            }

            // info was checked as non-empty just above, so the !! holds; the new rows go after the
            // existing ones.
            adapter?.addData(it.info!!)
        })
        viewModel.getCancelFollowSuccess().observe(this, Observer<String> {
            Toaster.showShort(it)
            // Only the unfollow path hides the loading dialog here.
            hideLoadingDialog()

            //发送取关事件
            cancelFollowUid?.let { uuid ->
                HFBus.getInstance().postEvent(UpdateFollowEvent(uuid, false))
            }
            // Cleared so that a later success without a new tap posts no stale uid.
            cancelFollowUid = null
        })
        viewModel.getAddFollowSuccess().observe(this, Observer<String> {
            Toaster.showShort(it)

            //发送关注事件
            addFollowUid?.let { uuid ->
                HFBus.getInstance().postEvent(UpdateFollowEvent(uuid, true))
            }
            addFollowUid = null
        })
    }

    /**
     * Inflated with no parent, so rootView of the root is the root itself; the adapter shows it
     * while it has no rows.
     */
    private fun showEmptyView() {
        val emptyView = ViewEmptyBinding.bind(
            LayoutInflater.from(context).inflate(
                com.hf.baselib.R.layout.view_empty,
                null
            )
        )
        emptyView.tvEmpty.text = getString(R.string.text_mine_fans_empty)

        emptyView.root.rootView?.let {
            adapter?.setEmptyView(it)
        }
    }

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = MineFansAdapter()
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
        pageNum = 1
        // Loads page 1 before the listeners and the bus subscription are set up.
        viewModel.getMineFansList(pageNum)

        initListeners()

        // Tied to viewLifecycleOwner under MineFragment.TAG; each UpdateFollowEvent delivered
        // resets pageNum and reloads page 1, which replaces the whole list.
        HFBus.getInstance()
            .register(MineFragment.TAG, UpdateFollowEvent::class.java, viewLifecycleOwner) {
                //更新列表
                pageNum = 1
                viewModel.getMineFansList(pageNum)
            }
    }

    private fun initListeners() {
        //不需要下拉刷新
        binding.refreshLayout.setEnableRefresh(false)
        // pageNum is raised before the request, so the observer compares the page just fetched
        // with the total.
        binding.refreshLayout.setOnLoadMoreListener {
            //加载更多
            pageNum++
            viewModel.getMineFansMoreList(pageNum)
        }

        adapter?.setOnItemChildClickListener { _, view, position ->
            val item = adapter?.getItem(position)
            when (view.id) {
                R.id.item_cl_follow -> {
                    // isLive 1 opens the live room with the uid and rid; any other value, or a
                    // null item, opens the profile.
                    if (item?.isLive == 1) {
                        //主播正在直播，跳转直播间
                        IntentUtils.startRoomWatchActivity(item.uid, item.rid)
                    } else {
                        //跳转用户详细信息页面
                        IntentUtils.startUserInfo(item?.uid)
                    }
                }

                R.id.tv_follow -> {
                    item?.uid?.let {
                        // isfollow 1 sends an unfollow, anything else a follow; the uid is stored
                        // first so the success observer can report which user changed.
                        if (item.isfollow == 1) {
                            //取关
                            cancelFollowUid = it
                            viewModel.cancelMineFollow(it)
                        } else {
                            //添关注
                            addFollowUid = it
                            viewModel.addMineFollow(it)
                        }
                    }
                }
            }
        }
    }

}
