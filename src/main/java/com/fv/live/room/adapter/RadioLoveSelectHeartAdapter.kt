/*
 * Shows users for single selection. Tapping a row stores its position and rebinds every row, so
 * only that row shows the highlight background, and getSelectBean later returns the chosen user.
 * The context and list are fixed at construction, and nothing is selected until the first tap.
 */
package com.fv.live.room.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.R
import com.fv.live.room.bean.RadioLoveUserBean
import com.hf.imageload.HFImageView

class RadioLoveSelectHeartAdapter(val mContext: Context?, val mUserList: List<RadioLoveUserBean>?) :
    RecyclerView.Adapter<RadioLoveSelectHeartAdapter.SelectHeartHolder>() {
    /**
     * Null until a row is tapped; after that it holds the last tapped position.
     */
    private var selectedPosition: Int? = null

    class SelectHeartHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val iv_bg: ImageView = view.findViewById(R.id.iv_bg)
        val iv_user_pic: HFImageView = view.findViewById(R.id.iv_user_pic)
        val tv_user_alias: TextView = view.findViewById(R.id.tv_user_alias)
    }

    override fun getItemCount(): Int {
        return mUserList?.size ?: 0
    }

    fun getSelectBean(): RadioLoveUserBean? {
        // Returns null when nothing has been selected or when there is no list.
        if (selectedPosition != null && mUserList != null) {
            return mUserList[selectedPosition!!]
        }
        return null
    }

    override fun onBindViewHolder(holder: SelectHeartHolder, position: Int) {
        mUserList?.let {
            // A position past the end of the list binds nothing.
            if (position < mUserList.size) {
                val bean = mUserList[position]
                if (selectedPosition != null && position == selectedPosition) {
                    holder.iv_bg.visibility = View.VISIBLE
                } else {
                    // Unselected rows hide the highlight with INVISIBLE, so its space is kept.
                    // Visibility is only changed when it is currently VISIBLE.
                    if (holder.iv_bg.visibility == View.VISIBLE) {
                        holder.iv_bg.visibility = View.INVISIBLE
                    }
                }

                holder.iv_user_pic.setImageURI(bean.picuser)
                holder.tv_user_alias.text = bean.alias
                holder.itemView.setOnClickListener {
                    Tracker.onClick(it)
                    // The position is captured at bind time and applied to all rows through a full
                    // rebind.
                    selectedPosition = position
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectHeartHolder {
        // mContext must be non-null here. The row is inflated with no parent.
        val view = LayoutInflater.from(mContext!!).inflate(R.layout.item_radio_love_select_heart, null)
        return SelectHeartHolder(view)
    }
}
