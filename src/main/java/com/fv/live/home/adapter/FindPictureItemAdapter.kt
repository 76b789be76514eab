/*
 * Shows each picture in one image view, loading its URL with spicStyle appended after "?".
 */
package com.fv.live.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.home.R
import com.hf.baselib.bean.PicList
import com.hf.imageload.HFImageView

class FindPictureItemAdapter : BaseQuickAdapter<PicList, BaseViewHolder>(R.layout.item_find_picture) {

    /**
     * Set by the owning adapter before its list is bound; an empty value leaves a bare trailing
     * "?".
     */
    var spicStyle = ""

    override fun convert(holder: BaseViewHolder, item: PicList) {
        holder.getView<HFImageView>(R.id.image_url).setImageURI("${item.url}?${spicStyle}")
    }

}
