/*
 * Decides whether a message type is on a filter list, unless the current anchor is on an excluded
 * uid list.
 */
package com.fv.live.room.msgmanager

//   消息过滤引擎
class FilterMsgEngine {


    //过滤消息是否在特殊消息
    fun filterEventRoomMsg(
        filterSocketList: List<String>?,
        filterUidList: List<String>?,
        typeID: String?,
        anchorUid: String?
    ): Boolean {

        // A null or empty type list, or a blank type, always yields false.
        if (filterSocketList == null || filterSocketList.isEmpty() || typeID == null || typeID.isBlank()) {
            return false
        } else {
            val inTypeidList = filterSocketList.contains(typeID)
            var isAnchor = false
            if (!anchorUid.isNullOrBlank()) {

                //过滤掉特定主播
                isAnchor = !filterUidList.isNullOrEmpty() && filterUidList.contains(anchorUid)
            }

            // Example: list ["a"], typeID "a", anchor "u1" listed in filterUidList gives true &&
            // !true, which is false.
            return inTypeidList && !isAnchor
        }
    }
}
