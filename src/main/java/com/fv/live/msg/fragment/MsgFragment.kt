/*
 * Hosts the message screen: a two-page ViewPager2 holding the conversation and friends fragments,
 * fetched through the router, paired with a TabLayout whose tabs use a custom title view. initView
 * must run loadFragments before setupTabs, because the adapter is built over the fragments list
 * and the mediator binds titles by position into tabTitles. Each tab selection restyles the tabs
 * and reruns updateNoticeLayout, which also runs on resume. On the first tab it shows the
 * notification prompt unless the user closed it or permission is already granted. onDestroyView
 * detaches the mediator, listeners and adapter so a later view can rebuild them.
 */
package com.fv.live.msg.fragment

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.fv.live.msg.adapter.FragmentAdapter
import com.fv.live.msg.databinding.FragmentMsgBinding
import com.fv.live.msg.viewmodel.MsgViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.hf.baselib.R
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.NotificationPushUtils
import com.hf.baselib.utils.PageJumpUtil
import com.hf.baselib.utils.PermissionManager
import com.hf.baselibcore.hflog.HFLog
import com.hf.routerlib.facade.HFRouterManager

@Route(path = "/msg/MsgFragment")
class MsgFragment : BaseVBVMFragment<FragmentMsgBinding, MsgViewModel>() {

    /**
     * Page order decides tab order: index 0 is the conversation page and 1 the friends page,
     * matching tabTitles and the position-0 check in updateNoticeLayout.
     */
    private val fragments = arrayListOf<Fragment>()

    private var tabMediator: TabLayoutMediator? = null

    /**
     * Set only when the user taps close on the notice and never reset here, so the notice stays
     * hidden for this fragment instance even across resumes.
     */
    private var noticeClosed = false

    private val tabTitles = intArrayOf(
        R.string.msg_tab_chat,
        R.string.msg_tab_friends
    )

    private var tagName = MsgFragment::class.java.simpleName
    override fun getTAG(): String {
        return tagName
    }

    fun setTAG(tag: String) {
        this.tagName = tag
    }

    fun isShowSoft(): Boolean {
        return false
    }

    fun setFlags(flag: String) {

    }

    fun hideSoftInput() {

    }

    override fun initView() {
        loadFragments()
        setupTabs()
        setOnclick()
    }

    override fun initData() {

    }

    private fun loadFragments() {
        // Cleared first so a rebuilt view doesn't append a second pair of pages; the as-casts
        // throw if the router returns null or another type.
        fragments.clear()
        val contactsNavigator =
            HFRouterManager.getInstance().getFragment("/msg/FriendsFragment") as FriendsFragment
        val messageNavigator = HFRouterManager.getInstance()
            .getFragment("/msg/MsgConversationFragment") as MsgConversationFragment
        fragments.add(messageNavigator)
        fragments.add(contactsNavigator)
    }

    private fun setupTabs() {
        binding.viewpager.adapter = FragmentAdapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle,
            fragments
        )
        binding.viewpager.isUserInputEnabled = true

        tabMediator = TabLayoutMediator(binding.tablayout, binding.viewpager) { tab, position ->
            bindTabItem(tab, position)
        }.also { it.attach() }

        binding.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabState(tab, true)
                updateNoticeLayout()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabState(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })

        // The selection listener fires only on later changes, so the initial styling of every tab,
        // including the one selected at attach, is applied here.
        for (i in 0 until binding.tablayout.tabCount) {
            binding.tablayout.getTabAt(i)?.let { tab ->
                updateTabState(tab, i == binding.tablayout.selectedTabPosition)
            }
        }
        // Swiping ends disabled, so pages change only through tab selection.
        binding.viewpager.isUserInputEnabled = false
    }

    private fun bindTabItem(tab: TabLayout.Tab, position: Int) {
        val customView = layoutInflater.inflate(
            com.fv.live.msg.R.layout.item_msg_tab,
            binding.tablayout,
            false
        )
        customView.findViewById<TextView>(com.fv.live.msg.R.id.tv_tab_title).setText(tabTitles[position])
        tab.customView = customView
    }

    private fun updateTabState(tab: TabLayout.Tab, selected: Boolean) {
        // Width is pinned to 54dp on both the minimum and the layout params, so the 18sp selected
        // and 15sp unselected titles share one fixed tab width.
        val fixedTabWidth = DensityUtil.dip2px(54f)
        tab.view.minimumWidth = fixedTabWidth
        tab.view.layoutParams = tab.view.layoutParams.apply {
            width = fixedTabWidth
        }
        tab.view.translationX = 0f
        tab.customView?.findViewById<TextView>(com.fv.live.msg.R.id.tv_tab_title)?.let { textView ->
            textView.typeface = Typeface.create(
                if (selected) "sans-serif-medium" else "sans-serif",
                Typeface.NORMAL
            )
            textView.textSize = if (selected) 18f else 15f
            textView.alpha = if (selected) 1f else 0.7f
        }
        tab.customView?.findViewById<ImageView>(com.fv.live.msg.R.id.iv_tab_indicator)?.visibility =
            if (selected) View.VISIBLE else View.GONE
    }

    fun setOnclick() {
        binding.imgFriendAdd.setOnClickListener {
            PageJumpUtil.showAddFriend()
        }
        binding.imgClose.setOnClickListener {
            noticeClosed = true
            binding.layoutNotic.visibility = View.GONE
        }
        binding.tvOpenNotice.setOnClickListener {
            // defaultNotifySet may return null, in which case the tap does nothing.
            context?.let {
                NotificationPushUtils.defaultNotifySet(it)?.let {
                    startActivity(it)
                }
            }
        }
    }

    fun selectConversation(targetId: String?) {

    }

    override fun onFragmentResume(isFirst: Boolean) {
        super.onFragmentResume(isFirst)
        HFLog.d(getTAG(), "onFragmentResume isFirst:${isFirst}")
        updateNoticeLayout()
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
        HFLog.d(getTAG(), "onFragmentPause")

    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView so binding is still reachable; the adapter was built
        // with the view lifecycle, so it is dropped along with the mediator and the selection
        // listeners.
        tabMediator?.detach()
        tabMediator = null
        binding.tablayout.clearOnTabSelectedListeners()
        binding.viewpager.adapter = null
        fragments.clear()
        super.onDestroyView()
    }

    private fun updateNoticeLayout() {
        // Returns early when detached. Example: on tab 0 with the notice not closed and
        // notification permission missing, goneTopMargin becomes 20dp and the notice shows; on tab
        // 1 the margin is 0 and the notice is hidden. ConstraintLayout uses goneTopMargin only
        // when the view the pager's top is constrained to is gone.
        val ctx = context ?: return
        val isMessageTab = binding.tablayout.selectedTabPosition == 0
        val params = binding.viewpager.layoutParams as ConstraintLayout.LayoutParams
        params.goneTopMargin = DensityUtil.dip2px(if (isMessageTab) 20f else 0f)
        binding.viewpager.layoutParams = params
        binding.layoutNotic.visibility = if (
            isMessageTab &&
            !noticeClosed &&
            !PermissionManager.checkNotificationPermission(ctx)
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
