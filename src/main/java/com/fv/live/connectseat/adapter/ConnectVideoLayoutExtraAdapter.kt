/*
 * Draws one layout thumbnail per position, choosing the image from configMap rather than from the
 * bound item.
 */
package com.fv.live.connectseat.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.connectseat.R
import com.fv.live.connectseat.bean.RoomVideoLayoutInfoBean
import com.fv.live.connectseat.bean.VideoLayoutItemBean
import com.hf.imageload.HFImageView

/**
 * 直播间视频连麦布局适配器
 */
class ConnectVideoLayoutExtraAdapter(
    private val configMap: Map<String, List<VideoLayoutItemBean>>,
    var bean: RoomVideoLayoutInfoBean
) : BaseQuickAdapter<VideoLayoutItemBean, BaseViewHolder>(R.layout.item_video_layout_config_view) {

    override fun convert(holder: BaseViewHolder, item: VideoLayoutItemBean) {
        val position = holder.layoutPosition
        // configMap is keyed by the user count as text, so curUserCount 4 reads key "4", and the
        // entry at this row's position is used. A missing key or position gives null data, and a
        // null normal picture is passed.
        val data = configMap[bean.curUserCount.toString()]?.getOrNull(position)
        val pic = data?.pic
        if (data != null && bean.curLayoutId == data.id) {
            (holder.itemView as HFImageView).setImageURI(pic?.active)
        } else {
            (holder.itemView as HFImageView).setImageURI(pic?.normal)
        }
    }
}
