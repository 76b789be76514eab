/*
 * Shows the user results for one search keyword in a paged list, with an optional invite-reward
 * header above the results. initData reads the keyword, builds the adapter and header, requests
 * page 1 and wires the listeners. A bus subscription repeats that page-1 search whenever an
 * UpdateFollowEvent arrives. initViewModel's observers replace the list on first-page results and
 * append on later pages. They compare the server's pageCount with the local page counter to end
 * load-more. Following a user posts UpdateFollowEvent, so a follow reloads the list, while a
 * successful invite bind only updates the header button locally.
 */
package com.fv.live.search.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.applog.tracker.Tracker
import com.fv.live.search.R
import com.fv.live.search.adapter.SearchUserResultAdapter
import com.fv.live.search.bean.AnchorInviteRewardDataBean
import com.fv.live.search.bean.AnchorInviteRewardWrapBean
import com.fv.live.search.bean.AnchorRecruitWrapBean
import com.fv.live.search.bean.SearchResultListBean
import com.fv.live.search.databinding.FragmentSearchRoomResultBinding
import com.fv.live.search.databinding.ItemSearchInviteBindHeaderBinding
import com.fv.live.search.viewmodel.SearchResultViewModel
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.event.UpdateFollowEvent
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselib.viewmodel.RoomFollowViewModel
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus

/**
 * 搜索用户Fragment
 */
class SearchUserResultFragment : BaseVBVMFragment<FragmentSearchRoomResultBinding, SearchResultViewModel>() {
    /**
     * Stays null when initData runs without an activity, so the safe calls then skip the list
     * updates and the click listeners.
     */
    private var adapter: SearchUserResultAdapter? = null
    private var headerBinding: ItemSearchInviteBindHeaderBinding? = null
    /**
     * Invite data behind the visible header, or null when it is hidden; click handlers read it
     * when clicked, so they use the latest search's data.
     */
    private var inviteReward: AnchorInviteRewardDataBean? = null
    /**
     * Limits the recruit auto-jump to once per fragment instance, even though every first-page
     * result passes through handleAnchorRecruit.
     */
    private var autoJumped = false
    private var followViewModel: RoomFollowViewModel? = null

    /**
     * Bundle key written by newInstance and read by initData.
     */
    private var argKey = "search_kwd"
    private var keyword = ""
    /**
     * One-based number of the last requested page; reset to 1 for each fresh search and raised
     * before each searchMore.
     */
    private var page = 1

    override fun initView() {

    }

    override fun initData() {
        arguments?.let {
            // A missing argument makes toString() on null, so keyword becomes the text "null".
            keyword = it.getString(argKey).toString()

            if (activity != null){
                binding.recyclerView.layoutManager = LinearLayoutManager(activity)

                adapter = SearchUserResultAdapter()
                binding.recyclerView.adapter = adapter

                // 绑定头部邀请返利视图
                headerBinding = ItemSearchInviteBindHeaderBinding.inflate(layoutInflater)
                // Added as the adapter's header, so it scrolls with the results.
                headerBinding?.let { header -> adapter?.addHeaderView(header.root) }
            }
            page = 1
            viewModel.search(keyword,"all")
        }
        setupListeners()
        // Any follow event, including those this fragment posts after its own follow clicks,
        // reloads page 1 so follow states refresh.
        HFBus.getInstance().register("SearchUserResultFragment",UpdateFollowEvent::class.java,this){
            page = 1
            viewModel.search(keyword,"all")
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        if (followViewModel == null) {
            followViewModel = ViewModelProvider(this).get(RoomFollowViewModel::class.java)
        }

        viewModel.searchSuccess.observe(viewLifecycleOwner) {
            // 主播招募
            if (handleAnchorRecruit(it?.anchorRecruit)) {
                return@observe
            }

            binding.tvNum.text = getString(R.string.text_search_history_room, it?.all?.total)

            // Requires all.pageCount; for example pageCount 1 with page 1 ends load-more, while
            // pageCount 3 re-enables it.
            if (it?.all?.pageCount!! <= page) {
                binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
            } else {
                binding?.refreshLayout?.setNoMoreData(false)
            }
            // An empty first page keeps whatever the adapter already holds.
            if (it?.all?.list.isNullOrEmpty()) {
                binding?.refreshLayout?.finishLoadMore()
            } else {
                adapter?.setList(it?.all?.list)
            }
            // 绑定邀请返利入口
            showInviteReward(it?.anchorInviteReward)
        }
        viewModel.searchMoreSuccess.observe(viewLifecycleOwner) {
            binding?.refreshLayout?.finishLoadMore()
            // After loading page 2 of pageCount 2, 2 <= 2 marks that no more data exists.
            if (it?.all?.pageCount!! <= page) {
                binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
            }
            it?.all?.list?.let {list ->
                adapter?.addData(list)
            }
        }
        followViewModel?.followAddSuccess?.observe(viewLifecycleOwner) {
            // Only broadcasts; the reload happens in this fragment's own bus subscription.
            HFBus.getInstance().postEvent(UpdateFollowEvent(it,true))
        }
        // 绑定回调
        viewModel.bindInviteSuccess.observe(viewLifecycleOwner) {
            // 本地标记已绑定并刷新按钮
            inviteReward?.isBound = 1
            refreshInviteBindButton()
        }
    }

    private fun setupListeners() {
        // Pull-to-refresh is off; new searches come only from initData and follow events.
        binding?.refreshLayout?.setEnableRefresh(false)
        binding?.refreshLayout?.setOnLoadMoreListener {
            // Incremented before the request, so the searchMoreSuccess check compares against the
            // page just asked for.
            page++
            viewModel.searchMore(keyword,"all",page)
        }

        adapter?.setAdapterListener(object: SearchUserResultAdapter.AdapterInterface {
            override fun contentOnClick(searchResultBean: SearchResultListBean) {
                if (isActivityDestroy()) return

                val isVoiceAnchor = searchResultBean.isVoiceAnchor
                val isLive = searchResultBean.isLive
                // Only when both flags equal 1 does it open the live room; otherwise the user's
                // home page opens by uid.
                if (isVoiceAnchor == 1 && isLive == 1){
                    IntentUtils.startRoomWatchActivity(searchResultBean.uid, searchResultBean.rid, "搜索结果")
                }else{
                    HFRouterManager.getInstance().build(
                        "/user/UserHomePageActivity")
                        .with("uid", searchResultBean.uid)
                        .navigation(activity)
                }
            }

            override fun followOnClick(uid: String) {
                followViewModel?.userFollowAdd(uid)
            }
        })
    }

    /**
     * Instance method, so it needs an existing fragment to create a new one carrying kwd under
     * argKey.
     */
    fun newInstance(kwd: String?): SearchUserResultFragment {
        val f = SearchUserResultFragment()
        val b = Bundle()
        b.putString(argKey, kwd)
        f.arguments = b
        return f
    }

    /**
     * 处理招募信息，返回true表示已处理跳转
     */
    private fun handleAnchorRecruit(anchorRecruit: AnchorRecruitWrapBean?): Boolean {
        val bind = anchorRecruit?.data?.uid
        // Jumps only if not done before, isInviteCode is 1 and the uid is non-empty; true tells
        // the observer to stop.
        if (autoJumped == false && anchorRecruit?.isInviteCode == 1 && bind != null && bind.isNotEmpty()) {
            autoJumped = true
            IntentUtils.startUserInfo(bind)
            return true
        }
        return false
    }

    /**
     * 刷新绑定按钮状态
     */
    private fun refreshInviteBindButton() {
        val binding = headerBinding ?: return
        // A null reward or any isBound other than 1 shows the active bind style.
        if (inviteReward != null && inviteReward!!.isBound == 1) {
            binding.tvInviteBind.text = getString(R.string.text_search_invite_bound)
            binding.tvInviteBind.setTextColor(resources.getColor(com.hf.baselib.R.color.color_a2a2a2))
            binding.tvInviteBind.setBackgroundResource(com.hf.baselib.R.drawable.shape_f0f1f6_radius13)
        } else {
            binding.tvInviteBind.text = getString(R.string.text_search_invite_bind)
            binding.tvInviteBind.setTextColor(resources.getColor(com.hf.baselib.R.color.black))
            binding.tvInviteBind.setBackgroundResource(com.hf.baselib.R.drawable.shape_ffd400_f6fa00_radius13)
        }
    }

    /**
     * 根据接口数据展示邀请返利入口
     */
    private fun showInviteReward(wrap: AnchorInviteRewardWrapBean?) {
        val data = wrap?.data
        // The header shows only when isInviteCode and ret both equal 1 and data exists; otherwise
        // the reward is cleared so the handlers treat it as absent.
        if (wrap == null || wrap.isInviteCode != 1 || wrap.ret != 1 || data == null) {
            inviteReward = null
            headerBinding?.clInviteContent?.visibility = View.GONE
            return
        }
        inviteReward = data
        val binding = headerBinding ?: return
        binding.clInviteContent.visibility = View.VISIBLE
        binding.hfInviteAvatar.setImageURI(data.picuser)
        binding.tvInviteAlias.text = data.alias
        // 刷新绑定按钮状态
        refreshInviteBindButton()
        // Listeners are set again on every first-page result.
        binding.clInviteContent.setOnClickListener {
            Tracker.onClick(it)
            val uid = inviteReward?.uid
            if (isActivityDestroy() || uid.isNullOrEmpty()) return@setOnClickListener
            HFRouterManager.getInstance().build("/user/UserHomePageActivity")
                .with("uid", uid)
                .navigation(activity)
        }
        binding.tvInviteBind.setOnClickListener {
            Tracker.onClick(it)
            val code = inviteReward?.code
            // 已绑定则不触发绑定
            if (inviteReward != null && inviteReward!!.isBound == 1) return@setOnClickListener
            if (code.isNullOrEmpty()) return@setOnClickListener
            if (!UserInfoUtils.isLoginWithTips(true)) return@setOnClickListener
            viewModel.bindAnchorInviteCode(code)
        }
    }
}
