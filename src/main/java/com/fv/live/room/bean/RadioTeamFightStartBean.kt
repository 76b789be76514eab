package com.fv.live.room.bean

import com.hf.baselib.bean.BaseMsg

// 广播组队PK信号
data class RadioTeamFightStartBean(
    val game: String?,
    val content: TeamFightStartBean?
) : BaseMsg()
