/*
 * Binds each list item, an image address, by loading it with setImageURI into the zoomable view of
 * item_picture_view.
 */
package com.hf.usercenter.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hf.usercenter.R
import com.hf.usercenter.databinding.ItemPictureViewBinding

/**
 * 大图浏览：每页一张可缩放的图片，数据是图片地址
 */
class PictureViewAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_picture_view, null) {

    override fun convert(holder: BaseViewHolder, item: String) {
        ItemPictureViewBinding.bind(holder.itemView).zoomableImageView.setImageURI(item)
    }
}
