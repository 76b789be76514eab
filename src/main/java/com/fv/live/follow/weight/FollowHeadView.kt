/*
 * A header view for a follow screen that shows two lists: followed live rooms in a two-column
 * grid, and recently visited rooms in a horizontal row. Each list has its own adapter and backing
 * list. The owner pushes data in through setHeadLiveData and setHeadRecentData, which show or hide
 * each section. Choosing a filter in the popup updates the label and asks the shared
 * FollowViewModel to reload. That view model's result then replaces the live adapter's items.
 * setLifeCycleOwner must be called before setViewModelStoreOwner, or the filter result is never
 * observed.
 */
package com.fv.live.follow.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.fv.live.follow.R
import com.fv.live.follow.adapter.FollowLiveAdapter
import com.fv.live.follow.adapter.FollowRecentAdapter
import com.fv.live.follow.bean.FollowBean
import com.fv.live.follow.bean.FollowFilterBean
import com.fv.live.follow.databinding.ItemFollowHeaderBinding
import com.fv.live.follow.impl.FollowFilterSelectListener
import com.fv.live.follow.popupwindow.FollowFilterPopup
import com.fv.live.follow.viewmodel.FollowViewModel
import com.hf.baselib.bean.SimpleRoomBean
import com.hf.baselib.utils.DensityUtil
import com.hf.routerlib.facade.HFRouterManager

class FollowHeadView(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Stays null only until the init block binds the inflated layout; every later access still
     * goes through safe calls.
     */
    var headViewBinding: ItemFollowHeaderBinding? = null

    /**
     * Starts empty so the init block can build the adapter before any data arrives. An empty
     * setHeadLiveData call leaves this and the adapter unchanged.
     */
    private var liveList: MutableList<FollowBean>? = mutableListOf()
    private var recentList: MutableList<FollowBean>? = mutableListOf()
    /**
     * Handed to each new popup in showFilterPopup. The popup has no options until
     * setHeadFilterData is called.
     */
    private var filterList: MutableList<FollowFilterBean> = mutableListOf()

    private var liveAdapter: FollowLiveAdapter? = null
    private var recentAdapter: FollowRecentAdapter? = null

    private var lifecycleOwner: LifecycleOwner? = null
    private var viewModelStoreOwner: ViewModelStoreOwner? = null

    private var viewModel: FollowViewModel? = null

    init {
        // Inflating with this as the root attaches the layout to this view, so the returned view
        // is this view itself.
        val rootView = LayoutInflater.from(context).inflate(R.layout.item_follow_header, this)
        headViewBinding = ItemFollowHeaderBinding.bind(rootView)

        // Followed live rooms: two-column staggered grid
        headViewBinding?.apply {
            // A zero change duration makes refreshed items redraw at once, without the change
            // animation.
            viewFollowLive.rvFollowLive.itemAnimator?.changeDuration = 0
            viewFollowLive.rvFollowLive.layoutManager =
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            liveAdapter = liveList?.let { FollowLiveAdapter(it) }
            viewFollowLive.rvFollowLive.adapter = liveAdapter
        }

        // Recently visited rooms: horizontal list
        headViewBinding?.apply {
            val linearLayoutManager = LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL,
                false)
            viewFollowRecent.hrvFollowRecent.itemAnimator?.changeDuration = 0
            viewFollowRecent.hrvFollowRecent.layoutManager = linearLayoutManager
            recentAdapter = recentList?.let { FollowRecentAdapter(it) }
            viewFollowRecent.hrvFollowRecent.adapter = recentAdapter
        }

        // This must run after both adapters exist. Otherwise the item click listeners would be set
        // on null adapters and silently dropped.
        bindListeners()
    }

    /**
     * Observation is tied to lifecycleOwner, so updates stop when it is destroyed. If the owner is
     * not set yet, nothing is registered and this is not retried.
     */
    private fun observeFilterSuccess() {
        lifecycleOwner?.let { owner ->
            viewModel?.getLiveFollowFilterSuccess()?.observe(owner) { data ->
                liveAdapter?.setList(data?.liveList)
            }
        }
    }

    private fun bindListeners() {
        // Every view referenced by the filter group opens the popup, not just the label.
        headViewBinding?.viewFollowLive?.groupFollowFilter?.let {
            it.setGroupClickListener {
                showFilterPopup()
            }
        }
        headViewBinding?.viewFollowRecent?.ivFollowRecommendMore?.setOnClickListener {
            context?.let { ctx ->
                HFRouterManager.getInstance()
                    .navigateTo(ctx, "/mine/MineFootstepActivity")
            }
        }
        // Clicking a room in either list opens that room
        recentAdapter?.setOnItemClickListener { _, _, position ->
            recentAdapter?.data?.get(position)?.let { followBean ->
                enterRoom(followBean)
            }
        }
        liveAdapter?.setOnItemClickListener { _, _, position ->
            liveAdapter?.data?.get(position)?.let { followBean ->
                enterRoom(followBean)
            }
        }
    }

    /**
     * rid and uid are passed both as separate extras and packed in a SimpleRoomBean. A null bean
     * still navigates, just with null values.
     */
    fun enterRoom(followBean: FollowBean?) {
        val simpleRoomBean =
            SimpleRoomBean(followBean?.uid, followBean?.rid)
        HFRouterManager
            .getInstance()
            .build("/room/RoomControlActivity")
            .with("key_rid", followBean?.rid)
            .with("key_ruid", followBean?.uid)
            .with("simpleRoomBean", simpleRoomBean)
            .navigation(context)
    }

    // Sets the listener on every view referenced by this group
    fun Group.setGroupClickListener(listener: View.OnClickListener) {
        // Inside this extension, rootView belongs to the Group, so the IDs are looked up from the
        // top of the Group's view tree.
        val ids = referencedIds
        for (id in ids) {
            rootView.findViewById<View>(id).setOnClickListener(listener)
        }
    }

    fun setHeadFilterData(filterList: MutableList<FollowFilterBean>) {
        this.filterList = filterList
    }

    fun setHeadLiveData(followLiveList: MutableList<FollowBean>?) {
        // Null and empty lists are treated alike: the title, filter group and grid are all hidden.
        if (!followLiveList.isNullOrEmpty()) {
            headViewBinding?.viewFollowLive?.tvFollowLive?.visibility = View.VISIBLE
            headViewBinding?.viewFollowLive?.groupFollowFilter?.visibility = View.VISIBLE
            headViewBinding?.viewFollowLive?.rvFollowLive?.visibility = View.VISIBLE
            liveList = followLiveList
            liveAdapter?.setList(followLiveList)
        } else {
            headViewBinding?.viewFollowLive?.tvFollowLive?.visibility = View.GONE
            headViewBinding?.viewFollowLive?.groupFollowFilter?.visibility = View.GONE
            headViewBinding?.viewFollowLive?.rvFollowLive?.visibility = View.GONE
        }
    }

    fun setHeadRecentData(followRecentList: MutableList<FollowBean>?) {
        // Same show or hide rule as the live section, applied to the title, the "more" icon and
        // the horizontal list.
        if (!followRecentList.isNullOrEmpty()) {
            headViewBinding?.viewFollowRecent?.tvFollowRecent?.visibility = View.VISIBLE
            headViewBinding?.viewFollowRecent?.ivFollowRecommendMore?.visibility = View.VISIBLE
            headViewBinding?.viewFollowRecent?.hrvFollowRecent?.visibility = View.VISIBLE
            recentList = followRecentList
            recentAdapter?.setList(followRecentList)
        } else {
            headViewBinding?.viewFollowRecent?.tvFollowRecent?.visibility = View.GONE
            headViewBinding?.viewFollowRecent?.ivFollowRecommendMore?.visibility = View.GONE
            headViewBinding?.viewFollowRecent?.hrvFollowRecent?.visibility = View.GONE
        }
    }

    fun setLifeCycleOwner(lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner
    }

    fun setViewModelStoreOwner(viewModelStoreOwner: ViewModelStoreOwner) {
        this.viewModelStoreOwner = viewModelStoreOwner
        // ViewModelProvider returns the same FollowViewModel for the same store owner. So a screen
        // using that owner shares the filter result observed here.
        viewModel = ViewModelProvider(viewModelStoreOwner)[FollowViewModel::class.java]
        observeFilterSuccess()
    }

    /**
     * A new popup is created on every click, so it always shows the current filterList.
     */
    fun showFilterPopup() {
        val followFilterPopup = FollowFilterPopup(context)
        followFilterPopup.setFilterData(filterList)
        // Show the chosen filter and reload the live list with it
        followFilterPopup.setFollowFilterSelectListener(object : FollowFilterSelectListener {
            override fun onFilterSelect(type: String, title: String) {
                headViewBinding?.viewFollowLive?.tvFollowFilter?.text = title
                // The type comes in as a String and is converted with toInt before the reload
                // request.
                viewModel?.liveFollowFilter(type.toInt())
            }
        })
        // The popup is anchored under the filter label, shifted 20 units left and 10 down, each
        // passed through DensityUtil.dip2px.
        followFilterPopup.showAsDropDown(headViewBinding?.viewFollowLive?.tvFollowFilter,
            -DensityUtil.dip2px(20f),
            DensityUtil.dip2px(10f))
    }


}
