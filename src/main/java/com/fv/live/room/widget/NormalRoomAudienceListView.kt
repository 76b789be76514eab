/*
 * Shows audience avatars in a horizontal RecyclerView, at most 30 of them, with an optional header
 * avatar placed before them. initAdapter must run first: until then the adapter is null, so
 * setRoomSafeStar and updateItems change nothing. The header is inflated once, on the first
 * setRoomSafeStar call, and later calls only swap its image. A tap on a list item or on the header
 * avatar posts a ShowAudienceListEvent on HFBus and does nothing else locally.
 */
package com.fv.live.room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fv.live.room.R
import com.fv.live.room.adapter.NormalAudienceListAdapter
import com.fv.live.room.databinding.NormalSendGiftListViewBinding
import com.fv.live.room.event.ShowAudienceListEvent
import com.hf.baselib.bean.AudienceBean
import com.hf.imageload.HFImageView
import com.hf.sdk.func.communication.bus.HFBus

class NormalRoomAudienceListView : RelativeLayout {

    /**
     * Null until initAdapter runs; every later use goes through a null check or a safe call.
     */
    private var adapter: NormalAudienceListAdapter? = null
    /**
     * Non-null once inflateHeader has added the header, which keeps the header from being added
     * twice.
     */
    private var headerView: View? = null
    private var avatarView: HFImageView? = null

    private var uid: String? = ""
    private val binding =
        NormalSendGiftListViewBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
    }

    fun initAdapter(uid: String?) {
        this.uid = uid
        adapter = NormalAudienceListAdapter()
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // With a zero change duration, notifyDataSetChanged refreshes redraw the rows without a
        // cross-fade.
        binding.rvRankingList.itemAnimator?.changeDuration = 0
        binding.rvRankingList.layoutManager = linearLayoutManager
        binding.rvRankingList.adapter = adapter

        adapter?.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }

    private fun inflateHeader() {
        val headerView = LayoutInflater.from(context).inflate(R.layout.normal_item_top_up_layout, this, false)
        this.headerView = headerView
        // Horizontal orientation puts the header in the same row, ahead of the first item.
        headerView?.let { adapter?.addHeaderView(it, orientation = LinearLayout.HORIZONTAL) }
        avatarView = this.headerView?.findViewById(R.id.fans_head_portrait)
        val rankTv = this.headerView?.findViewById<TextView?>(R.id.fans_num)
        rankTv?.setBackgroundResource(R.drawable.icon_safe_star)
        avatarView?.setOnClickListener {
            onHeaderClick(it)
        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        HFBus.getInstance().postEvent(ShowAudienceListEvent())
    }

    private fun onHeaderClick(it: View) {
        Tracker.onClick(it)
        HFBus.getInstance().postEvent(ShowAudienceListEvent())
    }

    fun setRoomSafeStar(info: AudienceBean) {
        if (adapter != null) {
            // 每次有安心星时才inflate
            if (headerView == null) {
                inflateHeader()
            }
            avatarView?.setImageURI(info.picuser)
            // A full refresh, so the list redraws together with the header just added or updated.
            adapter?.notifyDataSetChanged()
        }
    }

    fun updateItems(list: List<AudienceBean>) {
        var mItems: List<AudienceBean>? = list
        // Caps the list: with 45 entries only indices 0 to 29 are passed on, and 30 or fewer go
        // through unchanged.
        if (mItems!!.size > 30) {
            mItems = mItems.subList(0, 30)
        }
        adapter?.setList(mItems)
    }
}
