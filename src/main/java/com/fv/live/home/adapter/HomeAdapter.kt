/*
 * Binds each NewItem into a home list cell: cover image, the sect's uicon image, title, popularity
 * count and alias.
 */
package com.fv.live.home.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.home.R
import com.fv.live.home.bean.NewItem
import com.hf.baselib.widget.DraweeTextView
import com.hf.imageload.HFImageView

class HomeAdapter : BaseQuickAdapter<NewItem, BaseViewHolder>(R.layout.item_home_item) {


    override fun convert(holder: BaseViewHolder, item: NewItem) {
        val itemPic = holder.getView<HFImageView>(R.id.item_pic)
        val mpPic = holder.getView<HFImageView>(R.id.mp_pic)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val tvCount = holder.getView<TextView>(R.id.tv_count)
        val tvName = holder.getView<DraweeTextView>(R.id.tv_name)

        itemPic.setImageURI(item.pic)
        mpPic.setImageURI(item.sect.uicon)

        // A missing popularity shows as "0" and a missing alias as empty text, while the title is
        // set as given.
        tvCount.text = item.popularity ?: "0"
        tvName.text = item.alias ?: ""
        tvTitle.text = item.title

    }


}
