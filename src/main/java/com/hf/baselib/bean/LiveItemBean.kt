package com.hf.baselib.bean

/**
 * 首页直播推荐list
 */
data class LiveItemBean(
        var module:String = "",
        var uid:String = "",
        var recid:String = "",
        var liveid:String = "",
        var rank_num: String = "",
        var poster_id:String = "",
        var recSrc:String = "",
        var recsrc:String = "",
        var anchor_area: String = ""
)
