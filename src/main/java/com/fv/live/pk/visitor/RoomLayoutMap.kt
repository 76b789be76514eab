/*
 * A per-room store of layout entries, grouped by region name. A visitor reads copies of the lists
 * for the regions named in its visitorIdentity. It writes through onWrite, which gets copies and
 * returns new lists. Only lists that differ from the stored ones replace them. The changed region
 * names and the writer's id are then posted on HFBus as one RoomLayoutChangeEvent, which other
 * RoomBaseVisitor instances use to read again.
 */
package com.fv.live.pk.visitor

import com.fv.live.webview.event.RoomLayoutChangeEvent
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus

class RoomLayoutMap {

    companion object {
        const val keyTitleRegion = "title_region"
        const val keyVideoRegion = "video_region"
        const val keyChatRegion = "chat_region"
        const val keyCenterRegion = "key_center_region"
        const val keyLeftTop = "key_left_top"
        const val keyRightTop = "key_right_top"
        const val keyRightBottom = "key_right_bottom"
        const val keyLeftBottom = "key_left_bottom"
    }

    /**
     * Only the eight keys added in init are read or written. Any identity outside them is ignored
     * by both readLayoutInfo and writeLayoutInfo.
     */
    private val regions: HashMap<String, List<RoomLayoutInfo>> = HashMap()

    init {
        regions[keyTitleRegion] = mutableListOf()
        regions[keyVideoRegion] = mutableListOf()
        regions[keyChatRegion] = mutableListOf()
        regions[keyCenterRegion] = mutableListOf()
        regions[keyLeftTop] = mutableListOf()
        regions[keyRightTop] = mutableListOf()
        regions[keyRightBottom] = mutableListOf()
        regions[keyLeftBottom] = mutableListOf()
    }

    /**
     * This removes the region keys themselves, not just their contents, so after it every read
     * gets an empty map and every write is ignored.
     */
    fun clear() {
        regions.clear()
    }

    fun readLayoutInfo(visitor: RoomLayoutVisitor) {
        // 深克隆，要不然读取后如果做修改的话影响就层能就大了
        val readRegions = hashMapOf<String, List <RoomLayoutInfo> >()
        visitor.visitorIdentity.forEach { viewId ->
            if(regions.containsKey(viewId)) {
                val tempInfoList = regions[viewId]
                tempInfoList?.run {
                    val tempList = mutableListOf <RoomLayoutInfo>()
                    tempInfoList.forEach { info ->
                        tempList.add(info.copy())
                    }
                    readRegions[viewId] = tempList
                }
            }
        }
        // onRead is called even when none of the visitor's identities matched, and it then gets an
        // empty map.
        visitor.onRead(readRegions)
    }

    fun writeLayoutInfo(visitor: RoomLayoutVisitor) {
        val hasChangedRegions: MutableList<String> = mutableListOf()
        visitor.visitorIdentity.forEach { viewId ->
            if(regions.containsKey(viewId)) {
                val tempList = regions[viewId]
                tempList?.apply {
                    val tempInfoList = mutableListOf<RoomLayoutInfo>()
                    tempList.forEach { info ->
                        tempInfoList.add(info.copy())
                    }
                    // The visitor gets copies, so changes it makes to them count only through the
                    // list it returns.
                    val writeInfo = visitor.onWrite(viewId, tempInfoList)
                    // A change in length counts as a change. For example, a stored list of 2
                    // entries and a returned list of 3 replaces the stored list, which is kept as
                    // returned and not copied.
                    if(writeInfo.size != tempList.size) {
                        regions[viewId] = writeInfo
                        // If visitorIdentity names the same region twice, that region is still
                        // reported only once.
                        if(!hasChangedRegions.contains(viewId)) {
                            hasChangedRegions.add(viewId)
                        }
                        HFLog.dToFile(viewId, "writeInfo v6RxBus postEvent 1 $writeInfo ; $tempList")
                        // This goes on to the next region identity; it does not leave the method.
                        return@forEach
                    } else {
                        for (index in writeInfo.indices) {
                            // Entries are compared by data-class equality, so one differing field,
                            // such as x being 10 instead of 0, replaces the whole list. A list
                            // equal in every entry leaves the store unchanged and adds no region
                            // to the event.
                            if(writeInfo[index] != tempList[index]) {
                                regions[viewId] = writeInfo
                                if(!hasChangedRegions.contains(viewId)) {
                                    hasChangedRegions.add(viewId)
                                }
                                return@forEach
                            }
                        }
                    }
                }
            }
        }

        // One event covers all changed regions, and nothing is posted when nothing changed.
        if(hasChangedRegions.size > 0){
            val layoutChangeEvent = RoomLayoutChangeEvent()
            layoutChangeEvent.identity = hasChangedRegions
            // The writer's id lets RoomBaseVisitor skip the event at the visitor that caused it.
            layoutChangeEvent.causeChangedVisitorId = visitor.id
            HFBus.getInstance().postEvent(layoutChangeEvent)
        }
    }
}
