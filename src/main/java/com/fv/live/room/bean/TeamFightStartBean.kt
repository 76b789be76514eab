package com.fv.live.room.bean

/**
 * 开始倒计时数据类
 */

data class TeamFightStartBean(
    val progress: String?,
    val round_id: String?,
    val animateUrl: String?,
    val duration: String?,
    val left: String?,
    val right: String?,
    val background: String?,
    val list: MutableList<RadioMicCharmBean>? = null,
    val borderWin: String?,
    val borderFail: String?
)
