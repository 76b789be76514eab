package com.hf.baselib.bean

/**
 * Type codes are Strings, so compare them as text: "04" does not equal "4".
 */
object UserDynamicType {
    //动态信息
    const val MultiPicType = "21" // 功能描述: 图片
    const val OldSmallVideoType = "20" // 功能描述: 旧的图文信息
    const val WeiboSmallVideoType = "4"  // 功能描述: 短视频跳转到微博详情
    const val SmallVideoType = "22"  // 功能描述: 短视频
    // 推荐信息
    const val WealthMsgType = "9"  // 功能描述: 充值、明星等级、成为明星推荐登录用户
    const val StarLevelmsgType = "10" // 功能描述:排行榜
    const val WeekRanking = "11" // 功能描述:周排行榜
    const val MonthRanking = "12" // 功能描述:月排行榜
}
