package com.hf.baselib.bean

//入口数据
data class SfClubEntry(
    val isCanSeeEntry: Int,
    val isFirst: Int,//（int）是否需要播放动画，1-是需要0-不需要
    val isLuckyStar: Int,//（int）是否获得幸运星，1-已获得0-未获得
    val redDotNum: Int//（int）红点提示信息，提示文案”还剩XXች”
)
