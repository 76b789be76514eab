/*
 * Lists hot events as rows with a title and an image, using the same bean type that the banner
 * carousel binds.
 */
package com.fv.live.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.mine.R
import com.fv.live.mine.bean.MineActivityBannerBean
import com.hf.imageload.HFImageView

class MineHotEventAdapter : BaseQuickAdapter<MineActivityBannerBean, BaseViewHolder>(R.layout.item_hot_event) {
    override fun convert(holder: BaseViewHolder, item: MineActivityBannerBean) {
        holder.setText(R.id.tv_title, item.title)
        // No click handling is attached here; only the title and the image are set.
        holder.getView<HFImageView >(R.id.hf_pic).setImageURI(item.image)
    }
}
