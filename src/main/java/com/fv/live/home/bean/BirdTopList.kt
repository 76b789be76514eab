package com.fv.live.home.bean

/**
 * 鸟单
 */
data class BirdTopList(var d: MutableList<TopListItem>? = null , // 日列表
                       var w: MutableList<TopListItem>? = null, // 周列表
                       var m: MutableList<TopListItem>? = null,//月
                       var a: MutableList<TopListItem>? = null)
