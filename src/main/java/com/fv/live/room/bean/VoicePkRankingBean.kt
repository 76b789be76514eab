package com.fv.live.room.bean

import androidx.annotation.Keep
import com.hf.baselib.bean.ColourfulNickInfoBean

/**
 * Numeric values such as num and rank arrive as nullable strings; parse before comparing.
 */
@Keep
data class VoicePkRankingBean(
    val uid: String?,//用户ID
    val rid: String?,//直播间房间号
    val alias: String?,//用户昵称
    val picuser: String?,//用户头像
    val num: String?,//PK 本场获得的分数
    val rank: String?,//排行榜排名
    val wealthrank: String?,//财富等级
    val isLive: String?,
    val cnInfo: ColourfulNickInfoBean? = null,
)
