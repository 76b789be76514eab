/*
 * Holds a banner row's image view, looked up once by id when the holder is created.
 */
package com.fv.live.mine.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fv.live.mine.R
import com.hf.imageload.HFImageView

class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val hfPic: HFImageView = itemView.findViewById(R.id.hf_pic)
}
