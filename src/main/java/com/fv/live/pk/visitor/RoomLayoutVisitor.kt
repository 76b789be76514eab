/*
 * Defines the contract for views that share one room layout map, keyed by string, where each key
 * holds a list of layout entries. A visitor reads the whole map in onRead. For one key, onWrite
 * returns the list that should be stored. The companion constants give the fixed id strings for
 * the known visitors.
 */
package com.fv.live.pk.visitor

import java.util.HashMap

interface RoomLayoutVisitor {

    companion object {
        const val ROOM_MIDDLE_H5_VISITOR_ID = "RoomMiddleWebView"
        const val RANK_GAME_VISITOR_ID = "RankGameView"
        const val AD_POS_ONE_VISITOR_ID = "AdPositionOne"
        const val AD_POS_TWO_VISITOR_ID = "AdPositionTwo"
        const val AD_POS_THREE_VISITOR_ID = "AdPositionThree"
        const val AD_POS_FOUR_VISITOR_ID = "AdPositionFour"
        //聊天页面
        const val ROOM_CHAT_VISITOR_ID = "roomChatVisitorId"
        //pk布局控制
        const val PK_VISITOR_ID = "PkLayoutControl"
        const val MY_TRACE_VISITOR_ID = "MyTraceView"
        const val USER_ACE_VISITOR_ID = "UserAceView"
        const val MULTI_USER_PK_VISITOR_ID = "MultiUserPkView"
        const val BROADCAST_TIPS_VIEW__VISITOR_ID = "BroadcastTipsView"

    }

    /**
     * This is the visitor's unique key, and the companion constants give its fixed values.
     */
    val id: String
    //获取身份
    val visitorIdentity: List<String>
    //当布局层级改变时，会把map传给visitor，让其读取
    fun onRead(infoMap: HashMap<String, List<RoomLayoutInfo>>)

    //当自身布局改变时，会先写入map，重新计算布局，再回调进读取onRead中
    fun onWrite(key: String, infoArray: List<RoomLayoutInfo>): List<RoomLayoutInfo>



}
