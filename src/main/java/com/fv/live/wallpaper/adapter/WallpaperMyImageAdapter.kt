package com.fv.live.wallpaper.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.wallpaper.R
import com.fv.live.wallpaper.bean.ModelFaceInfo
import com.hf.baselib.utils.DensityUtil
import com.hf.imageload.HFImageView
import com.hf.imageload.attrs.RoundingParams

class WallpaperMyImageAdapter :
    BaseQuickAdapter<ModelFaceInfo, BaseViewHolder>(R.layout.item_wallpaper_my_image) {

    /**
     * 0 matches the activity's default of selecting the first face.
     */
    var selectPos = 0

    private var roundingParams: RoundingParams = RoundingParams()

    override fun convert(holder: BaseViewHolder, item: ModelFaceInfo) {

        val hfImage = holder.getView<HFImageView>(R.id.iv_cover)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val ivSelected = holder.getView<ImageView>(R.id.iv_cover_bg)

        // The overlay is set in both branches because rows are recycled.
        if (selectPos == holder.layoutPosition) {
            ivSelected.visibility = View.VISIBLE
        } else {
            ivSelected.visibility = View.GONE
        }

        // isFaceError 1 shows the failure label over a blurred image. Otherwise status "3" shows
        // the plain image, and any other status shows the in-progress label with blur.
        when (item.isFaceError) {
            1 -> {
                tvTitle.text = "生成失败"
                tvTitle.visibility = View.VISIBLE
                hfImage.blur(1)
            }
            else -> {
                if (item.status.equals("3")) {
                    tvTitle.visibility = View.GONE
                    // A recycled row may still hold a blur, which no HFImageView call removes, so
                    // the list is cleared; the rounding below adds its transformation back.
                    hfImage.transformations.clear()
                } else {
                    tvTitle.text = "新形象创建中..."
                    tvTitle.visibility = View.VISIBLE
                    hfImage.blur(1)
                }
            }
        }
        // One RoundingParams instance is shared by all rows, each given 11dp corners.
        roundingParams.setCornersRadius(DensityUtil.dip2px(11f).toFloat())
        hfImage.setRoundingParams(roundingParams)
        // Loaded last, so this row's blur and rounding already apply to the load.
        hfImage.setImageURI(item.pic)
    }
}
