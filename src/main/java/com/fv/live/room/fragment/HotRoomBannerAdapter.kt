/*
 * Shows banner items as images in a banner carousel and routes taps by each item's link type.
 * onCreateHolder inflates the item layout. onBindView loads the picture and attaches a click
 * listener. That listener passes the item to handleItemClick, which opens an event page, opens a
 * room, calls the mini-game callback or navigates to the game hall route.
 */
package com.fv.live.room.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.R
import com.fv.live.room.api.HomeBannerItemBean
import com.fv.live.room.databinding.ItemHomeBaseInfoBannerBinding
import com.hf.baselib.utils.IntentUtils
import com.hf.imageload.HFImageView
import com.hf.routerlib.facade.HFRouterManager
import com.youth.banner.adapter.BannerAdapter

class HotRoomBannerAdapter(
    dataList: List<HomeBannerItemBean>,
    private val onMiniGameClick: ((String) -> Unit)? = null,
) : BannerAdapter<HomeBannerItemBean, HotRoomBannerAdapter.ViewHolder>(dataList) {
    companion object {
        fun handleItemClick(data: HomeBannerItemBean, adapter: HotRoomBannerAdapter, it: View?) {
            Tracker.onClick(it)
            // Type "2" opens an event from link and "1" opens a room from linkTuid; for both, a
            // null or blank trimmed value does nothing. Type "3" goes to games, and any other type
            // is ignored.
            when (data.linkType) {
                "2" -> {
                    data.link?.trim()?.let {
                        if (it.isNotEmpty()) {
                            IntentUtils.startEventActivity(it)
                        }
                    }
                }
                "1" -> {
                    data.linkTuid?.trim()?.let {
                        if (it.isNotEmpty()) {
                            IntentUtils.startRoomWatchActivity(it, "", "首页游戏推荐")
                        }
                    }
                }
                "3" -> {
                    if (data.params?.isNew == "1") {
                        // With no callback given this does nothing; a null key is passed on as an
                        // empty string.
                        adapter.onMiniGameClick?.invoke(data?.params?.key ?: "")
                    } else {
                        HFRouterManager.getInstance().build("/room/GameHallActivity")
                            .with("type", data?.params?.type ?: "")
                            .with("key", data?.params?.key ?: "")
                            .navigation()
                    }
                }
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var hfPic: HFImageView? = null
        init {
            hfPic = itemView.findViewById(R.id.hf_pic)
        }
    }
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemHomeBaseInfoBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding.root)
    }

    override fun onBindView(
        holder: ViewHolder?,
        data: HomeBannerItemBean?,
        position: Int,
        size: Int,
    ) {
        // Holders are reused, so the previous item's listener is cleared first. Without this, a
        // recycled holder whose new item has no picUrl would still react to taps.
        holder?.itemView?.setOnClickListener(null)
        holder?.hfPic?.setImageURI(data?.picUrl ?: "")
        // Only items with a non-null picUrl become clickable.
        data?.picUrl?.let {
            holder?.itemView?.setOnClickListener {
                handleItemClick(data, this@HotRoomBannerAdapter, it)
            }
        }
    }


}
