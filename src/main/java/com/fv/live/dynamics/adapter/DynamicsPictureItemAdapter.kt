/*
 * Binds each PicList entry to an image view in a list by loading the entry's url, with no click
 * handling.
 */
package com.fv.live.dynamics.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.dynamics.R
import com.hf.baselib.bean.PicList
import com.hf.imageload.HFImageView

class DynamicsPictureItemAdapter : BaseQuickAdapter<PicList, BaseViewHolder>(R.layout.item_dynamics_picture, null) {
    override fun convert(holder: BaseViewHolder, item: PicList) {
        holder.getView<HFImageView>(R.id.image_url).setImageURI(item.url)
    }

}
