/*
 * Holds the rooms behind a RoomSlideLayout pager, one RoomSlideFragment per WatchRoomInfo. Each
 * change to data is followed at once by the matching notify call of the base adapter.
 * setCurPosition records the current page, and createFragment passes that page's room to each new
 * fragment as lastInfo. Before a fragment is built, the adapter's fromType is written onto its
 * room.
 */
package com.fv.live.room.adapter

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.fv.live.room.bean.WatchRoomInfo
import com.fv.live.room.fragment.RoomSlideFragment
import com.fv.live.room.widget.RoomSlideLayout

class RoomSlideAdapter(fragmentManager: FragmentManager, private val fromType: Int)
    : RoomSlideLayout.RoomSlideFragmentAdapter(fragmentManager) {

    val data = ArrayList<WatchRoomInfo>()
    private var curPosition = 0

    /**
     * Only type 1 rooms are checked for duplicates, matched by uid. A duplicate returns false and
     * leaves data unchanged; all other types are always appended.
     */
    fun addData(info: WatchRoomInfo): Boolean {
        // 已在列表中的直播间不再添加
        if (info.type == 1 && data.any { it.type == 1 && it.uid == info.uid }) return false
        data.add(info)
        notifyItemInserted(data.size - 1, false)
        return true
    }

    fun removeData(info: WatchRoomInfo) {
        // indexOf matches by equals and removes only the first match.
        val indexOf = data.indexOf(info)
        if (indexOf >= 0) {
            data.removeAt(indexOf)
            notifyItemRangeRemoved(indexOf,1)
        }
    }


    fun addData(index:Int, info: WatchRoomInfo, insertBefore:Boolean) {
        //如果出现越界，则返回
        if(index > data.size) return
        // For example, with 3 items, index 0 and insertBefore false inserts at 1. Index 2 and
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
     * toIndex within 0 to size, and fromIndex must not exceed toIndex.
     */
    fun removeData(fromIndex:Int, toIndex:Int){
        if (fromIndex in 0 until data.size && toIndex in 0..data.size){
            // Clearing the subList view removes those items from data itself.
            data.subList(fromIndex,toIndex).clear()
            notifyItemRangeRemoved(fromIndex,toIndex-fromIndex)
        }
    }

    override fun createFragment(position: Int): Fragment {
        Log.d("RoomSlideAdapter", "createFragment : $position")
        if (position in 0 until data.size) {
            val info = data[position]
            // lastInfo is null when curPosition no longer falls inside the list, for example after
            // removals.
            val lastInfo =
                if (curPosition in 0 until data.size) data[curPosition] else null
            // fromType is written into the shared info object, so it stays set on that item.
            info.fromType = fromType
            return RoomSlideFragment.getInstance(
                info,
                lastInfo
            )
        }
        // A position outside the list yields an empty Fragment instead of an exception.
        return Fragment()

    }

    fun getItem(position: Int): WatchRoomInfo? {
        return if (position in 0 until data.size) data[position] else null
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemId(position: Int): Long {
        if (position in 0 until data.size)
            // The room id serves as the stable item id; positions outside the list get 0.
            return data[position].id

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
