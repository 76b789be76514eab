package com.hf.login.utils

/**
 * 该文件用来获取client_version 用于登陆的时候获取查询
 */
object ClientVersion {

    //极光获取的版本号信息
    var JIGUANG_COOP: String = "23"
        get() = field

    //微信获取到的合作版本号
    var WEI_XIN_COOP: String = "25"
        get() = field
}
