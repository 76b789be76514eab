/*
 * Binds wallpaper search results into the room result view ids, showing the image url and the like
 * count as text.
 */
package com.fv.live.search.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.search.R
import com.fv.live.search.bean.SearchResultListBean
import com.hf.imageload.HFImageView

class SearchWallpaperResultAdapter : BaseQuickAdapter<SearchResultListBean, BaseViewHolder>(R.layout.item_search_wallpaper_result) {
    override fun convert(holder: BaseViewHolder, item: SearchResultListBean) {
        // The layout reuses the room result ids for the picture and the caption.
        val hfRoom = holder.getView<HFImageView>(R.id.iv_search_room_result_pic)
        hfRoom.setImageURI(item.url)
        holder.setText(R.id.tv_room_name,item.likeNum.toString())
    }
}
