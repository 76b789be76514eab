package com.hf.baselib.bean

/**
 * Every flag is nullable, so readers must treat null apart from 0.
 */
data class OptionInfo(
    var isFav: Int? = 0,    //此用户是否关注了我
    var isBadUser: Int? = 0,    //此用户是否已进入我的黑名单
    var msgFlag: Int? = 0,    //是否免打扰
    var isSupMystery: Int? = 0  //是否新贵
)
