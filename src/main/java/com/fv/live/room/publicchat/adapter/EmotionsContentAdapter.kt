/*
 * Binds the emotion grid with three layouts chosen by EmotionMultiDelegate. Interactive and noble
 * items also show a title and a pressed background. Their height is scaled from the item's width
 * and height strings against a fixed dp_73 base. Noble items are dimmed and show a lock icon when
 * they are locked at the level set through updateNobleLevel.
 */
package com.fv.live.room.publicchat.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.room.R
import com.fv.live.room.publicchat.bean.EmotionShowInfo
import com.hf.imageload.HFImageView

class EmotionsContentAdapter :
    BaseDelegateMultiAdapter<EmotionShowInfo, BaseViewHolder>(ArrayList()) {

    /**
     * Starts at 0 and is read only by noble rows when they bind.
     */
    private var nobleLevel: Int = 0

    /**
     * The delegate is set first because the safe call on getMultiTypeDelegate would skip the
     * layout registration if no delegate were set.
     */
    init {
        setMultiTypeDelegate(EmotionMultiDelegate())
        getMultiTypeDelegate()?.apply {
            addItemType(EmotionMultiDelegate.TYPE_NORMAL, R.layout.item_emotion_list)
            addItemType(EmotionMultiDelegate.TYPE_INTERACTIVE, R.layout.item_interactive_emotion_list)
            addItemType(EmotionMultiDelegate.TYPE_NOBLE, R.layout.item_noble_emotion_list)
        }
    }

    override fun convert(holder: BaseViewHolder, item: EmotionShowInfo) {
        val emotionImageView = holder.getView<HFImageView>(R.id.iv_emotion)
        val animUrl = item.picUrl
        emotionImageView.setImageURI(animUrl)
        // Only the interactive and noble layouts have the title, the pressed-background view and
        // the scaled height.
        if (holder.itemViewType != EmotionMultiDelegate.TYPE_NORMAL) {
            holder.getView<TextView>(R.id.tv_emotion_name).text = item.title.orEmpty()
            val pressedBackground = holder.getView<android.view.View>(R.id.v_emotion_pressed_background)
            // The width and height come as strings. Text that is missing, not a number, zero or
            // negative becomes null here, and that leaves a square cell.
            val width = item.width?.toFloatOrNull()?.takeIf { it > 0f }
            val height = item.height?.toFloatOrNull()?.takeIf { it > 0f }
            val iconSize = holder.itemView.resources.getDimensionPixelSize(R.dimen.dp_73)
            // The height keeps the item's aspect ratio at the base width. For example, with an
            // iconSize of 200px, a width of 100 and a height of 150, the height becomes 300px.
            val finalHeight = if (width != null && height != null) {
                (iconSize * height / width).toInt()
            } else {
                iconSize
            }
            emotionImageView.layoutParams = emotionImageView.layoutParams.apply {
                this.height = finalHeight
            }
            pressedBackground.layoutParams = pressedBackground.layoutParams.apply {
                this.height = finalHeight
            }
        }
        // Only noble rows can be locked. They are dimmed to 0.6 alpha and show the lock icon.
        if (holder.itemViewType == EmotionMultiDelegate.TYPE_NOBLE) {
            val locked = item.isNobleLocked(nobleLevel)
            emotionImageView.alpha = if (locked) 0.6f else 1f
            holder.getView<android.widget.ImageView>(R.id.iv_noble_lock).visibility =
                if (locked) android.view.View.VISIBLE else android.view.View.GONE
        } else {
            // Non-noble rows are always drawn fully opaque.
            emotionImageView.alpha = 1f
        }
    }

    /**
     * Rebinds all rows only when the level differs, since a change can lock or unlock any noble
     * item.
     */
    fun updateNobleLevel(level: Int) {
        if (nobleLevel != level) {
            nobleLevel = level
            notifyDataSetChanged()
        }
    }
}
