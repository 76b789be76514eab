/*
 * Shows recommended anchors in a RecyclerView, each row with a poster, an alias and a popularity
 * text. setData replaces the adapter's own copy of the list and redraws every row. A row tap is
 * reported to Tracker first and then passes that row's model to the listener given through
 * setOnItemClickListener.
 */
package com.fv.live.room.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.R
import com.fv.live.room.bean.LiveEndRecommendContent
import com.fv.live.room.widget.OnItemClickListener
import com.hf.baselib.utils.CollectionUtils
import com.hf.imageload.HFImageView

class LiveEndRecommendAdapter : RecyclerView.Adapter<LiveEndRecommendAdapter.LiveEndViewHolder>() {

    /**
     * This list is owned by the adapter; setData clears and refills it rather than keeping the
     * caller's list.
     */
    private val items = mutableListOf<LiveEndRecommendContent>()

    private var itemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveEndViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_recommend_anchor, parent, false)
        return LiveEndViewHolder(itemView)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: LiveEndViewHolder, position: Int) {
        val model = items[position]

        holder.ivPoster.setImageURI(model.pic)
        holder.tvAlias.text = model.alias
        holder.tvPopular.text = model.popularity
        // The listener field is read at click time, so a listener set after binding still receives
        // clicks. With none set, taps are only tracked.
        holder.itemView.setOnClickListener {
            Tracker.onClick(it)
            itemClickListener?.onItemAnchorClick(model)
        }
    }

    /**
     * Null or empty input just clears the list before the redraw.
     */
    fun setData(liveBeans: List<LiveEndRecommendContent>?) {
        if (CollectionUtils.isEmpty(liveBeans)) {
            items.clear()
        } else {
            items.clear()
            items.addAll(liveBeans!!)
        }
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        itemClickListener = onItemClickListener
    }

    class LiveEndViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var ivPoster: HFImageView = itemView.findViewById(R.id.iv_poster)
        var flVideoContainer: FrameLayout = itemView.findViewById(R.id.fl_video_container)
        var tvAlias: TextView = itemView.findViewById(R.id.tv_alias)
        var tvPopular: TextView = itemView.findViewById(R.id.tv_popular)
    }
}
