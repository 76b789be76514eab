/*
 * Binds the emotion keyboard's tab strip. Each tab icon is forced to a fixed square size, and the
 * selected state is set on the tab's container. The basic tab, found by matching the parser's
 * initial group id, shows a bundled picture and its title text. All other tabs load their active
 * or default icon from a URL.
 */
package com.fv.live.room.publicchat.adapter

import android.widget.FrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.room.R
import com.fv.live.room.publicchat.PhoneEmotionParser
import com.fv.live.room.publicchat.bean.ExpressKeyBoardTab
import com.hf.imageload.HFImageView

class EmotionTabsAdapter :
    BaseQuickAdapter<ExpressKeyBoardTab, BaseViewHolder>(R.layout.item_emotion_tab) {

    override fun convert(holder: BaseViewHolder, item: ExpressKeyBoardTab) {
        val isSelect = item.isSelect
        val emotionImageView = holder.getView<HFImageView>(R.id.iv_expression)
        val emotionContainer = holder.getView<FrameLayout>(R.id.fl_tab)
        // A tab counts as basic only when its id equals the parser singleton's initialGroupId.
        val isBasicTab = PhoneEmotionParser.getInstance().initialGroupId.let {
            item.id == it
        }
        // Every tab icon is set to the same dp_34 square, whatever the size of its source picture.
        val iconSize = holder.itemView.resources.getDimensionPixelSize(R.dimen.dp_34)
        emotionImageView.layoutParams = emotionImageView.layoutParams.apply {
            width = iconSize
            height = iconSize
        }
        // The basic tab's bundled picture shows its word; the other tabs' pictures are their own.
        holder.setGone(R.id.tv_tab_title, !isBasicTab)
        // The basic tab shows the same bundled picture whether or not it is selected. For that
        // tab, selection shows only through the container's selected state.
        when {
            isBasicTab -> emotionImageView.setImageResource(R.drawable.room_emotion_tab_basic)
            isSelect -> emotionImageView.setImageURI(item.icon_active)
            else -> emotionImageView.setImageURI(item.icon_default)
        }
        emotionContainer.isSelected = isSelect
    }
}
