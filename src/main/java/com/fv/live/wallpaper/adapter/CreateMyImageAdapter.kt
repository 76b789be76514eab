/*
 * Lists picked image URIs with a close button on each, and passes close taps to the listener given
 * through setClickListener.
 */
package com.fv.live.wallpaper.adapter

import android.net.Uri
import android.widget.ImageView
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.wallpaper.R
import com.hf.imageload.HFImageView

class CreateMyImageAdapter : BaseQuickAdapter<Uri, BaseViewHolder>(R.layout.item_create_image) {

    private var clickListener: AdapterClickInterface? = null

    override fun convert(holder: BaseViewHolder, item: Uri) {
        val imageView = holder.getView<HFImageView>(R.id.iv_cover)
        imageView.setImageURI(item, -1, -1)

        val ivClose = holder.getView<ImageView>(R.id.iv_close)
        ivClose.setOnClickListener {
            Tracker.onClick(it)
            // The position is read at click time, so after earlier rows are removed it still names
            // this row's current slot; with no listener set, the tap is ignored.
            clickListener?.closeOnClick(holder.layoutPosition)
        }
    }

    fun setClickListener(mOnClickListener: AdapterClickInterface) {
        clickListener = mOnClickListener
    }

    interface AdapterClickInterface {
        fun closeOnClick(pos: Int)
    }
}
