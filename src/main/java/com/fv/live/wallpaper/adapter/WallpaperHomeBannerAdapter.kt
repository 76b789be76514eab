package com.fv.live.wallpaper.adapter

import com.fv.live.wallpaper.R
import com.fv.live.wallpaper.bean.WallpaperThemeInfo
import com.hf.imageload.HFImageView
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * Each banner page shows the picture of one WallpaperThemeInfo.
 */
class WallpaperHomeBannerAdapter : BaseBannerAdapter<WallpaperThemeInfo>() {
    /**
     * @param holder   The ViewHolder.
     * @param data     The banner entity.
     * @param position The position of data.
     * @param pageSize The total data.
     */
    override fun bindData(holder: BaseViewHolder<WallpaperThemeInfo>, data: WallpaperThemeInfo?, position: Int, pageSize: Int) {
        val pic = holder.findViewById<HFImageView>(R.id.hf_pic)
        // data is nullable. The safe call then passes null to setImageURI.
        pic.setImageURI(data?.picUrl)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_wallpaper_hone_banner
    }
}
