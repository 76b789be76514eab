/*
 * Binds the row of commonly used emotions, sizing and spacing each cell by its send type.
 * Interactive items get larger cells and may animate. Cells locked at the current noble level are
 * dimmed and show a lock icon. updateNobleLevel holds the level that every bind checks.
 */
package com.fv.live.room.publicchat.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.room.R
import com.fv.live.room.publicchat.bean.EmotionShowInfo
import com.fv.live.room.publicchat.bean.ExpressKeyBoardTab
import com.hf.baselib.utils.DensityUtil
import com.hf.imageload.HFImageView

class EmotionCommonUseAdapter :
    BaseQuickAdapter<EmotionShowInfo, BaseViewHolder>(R.layout.item_common_use_emotion) {

    /**
     * Starts at 0 and is passed to isNobleLocked on each bind. It changes only through
     * updateNobleLevel.
     */
    private var nobleLevel: Int = 0

    override fun convert(holder: BaseViewHolder, item: EmotionShowInfo) {
        val emotionImageView = holder.getView<HFImageView>(R.id.iv_emotion_small)
        val emotionContainer = holder.getView<android.view.View>(R.id.fl_emotion_small)
        val nobleLockView = holder.getView<android.widget.ImageView>(R.id.iv_noble_lock_small)
        val staticUrl = item.picUrl
        val isInteractive = item.sendType == ExpressKeyBoardTab.SEND_TYPE_INTERACTIVE
        // Interactive cells are 28dp squares, and all other cells are 22dp squares.
        val containerSize =
            DensityUtil.dip2px(if (isInteractive) 28f else 22f)
        // The first cell and every non-interactive cell start 15dp in, and later interactive cells
        // start 10dp in. For example, an interactive item at position 2 gets 10dp.
        val marginStart = if (holder.bindingAdapterPosition == 0 || !isInteractive) {
            DensityUtil.dip2px(15f)
        } else {
            DensityUtil.dip2px(10f)
        }
        val marginVertical = DensityUtil.dip2px(if (isInteractive) 3f else 6f)
        (emotionContainer.layoutParams as ViewGroup.MarginLayoutParams).apply {
            width = containerSize
            height = containerSize
            this.marginStart = marginStart
            topMargin = marginVertical
            bottomMargin = marginVertical
            // Assigning the params back makes the view request a new layout with the changed size
            // and margins.
            emotionContainer.layoutParams = this
        }
        // The GIF is used only when the item is interactive, showGif is true and gifUrl is not
        // blank. A null or blank gifUrl falls back to the static picture.
        emotionImageView.setImageURI(
            if (isInteractive && item.showGif == true) {
                item.gifUrl?.takeIf { it.isNotBlank() } ?: staticUrl
            } else {
                staticUrl
            }
        )
        val locked = item.isNobleLocked(nobleLevel)
        emotionImageView.alpha = if (locked) 0.6f else 1f
        nobleLockView.visibility = if (locked) android.view.View.VISIBLE else android.view.View.GONE
    }

    /**
     * Rebinds all rows only when the level really changes, since a new level can lock or unlock
     * any cell.
     */
    fun updateNobleLevel(level: Int) {
        if (nobleLevel != level) {
            nobleLevel = level
            notifyDataSetChanged()
        }
    }
}
