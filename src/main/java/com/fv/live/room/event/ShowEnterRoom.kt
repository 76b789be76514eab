/*
 * Holds a nullable room id and user id plus mutable flags that default to not replay, empty
 * source, both prompts shown.
 */
package com.fv.live.room.event

//进入直播间事件
class ShowEnterRoom(val rid:String?,val uid:String?) {
    //是否回放
    var isReplay:Boolean=false
    //回放来源
    var replayFrom:String=""
    /**
     * 是否展示上个房间的主播
     */
    var isShowLastRoomAnchorView:Boolean = true
    /**
     * 是否弹窗
     */
    var isConfirm:Boolean = true
    var router: String? = ""
}
