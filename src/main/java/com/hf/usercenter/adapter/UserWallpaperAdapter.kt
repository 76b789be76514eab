/*
 * Binds wallpaper entries into item_user_wallpaper rows, showing the thumbnail, a status label for
 * status "2" or "3", and a remove icon while removable is true.
 */
package com.hf.usercenter.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hf.baselib.bean.UserWallpaperInfo
import com.hf.imageload.HFImageView
import com.hf.usercenter.R

class UserWallpaperAdapter : BaseQuickAdapter<UserWallpaperInfo, BaseViewHolder>(
    R.layout.item_user_wallpaper,
    null
) {
    /**
     * Registers the thumbnail and the remove icon as child click views, so taps on them reach the
     * child click listener set by the host.
     */
    init {
        addChildClickViewIds(R.id.hf_avatar)
        addChildClickViewIds(R.id.iv_remove)
    }

    /**
     * False by default, and setMySelf sets it to true; it is read in convert, so set it before
     * rows bind, since changing it does not rebind them.
     */
    var removable = false

    override fun convert(holder: BaseViewHolder, item: UserWallpaperInfo) {
        holder.getView<HFImageView>(R.id.hf_avatar).setImageURI(item.thumbnailUrl)
        val wallpaperStatus = holder.getView<TextView>(R.id.tv_wallpaper_state)
        val remove = holder.getView<ImageView>(R.id.iv_remove)
        if(removable) {
            remove.visibility = View.VISIBLE
        }
        // Statuses "2" and "3" each show their own fixed label; any other value, including null,
        // hides the label.
        if("2".equals(item?.status)) {
            wallpaperStatus.text = "生成中"
            wallpaperStatus.visibility = View.VISIBLE
        } else if("3".equals(item?.status)) {
            wallpaperStatus.text = "待发布"
            wallpaperStatus.visibility = View.VISIBLE
        } else {
            wallpaperStatus.visibility = View.GONE
        }
    }

    fun setMySelf() {
        removable = true
    }
}
