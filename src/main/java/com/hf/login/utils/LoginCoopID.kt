package com.hf.login.utils

/**
 * 该文件是用于登陆的时候获取合作id和登陆的login_way
 */
object LoginCoopID {

    //微信登陆的合作ID
    var WE_CHAT_COOP: String = "1001"

    //微信登陆的时候的login_way
    var WE_CHAT_FASTCOOP: String = "mlogin"

}
