/*
 * Binds poster options as thumbnails, each with a checked or unchecked mark taken from its status.
 */
package com.fv.live.room.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.room.R
import com.fv.live.room.bean.PosterSettingBean
import com.hf.imageload.HFImageView

class LiveSettingPosterAdapter :
    BaseQuickAdapter<PosterSettingBean, BaseViewHolder>(R.layout.item_setting_poster) {
    override fun convert(holder: BaseViewHolder, model: PosterSettingBean) {
        val ivIcon = holder.getView<HFImageView>(R.id.image_view)
        val ivFlag = holder.getView<ImageView>(R.id.iv_flag)
        ivIcon.setImageURI(model.poster)
        // Only a status of exactly "1" counts as chosen. Any other value, including null, shows
        // the unchecked mark.
        if (TextUtils.equals("1", model.status)) {
            ivFlag.setImageResource(R.drawable.setting_poster_choose_btn_checked)
        } else {
            ivFlag.setImageResource(R.drawable.setting_poster_choose_btn_unchecked)
        }
    }
}
