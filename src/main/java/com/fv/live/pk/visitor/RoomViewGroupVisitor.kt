/*
 * Adapts the view visitor to a ViewGroup, which counts as present in the layout map only when
 * three things hold: its superVisibility is VISIBLE, it has at least one child, and every child is
 * VISIBLE. onAddView and onRemoveView let callers request a new read after children change.
 * onWrite passes the group's bounds through the inherited updateRoomLayoutMap, which adds,
 * refreshes or removes the group's entry.
 */
package com.fv.live.pk.visitor

import android.view.View
import android.view.ViewGroup
import com.hf.baselibcore.hflog.HFLog

class RoomViewGroupVisitor(
    visitorId: String,
    owner: ViewGroup,
    weight: Int,
    identity: MutableList<String>,
    onlyWrite: Boolean = false,
    filterConflictList: MutableList<String> = mutableListOf()
) : RoomViewVisitor(visitorId, owner, weight, identity, onlyWrite, filterConflictList) {

    internal val ownerGroup = owner


    //给view group的增加、移除view提供方法
    @Suppress("unused")
    fun onAddView() {
        roomLayoutMap?.readLayoutInfo(this)

    }

    @Suppress("unused")
    fun onRemoveView() {
        roomLayoutMap?.readLayoutInfo(this)
    }


    //重写写入方法，ViewGroup的大小变化受自己子类View的可视状态以及individual变化影响。
    override fun onWrite(key: String, infoArray: List<RoomLayoutInfo>): List<RoomLayoutInfo> {
        //循环自己所有子View，看是否全部可见
        var isNeedAddInMap = true
        // An empty group skips this loop and keeps the flag true, so the childCount > 0 check
        // below is what rejects it.
        for (ci in 0 until ownerGroup.childCount) {
            val itemView = ownerGroup.getChildAt(ci)
            if (itemView.visibility != View.VISIBLE) {
                //布局中存在不可见的view，排除
                isNeedAddInMap = false
                break
            }
        }
        //isNeedAddInMap为true时，才是真正要写进map的
        if (superVisibility == View.VISIBLE && ownerGroup.childCount > 0 && isNeedAddInMap) {
            isNeedAddInMap = true
        } else isNeedAddInMap = false


        val resultInfoList = updateRoomLayoutMap(infoArray.toMutableList(), getRoomLayoutInfo(), isNeedAddInMap)
        HFLog.dToFile(visitorId, "$key ==== $resultInfoList")
        return resultInfoList
    }
}
