/*
 * Shows theme labels with a cover image and a title, giving the row at selectPos a white rounded
 * background and every other row a transparent one.
 */
package com.fv.live.wallpaper.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.wallpaper.R
import com.fv.live.wallpaper.bean.WallpaperThemeLabel
import com.hf.imageload.HFImageView

class WallpaperHomeHeadAdapter :
    BaseQuickAdapter<WallpaperThemeLabel, BaseViewHolder>(R.layout.item_wallpaper_home_top) {

    /**
     * Starts at 0, so the first label is highlighted; a change shows only after the affected rows
     * are rebound.
     */
    var selectPos = 0

    override fun convert(holder: BaseViewHolder, item: WallpaperThemeLabel) {
        val imageView = holder.getView<HFImageView>(R.id.iv_cover)
        imageView.setImageURI(item.pic)

        holder.setText(R.id.tv_title, item.title)

        val clContent = holder.getView<ConstraintLayout>(R.id.cl_content)

        if (selectPos == holder.layoutPosition) {
            clContent.setBackgroundResource(com.hf.baselib.R.drawable.shape_white_radius7)
        } else {
            clContent.setBackgroundResource(com.hf.baselib.R.color.transparent)
        }
    }
}
