package com.fv.live.room.bean

/**
 * 房间操作
 */
data class FavFollowBean(
    /**
     * uid	string	用户ID
     */
    var uid: String? = "",
    /**
     *  rid	string	房间ID
     */
    var rid: String? = "",
    /**
     *  title	string	直播标题
     */
    var title: String? = "",
    /**
     *  pic	string	封面图
     */
    var pic: String? = "",
    /**
     *  alias	string	主持名称
     */
    var alias: String? = "",
    /**
     *  userpic	string	主持头像
     */
    var userpic: String? = "",
    /**
     *  online	string	人气值
     */
    var online: String? = "",
    /**
     *  popularity	string	在线人值
     */
    var popularity: String? = ""
)
