/*
 * Shows a grid of background-wall pictures followed by an add tile, which appears only while there
 * are fewer pictures than maxItemCount. The adapter works on the caller's own list, so drag and
 * swipe callbacks from ItemTouchHelperAdapter change that list directly. Row type is chosen by
 * position: the slot just after the last picture is the add tile. Taps, delete clicks and reorders
 * go to a single OnItemClickListener, and a reorder passes the whole list back.
 */
package com.hf.usercenter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.hf.imageload.HFImageView
import com.hf.usercenter.R
import com.hf.usercenter.bean.BgWallBeanList
import com.hf.usercenter.impl.ItemTouchHelperAdapter
import java.util.Collections

class BgWallAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    ItemTouchHelperAdapter {

    /**
     * Holds the list given to setBgWallListData itself, not a copy, so swaps and removals here
     * also change the caller's list.
     */
    private var bgWallList: MutableList<BgWallBeanList>? = mutableListOf()
    /**
     * Cap on pictures: the add tile is counted as a row only while the list is shorter than this.
     */
    private var maxItemCount: Int? = 6//默认6
    private var itemClickListener: OnItemClickListener? = null

    /**
     * Only swaps the reference and makes no notify call, so rows already on screen do not change
     * here.
     */
    fun setBgWallListData(list: MutableList<BgWallBeanList>) {
        bgWallList = list
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        itemClickListener = onItemClickListener
    }

    class BgViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var hfBgWall: HFImageView? = null
        var hfDelWall: ImageView? = null

        init {
            hfBgWall = view.findViewById(R.id.hf_bg_wall)
            hfDelWall = view.findViewById(R.id.hf_del_wall)
        }
    }

    class BgAddViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var hfAddWall: ImageView? = null

        init {
            hfAddWall = view.findViewById(R.id.hf_add_wall)
        }
    }

    /**
     * With 3 pictures, positions 0–2 are pictures and position 3 is the add tile.
     */
    override fun getItemViewType(position: Int): Int {
        if (bgWallList != null && position == bgWallList!!.size) {
            return VIEW_FOOT
        }
        return VIEW_CONTENT
    }

    /**
     * With 4 pictures this gives 5 rows, the last being the add tile. With 6 pictures it gives 6
     * rows and no add tile.
     */
    override fun getItemCount(): Int {
        return if (bgWallList?.size!! < maxItemCount!!) {
            bgWallList?.size?.plus(1)!!
        } else {
            bgWallList?.size!!
        }
    }

    /**
     * The id follows the slot, not the picture, so after a swap an id refers to a different
     * picture.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIEW_FOOT) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_bg_wall_add, parent, false)
            return BgAddViewHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.item_bg_wall, parent, false)
            return BgViewHolder(view)
        }
    }

    /**
     * Picture rows bind the image plus delete and tap handlers. A tap on a picture and a tap on
     * the add tile both call onItemClick.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BgViewHolder) {
            if (bgWallList != null) {
                val item = bgWallList!![position]
                holder.hfBgWall?.setImageURI(item.picurl)
                // The item is captured at bind time, and its id is sent with the row's live
                // position.
                holder.hfDelWall?.setOnClickListener {
                    Tracker.onClick(it)
                    if (itemClickListener != null && item.id != null) {
                        // This is the row's current position, which follows any drag moves.
                        val currentPosition = holder.adapterPosition
                        if (currentPosition != RecyclerView.NO_POSITION) {
                            itemClickListener?.onDelClick(item.id!!, currentPosition)
                        }
                    }
                }
                holder.hfBgWall?.setOnClickListener {
                    Tracker.onClick(it)
                    itemClickListener?.onItemClick()
                }
            }
        } else if (holder is BgAddViewHolder) {
            holder.hfAddWall?.setOnClickListener {
                Tracker.onClick(it)
                itemClickListener?.onItemClick()
            }
        }
    }

    /**
     * Enlarges the dragged row, except the add tile row, whose position equals the list size.
     */
    override fun onItemSelect(source: RecyclerView.ViewHolder?) {//拖动时长按
        if (source?.layoutPosition != bgWallList?.size) {
            source?.itemView?.scaleX = 1.2f
            source?.itemView?.scaleY = 1.2f
        }
    }

    /**
     * Swaps only when both rows are pictures. For example, with 3 pictures, dragging row 0 onto
     * row 3 (the add tile) only resets the scale. Dragging row 2 onto row 0 swaps them and reports
     * the new order.
     */
    override fun onItemMove(source: RecyclerView.ViewHolder?, target: RecyclerView.ViewHolder?) {//移动
        val fromPosition = source?.layoutPosition
        val toPosition = target?.layoutPosition
        if (toPosition == null || fromPosition == null || fromPosition >= bgWallList?.size!!) {
            onItemClear(source) //大于数据项默认返回(添加)
            return
        } else if (toPosition >= bgWallList?.size!!) {
            onItemClear(source) //大于数据项默认返回(添加)
            return
        } else {
            Collections.swap(bgWallList, fromPosition, toPosition)
            // Moves the views to match the swapped data, then hands the listener the reordered
            // list.
            notifyItemMoved(fromPosition, toPosition)
            itemClickListener?.onMoveSelect(bgWallList!!)
        }
        // Restores normal size after every handled move, so the enlarged look ends after the first
        // swap.
        onItemClear(source)
    }

    /**
     * Removes the picture at the swiped row and animates its removal. The listener is not told.
     */
    override fun onItemDismiss(source: RecyclerView.ViewHolder?) {//滑动
        val layoutPosition = source?.layoutPosition
        if (layoutPosition != null) {
            bgWallList?.removeAt(layoutPosition)
            notifyItemRemoved(layoutPosition)
        }
    }

    /**
     * Undoes the 1.2 scale set in onItemSelect.
     */
    override fun onItemClear(source: RecyclerView.ViewHolder?) {//拖拽取消
        source?.itemView?.scaleX = 1f
        source?.itemView?.scaleY = 1f
    }

    companion object {
        private const val VIEW_CONTENT = 1
        private const val VIEW_FOOT = 2
    }

    interface OnItemClickListener {
        fun onItemClick()
        fun onMoveSelect(list: List<BgWallBeanList>)
        fun onDelClick(pid: String, position: Int)
        fun onItemPreviewClick(position: Int)
    }
}
