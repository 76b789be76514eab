/*
 * Holds the short videos behind a RoomSlideLayout pager, one ShortVideoForListFragment per
 * SmallVideoBean. Each change to data is followed at once by the matching notify call of the base
 * adapter. setCurPosition records the current page, and createFragment hands that page's video to
 * each new fragment as lastInfo. Unlike the room adapter, it appends without a duplicate check.
 */
package com.fv.live.room.adapter

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.fv.live.room.fragment.ShortVideoForListFragment
import com.fv.live.room.widget.RoomSlideLayout
import com.hf.baselib.bean.SmallVideoBean

class ShortVideoSlideAdapter(fragmentManager: FragmentManager)
    : RoomSlideLayout.RoomSlideFragmentAdapter(fragmentManager) {

    val data = ArrayList<SmallVideoBean>()
    private var curPosition = 0

    /**
     * Always appends and returns true; the same video can appear twice.
     */
    fun addData(info: SmallVideoBean): Boolean {
        data.add(info)
        notifyItemInserted(data.size - 1, false)
        return true
    }

    fun removeData(info: SmallVideoBean) {
        // indexOf matches by equals and removes only the first match.
        val indexOf = data.indexOf(info)
        if (indexOf >= 0) {
            data.removeAt(indexOf)
            notifyItemRangeRemoved(indexOf,1)
        }
    }


    fun addData(index:Int, info: SmallVideoBean, insertBefore:Boolean) {
        //如果出现越界，则返回
        if(index > data.size) return
        // For example, with 3 items, index 1 and insertBefore false inserts at 2. Index 2 and
        // insertBefore false appends, the same as index 3. The append branch keeps index plus one
        // from passing the size when index equals size.
        if(index >= data.size-1){
            if(insertBefore){
                data.add(index,info)
            }else{
                data.add(info)
            }
        }else{
            if(insertBefore){
                data.add(index, info)
            }else{
                data.add(index+1, info)
            }
        }
        // The base adapter receives the original index and flag, not the slot where the item
        // actually landed.
        notifyItemInserted(index, insertBefore)
    }

    /**
     * toIndex is exclusive: 1 to 3 removes items 1 and 2. fromIndex must be within 0 until size and
     * toIndex within 0 to size, with fromIndex no greater than toIndex.
     */
    fun removeData(fromIndex:Int, toIndex:Int){
        if (fromIndex in 0 until data.size && toIndex in 0..data.size){
            // Clearing the subList view removes those items from data itself.
            data.subList(fromIndex,toIndex).clear()
            notifyItemRangeRemoved(fromIndex,toIndex-fromIndex)
        }
    }

    override fun createFragment(position: Int): Fragment {
        Log.d("ShortVideoSlideAdapter", "createFragment : $position")
        if (position in 0 until data.size) {
            val info = data[position]
            val lastInfo =
                if(curPosition in 0 until data.size) data[curPosition] else null
            return ShortVideoForListFragment.getInstance(
                info,
                lastInfo
            )
        }
        // A position outside the list yields an empty Fragment instead of an exception.
        return Fragment()

    }

    fun getItem(position: Int): SmallVideoBean? {
        return if (position in 0 until data.size) data[position] else null
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemId(position: Int): Long {
        if (position in 0 until data.size)
            // The video's itemId serves as the stable item id; positions outside the list get 0.
            return data[position].itemId

        return 0
    }

    /**
     * 移除所有的信息，刷新onBindViewHolder
     */
    fun removeAllData() {
        if (data.size > 0) {
            // The removal count is read before the list is cleared, while data still holds the
            // items.
            notifyItemRangeRemoved(0, data.size)
        }
        data.clear()
    }


    override fun setCurPosition(position: Int) {
        this.curPosition = position
    }
}
