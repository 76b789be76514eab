package com.fv.live.room.bean

import com.hf.baselib.bean.BaseMsg

/**
 *
 * @property uid String 上麦成员id
 * @property rid String
 * @property alias String
 * @property picuser String
 * @property msg String join 表示上麦   leave 表示退出  主持人邀请切换另一个人上麦  msg 为 leaveAAjoinBB
 * @property ltm String
 */
data class RadioConnectSeat920Bean(
     var uid:String? = "",

     var rid:String? = "",
     var alias:String? = "",

     var picuser:String? = "",
     var msg:String? = "",
     var ltm:String? = ""
) : BaseMsg()
