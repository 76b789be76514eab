/*
 * A bottom dialog with two tabs over a ViewPager2: the room energy list and the fans rank. Each
 * tab is a RoomEnergyListFragment built through the router with the dialog's ruid. Tab clicks and
 * page swipes both go through updateTabSelection, which swaps text colours and underline views so
 * the header and pager stay in step. Tapping the root dismisses the dialog, and the tip icon
 * dismisses it and posts an event to open the rank tips page. ruid is read when the child
 * fragments are built, so it must be set before initView runs.
 */
package com.fv.live.room.fragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.fv.live.room.R
import com.fv.live.room.databinding.FragmentRoomEnergyTabBinding
import com.fv.live.room.viewmodel.RoomInfoViewModel
import com.hf.baselib.baseUI.BaseVBVMBottomDialogFragment
import com.hf.baselib.event.RoomShowH5BottomDialogEvent
import com.hf.baselib.request.GetAppInfoRepository
import com.hf.baselib.utils.UrlStrs
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus

class RoomEnergyTabFragment : BaseVBVMBottomDialogFragment<FragmentRoomEnergyTabBinding, RoomInfoViewModel>() {
    companion object {
        const val TAG = "RoomEnergyTabFragment"
    }

    override fun initData() {
    }

    override fun initView() {
        // Makes the dialog container's background transparent, so only this layout's own drawing
        // shows.
        this.binding.root.parent.let {
            it as View
            it.setBackgroundResource(R.color.transparent)
        }
        this.binding.root.setOnClickListener {
            this.dismiss()
        }
        // Keeps taps here from reaching the root's dismiss handler
        this.binding.viewTop.setOnClickListener {
        }

        this.binding.ivTip.setOnClickListener {
            this.dismiss()
            val rankTipsUrl = GetAppInfoRepository.appConfigInfo?.rankTipsUrl
            // Falls back to AUDIENCE_LIST_DESC when the config is missing or its rankTipsUrl is
            // null or empty.
            val tipUrl = if(rankTipsUrl.isNullOrEmpty()) {UrlStrs.AUDIENCE_LIST_DESC} else rankTipsUrl

            HFBus.getInstance().postEvent(RoomShowH5BottomDialogEvent(tipUrl))
        }
        this.binding.tvEnergyField.setOnClickListener {
            this.updateTabSelection(0)
            this.binding.viewpager.currentItem = 0
        }
        this.binding.tvEnergySeven.setOnClickListener {
            this.updateTabSelection(1)
            this.binding.viewpager.currentItem = 1
        }
        // The child fragments are kept across initView calls and built only on the first one. A
        // later change to ruid does not reach them.
        if (this.roomEnergyFragment == null) {
            this.roomEnergyFragment = HFRouterManager.getInstance()
                .build("/room/RoomEnergyListFragment")
                .with("type", 1)
                .with("ruid", ruid)
                .navigation() as RoomEnergyListFragment
        }
        if (this.fansRankFragment == null) {
            this.fansRankFragment = HFRouterManager.getInstance()
                .build("/room/RoomEnergyListFragment")
                .with("type", 2)
                .with("ruid", ruid)
                .navigation() as RoomEnergyListFragment
        }

        // The list is rebuilt each time so it holds exactly two pages, energy at index 0 and fans
        // rank at index 1, matching the tab indices used by the click handlers.
        fragments.clear()
        fragments.add(roomEnergyFragment!!)
        fragments.add(fansRankFragment!!)
        // With no activity attached, the pager gets no adapter and shows no pages.
        this.binding.viewpager.adapter = activity?.let { GiftPageAdapter(it, fragments) }
        // A swipe has already moved the pager, so this callback only repaints the tab header.
        this.binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateTabSelection(position)
            }
        })
    }

    /**
     * Position 1 marks the second tab, the fans rank page. Any other value, 0 included, marks the
     * first tab. The !! calls throw if the fragment has no context.
     */
    fun updateTabSelection(pos: Int) {
        if (pos == 1) {
            this.binding.tvEnergyField.setTextColor(context?.resources?.getColor(com.hf.baselib.R.color.color_797979)!!)
            this.binding.tvEnergySeven.setTextColor(context?.resources?.getColor(com.hf.baselib.R.color.color_121212)!!)
            this.binding.viewEnergyField.visibility = View.GONE
            this.binding.viewEnergySeven.visibility = View.VISIBLE
        } else {
            this.binding.tvEnergyField.setTextColor(context?.resources?.getColor(com.hf.baselib.R.color.color_121212)!!)
            this.binding.tvEnergySeven.setTextColor(context?.resources?.getColor(com.hf.baselib.R.color.color_797979)!!)
            this.binding.viewEnergyField.visibility = View.VISIBLE
            this.binding.viewEnergySeven.visibility = View.GONE
        }
    }

    /**
     * Room uid handed to both child lists through the router.
     */
    var ruid: String? = null
    var roomEnergyFragment: RoomEnergyListFragment? = null
    var fansRankFragment: RoomEnergyListFragment? = null
    var fragments = arrayListOf<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is applied in onCreate, before DialogFragment builds its dialog, so the window
        // picks up the bottom dialog style.
        setStyle(STYLE_NORMAL, com.hf.baselib.R.style.bottomDialogStyle)
    }

    /**
     * Returns pages from the given list by position. The adapter keeps a reference to the caller's
     * list, not a copy, so changes to that list show up in the pager.
     */
    class GiftPageAdapter(activity: FragmentActivity, mFragmentList: ArrayList<Fragment>) : FragmentStateAdapter(activity) {
        var fragments = mFragmentList

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }
    }
}
