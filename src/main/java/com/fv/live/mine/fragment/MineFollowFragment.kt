/*
 * Shows the users that the current user follows as a paged list. Tapping a row opens a live room
 * or a profile, and the follow button unfollows that user and removes the row at once. initData
 * loads page 1 through the view model. The page-1 observer replaces the rows, the count and the
 * empty view, and the load-more observer appends later pages; both compare the shared pageNum with
 * totalPage. An unfollow stores the uid until the cancel success observer posts an
 * UpdateFollowEvent for it, and destroying the view posts one more such event.
 */
package com.fv.live.mine.fragment

import android.view.LayoutInflater

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import cn.v6.sixrooms.v6library.statistic.V6StatisticProxy
import cn.v6.sixrooms.volcanoengine.event.RoomStatisticEvents

import com.fv.live.mine.R
import com.fv.live.mine.adapter.MineFollowAdapter
import com.fv.live.mine.bean.MineFollowBean
import com.fv.live.mine.databinding.FragmentMineFollowBinding
import com.fv.live.mine.viewmodel.MineFollowViewModel
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.databinding.ViewEmptyBinding
import com.hf.baselib.event.UpdateFollowEvent
import com.hf.baselib.utils.IntentUtils
import com.hf.sdk.func.communication.bus.HFBus
import com.hjq.toast.Toaster

class MineFollowFragment : BaseVBVMFragment<FragmentMineFollowBinding, MineFollowViewModel>() {

    /**
     * Created in initView; the click listener in initListeners is attached only if this is already
     * set.
     */
    private var adapter: MineFollowAdapter? = null
    /**
     * The 1-based number of the page last requested; it is reset to 1 on every full reload.
     */
    private var pageNum = 1
    /**
     * Uid of the unfollow in flight, read and cleared by the cancel success observer.
     */
    private var cancelFollowUid: String? = null

    override fun initViewModel() {
        super.initViewModel()
        viewModel.getGetMineFollowListSuccess().observe(this, Observer<MineFollowBean> {
            // followTotal is read through a safe call and then turned into text, so a missing
            // total shows as the string null.
            binding.tvNum.text = getString(R.string.text_mine_my_follow, (it?.followTotal).toString())

            // Clears an earlier end-of-list state so a reloaded list can page again.
            binding.refreshLayout.resetNoMoreData()
            //结束加载更多
            binding.refreshLayout.finishLoadMore()
            //已是最后一页，显示无更多数据
            if (pageNum >= it.totalPage) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }

            // A null list is treated as empty, so setList clears the old rows and the empty view
            // is shown.
            val data = it.list ?: arrayListOf()
            adapter?.setList(data)
            if (data.isEmpty()) {
                showEmptyView()
            }
        })

        viewModel.getGetMineFollowMoreListSuccess().observe(this, Observer<MineFollowBean> {
            //结束加载更多
            binding.refreshLayout.finishLoadMore()
            //已是最后一页，显示无更多数据
            if (pageNum >= it.totalPage) {
                // For example, with totalPage 2, the first load-more sets pageNum to 2, and 2 >= 2
                // ends paging.
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }

            val data = it.list

            // An empty page means the end was reached, so the no-more-data state is set.
            if (data.isNullOrEmpty()){
                // An empty later page also ends paging, even if pageNum is still below totalPage.
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                return@Observer
            }

            adapter?.addData(data)
        })

        viewModel.getCancelFollowSuccess().observe(this, Observer<String> {
            Toaster.showShort(it)

            //发送取关事件
            cancelFollowUid?.let { uuid ->
                HFBus.getInstance().postEvent(UpdateFollowEvent(uuid, false))
            }
            // Cleared so a later success without a new tap posts no stale uid.
            cancelFollowUid = null
        })
    }

    private fun showEmptyView() {
        val emptyView = ViewEmptyBinding.bind(
            LayoutInflater.from(context).inflate(
                com.hf.baselib.R.layout.view_empty,
                null
            )
        )
        emptyView.tvEmpty.text = getString(R.string.text_mine_follow_empty)

        // Inflated with no parent, so rootView is the inflated root itself.
        emptyView.root?.rootView?.let {
            adapter?.setEmptyView(it)
        }
    }

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = MineFollowAdapter()
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
        pageNum = 1
        // Loads page 1 before the listeners and the bus handler are set up.
        viewModel.getMineFollowList(pageNum)

        initListeners()

        // Registered under this key with the fragment as lifecycle owner; each UpdateFollowEvent
        // delivered resets paging and reloads page 1.
        HFBus.getInstance()
            .register("SearchUserResultFragment", UpdateFollowEvent::class.java, this) {
                //更新列表
                pageNum = 1
                viewModel.getMineFollowList(pageNum)
            }
    }

    private fun initListeners() {
        //不需要下拉刷新
        binding.refreshLayout.setEnableRefresh(false)
        // Raises pageNum before the request so the observer checks the page just fetched.
        binding.refreshLayout.setOnLoadMoreListener {
            //加载更多
            pageNum++
            viewModel.getMineFollowMoreList(pageNum)
        }

        adapter?.setOnItemChildClickListener { _, view, position ->
            val item = adapter?.getItem(position)
            when (view.id) {
                R.id.item_cl_follow -> {
                    if (item?.isLive == 1) {
                        //主播正在直播，跳转直播间
                        IntentUtils.startRoomWatchActivity(item.uid, item.rid)
                        // Sent after the room is opened: a click statistic tagged follow_all,
                        // carrying the anchor's uid and alias.
                        V6StatisticProxy.sendV6StatisticsEvent(
                            RoomStatisticEvents.roomExposureClickEvent(
                                "follow_all",
                                item.uid,
                                "",
                                "",
                                "",
                                "",
                                item.alias,
                                "",
                                item.uid
                            )
                        )
                    } else {
                        //跳转用户详细信息页面
                        IntentUtils.startUserInfo(item?.uid)
                    }
                }

                R.id.tv_follow -> {
                    // The uid is stored before the request so that the success observer can post
                    // it.
                    item?.uid?.let {
                        //取关
                        cancelFollowUid = it
                        viewModel.cancelMineFollow(it)
                    }
                    //从列表中移除
                    adapter?.data?.removeAt(position)
                    adapter?.notifyItemRemoved(position)
                    // When the last row is gone, page 1 is fetched again, which resets pageNum and
                    // shows the empty view if the server returns no users.
                    if (adapter?.data.isNullOrEmpty()) {
                        pageNum = 1
                        viewModel.getMineFollowList(pageNum)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Posts an UpdateFollowEvent when the view is torn down, so subscribers to that event hear
        // of a follow change.
        HFBus.getInstance().postEvent(UpdateFollowEvent("", false))
    }
}
