/*
 * Binds SectRankBean rows into item_my_sect_members_rank. convert styles each row by rank: "1",
 * "2" and "3" each get their own bottom background, rank circle image, rank text colour and avatar
 * ring, and every other rank shares one normal set. It then fills the avatar, live marker,
 * nickname and formatted value.
 */
package com.fv.live.home.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.home.R
import com.fv.live.home.bean.SectRankBean
import com.hf.baselib.utils.ColorfulNickNameShowUtils
import com.hf.baselib.utils.StringFormatUtil
import com.hf.imageload.HFImageView

class MySectRankAdapter : BaseQuickAdapter<SectRankBean, BaseViewHolder>(R.layout.item_my_sect_members_rank) {

    /**
     * Rows are recycled, so every branch sets all four styled views; a branch that skipped one
     * would keep the look of whichever rank last used that row.
     */
    override fun convert(holder: BaseViewHolder, item: SectRankBean) {
        holder.setText(R.id.tv_rank, item.rank)
        // Matching is on the exact rank string, so a value such as "01" or " 1" falls to the else
        // branch and gets the normal styling.
        when (item.rank) {
            "1" -> {
                holder.getView<ImageView>(R.id.iv_bottom_bg)
                        .setBackgroundResource(R.drawable.icon_my_sect_first_rank_bg)
                holder.getView<ImageView>(R.id.iv_rank_circle_bg)
                        .setBackgroundResource(R.drawable.icon_my_sect_info_rank_left_circle_first)
                holder.setTextColor(R.id.tv_rank, context.getColor(R.color.color_EAC407))
                holder.getView<View>(R.id.icon_circle_bg)
                        .setBackgroundResource(R.drawable.shape_eac407_stroke_circle_bg)
            }
            "2" -> {
                holder.getView<ImageView>(R.id.iv_bottom_bg)
                        .setBackgroundResource(R.drawable.icon_my_sect_second_rank_bg)
                holder.getView<ImageView>(R.id.iv_rank_circle_bg)
                        .setBackgroundResource(R.drawable.icon_my_sect_info_rank_left_circle_second)
                holder.setTextColor(R.id.tv_rank, context.getColor(R.color.color_85AFDC))
                holder.getView<View>(R.id.icon_circle_bg)
                        .setBackgroundResource(R.drawable.shape_85afdc_stroke_circle_bg)
            }
            "3" -> {
                holder.getView<ImageView>(R.id.iv_bottom_bg)
                        .setBackgroundResource(R.drawable.icon_my_sect_third_rank_bg)
                holder.getView<ImageView>(R.id.iv_rank_circle_bg)
                        .setBackgroundResource(R.drawable.icon_my_sect_info_rank_left_circle_third)
                holder.setTextColor(R.id.tv_rank, context.getColor(R.color.color_C78F6F))
                holder.getView<View>(R.id.icon_circle_bg)
                        .setBackgroundResource(R.drawable.shape_c78f6f_stroke_circle_bg)
            }
            else -> {
                holder.getView<ImageView>(R.id.iv_bottom_bg)
                        .setBackgroundResource(R.drawable.icon_my_sect_normal_rank_bg)
                holder.getView<ImageView>(R.id.iv_rank_circle_bg)
                        .setBackgroundResource(R.drawable.icon_my_sect_info_rank_left_circle_normal)
                holder.setTextColor(R.id.tv_rank, context.getColor(R.color.color_0A868D))
                holder.getView<View>(R.id.icon_circle_bg)
                        .setBackgroundResource(R.drawable.shape_6bb1b5_stroke_circle_bg)
            }
        }

        holder.getView<HFImageView>(R.id.iv_self_icon).setImageURI(item.picuser)
        // Live marker shows only when is_live is exactly "1"; BaseViewHolder.setVisible hides with
        // INVISIBLE, so the marker's space is kept in the layout.
        holder.setVisible(R.id.iv_self_live, item.is_live == "1")
        ColorfulNickNameShowUtils.showColorfulNickName(holder.getView(R.id.tv_self), item.alias, item.cnInfo)
        // num is passed through StringFormatUtil.convertNum before display instead of being shown
        // as is.
        holder.setText(R.id.tv_self_value, StringFormatUtil.convertNum(item.num))
    }
}
