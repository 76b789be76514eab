/*
 * Shows the followed-rooms page. initData requests the follow list from the view model and builds
 * a two-column staggered grid whose adapter wraps recommendList, with a FollowHeadView as its
 * header. Each successful result fills the header with live rooms, recent rooms and filters,
 * refills the recommendations, and switches between the login prompt and the empty views. Login
 * and follow-update bus events request the list again, and a logout event shows the login prompt
 * directly. Tapping a recommendation opens the room screen through the router with that item's rid
 * and uid.
 */
package com.fv.live.follow.fragment

import android.text.Html
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.fv.live.follow.R
import com.fv.live.follow.adapter.FollowRecommendAdapter
import com.fv.live.follow.bean.FollowBean
import com.fv.live.follow.bean.FollowInfoBean
import com.fv.live.follow.databinding.FragmentFollowBinding
import com.fv.live.follow.viewmodel.FollowViewModel
import com.fv.live.follow.weight.FollowHeadView
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.bean.SimpleRoomBean
import com.hf.baselib.event.LoginEvent
import com.hf.baselib.event.LogoutEvent
import com.hf.baselib.event.UpdateFollowEvent
import com.hf.baselib.utils.UserInfoUtils
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus

@Route(path = "/follow/FollowFragment")
class FollowFragment : BaseVBVMFragment<FragmentFollowBinding, FollowViewModel>() {

    private val tag: String = "FollowFragment"
    private var recommendAdapter: FollowRecommendAdapter? = null
    private var headView: FollowHeadView? = null
    /**
     * The adapter is built around this same list instance, so it has to be changed in place and
     * never reassigned, or notifyDataSetChanged would not show the new items.
     */
    private var recommendList: MutableList<FollowBean> = mutableListOf()

    override fun getTAG(): String = tag

    override fun initView() {}

    override fun initData() {
        // The request starts before the adapter and the observer exist, so its result is only
        // handled once observeData subscribes to the success LiveData.
        viewModel.getFollowList()
        binding.tvNoFollowTitle.text = Html.fromHtml(activity?.getString(R.string.text_no_follow))
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.rvFollowRecommend.layoutManager = layoutManager
        // headView stays null when the fragment has no context; in that case no header is added
        // and every header call below is skipped.
        headView = context?.let { FollowHeadView(it) }
        recommendAdapter = FollowRecommendAdapter(recommendList)
        binding.rvFollowRecommend.adapter = recommendAdapter
        headView?.let { recommendAdapter?.addHeaderView(it) }
        observeData()
        bindListeners()
    }

    private fun observeData() {
        // The header gets this fragment as its lifecycle and view model store owner before any
        // data is pushed into it.
        headView?.setLifeCycleOwner(this)
        headView?.setViewModelStoreOwner(this)

        viewModel.getFollowListSuccess().observe(this) { followInfoBean ->
            headView?.setHeadLiveData(followInfoBean?.liveList)
            headView?.setHeadRecentData(followInfoBean?.recent)
            // Recommendations replace the contents of the list handed to the adapter, so a repeated
            // request does not add to the existing items.
            recommendList.clear()
            followInfoBean?.recommend?.let { recommendList.addAll(it) }
            recommendAdapter?.notifyDataSetChanged()
            followInfoBean?.filter?.let { headView?.setHeadFilterData(it) }
            // A null result leaves the login and empty views as they were.
            followInfoBean?.let { updateEmptyState(it.isLogin, it) }
        }

        // 登录
        HFBus.getInstance().register(
            getTAG(), LoginEvent::class.java, this,
            {
                viewModel.getFollowList()
            }
        )

        // 未登录
        HFBus.getInstance().register(
            getTAG(), LogoutEvent::class.java, this,
            {
                // Logout only changes the prompt views; the header and the recommendation list
                // keep their previous contents.
                showLoginPrompt()
            }
        )

        // 更新关注列表
        HFBus.getInstance().register(
            getTAG(), UpdateFollowEvent::class.java, this,
            {
                viewModel.getFollowList()
            }
        )
    }

    private fun bindListeners() {
        binding.ivFollowLogin.setOnClickListener {
            if (UserInfoUtils.isLoginWithTips(true)) {
                context?.let {
                    HFRouterManager.getInstance().build("/login/loginActivity").navigation(it)
                }
            }
        }
        // 跳转房间
        recommendAdapter?.setOnItemClickListener { adapter, view, i ->
            val bean = SimpleRoomBean(
                recommendAdapter?.data?.get(i)?.uid,
                recommendAdapter?.data?.get(i)?.rid
            )
            // The clicked position is looked up in the adapter's data, and rid and uid are passed
            // twice: as separate extras and inside SimpleRoomBean.
            HFRouterManager.getInstance()
                .build("/room/RoomControlActivity")
                .with("key_rid", recommendAdapter?.data?.get(i)?.rid)
                .with("key_ruid", recommendAdapter?.data?.get(i)?.uid)
                .with("simpleRoomBean", bean)
                .navigation(activity)
        }
    }

    /**
     * Only isLogin == 1 counts as logged in; 0 or any other value shows the login prompt. The
     * no-follow view appears only when both liveList and recent are null or empty. For example, 3
     * live rooms with an empty recent list hide it.
     */
    fun updateEmptyState(isLogin: Int, followInfoBean: FollowInfoBean?) {
        // 登录状态
        if (isLogin == 1) {
            binding.tvFollowLoginTitle.visibility = View.GONE
            binding.ivFollowLogin.visibility = View.GONE
            // ivNoFollowBg is also shown by showLoginPrompt, so both branches here set it
            // explicitly to keep it in step with the no-follow title.
            if (followInfoBean?.liveList.isNullOrEmpty() && followInfoBean?.recent.isNullOrEmpty()) {
                binding.tvNoFollowTitle.visibility = View.VISIBLE
                binding.ivNoFollowBg.visibility = View.VISIBLE
            } else {
                binding.tvNoFollowTitle.visibility = View.GONE
                binding.ivNoFollowBg.visibility = View.GONE
            }
        } else {
            showLoginPrompt()
        }
    }

    // 未登录处理
    fun showLoginPrompt() {
        // Reuses the no-follow background image but hides the no-follow title, so only the login
        // title and button appear over it.
        binding.tvFollowLoginTitle.visibility = View.VISIBLE
        binding.ivNoFollowBg.visibility = View.VISIBLE
        binding.ivFollowLogin.visibility = View.VISIBLE
        binding.tvNoFollowTitle.visibility = View.GONE
    }
}
