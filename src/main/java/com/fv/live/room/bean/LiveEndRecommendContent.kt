package com.fv.live.room.bean

import com.hf.baselib.bean.WealthRankBean
import java.io.Serializable

/**
 * Every parameter has a default, so a no-argument instance is possible. Counts and flags stay
 * strings, with null allowed.
 */
data class LiveEndRecommendContent(
    var live_id: String? = "",//直播间 id
    var uid: String? = "",//用户 id
    var rid: String? = "",//主播 id
    var alias: String? = "",//主播名字
    var userpic: String? = "",//主播头像
    var pic: String? = "",//直播封面
    var title: String? = "",//直播房间文字信息
    var isvideo: String? = "",//1-视频；2-语音
    var livetype: String? = "",//"0"普通,"9",热恋进房不可见
    var online: String? = "",//观众数量
    var flvTitle: String? = "",//直播地址
    var popularity: String? = "",//映票数量(兼容旧版)
    var weight: String? = "",//权重
    var sectId: String? = "",//推广码
    var stream: String? = "",//rtmp  不带域名
    var wealthrank: WealthRankBean? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 6478834287742840225L
    }
}
