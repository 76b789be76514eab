package com.hf.login.utils

/**
 * 该文件用来填写登陆和获取key的地方信息
 */
object LoginKeyConst {
    //极光登陆验证key
    var JIGUANG_LOGIN_KEY: String = "YOUR_JIGUANG_LOGIN_KEY"
    //qq登陆验证key
    var QQ_LOGIN_KEY: String = "YOUR_QQ_LOGIN_KEY"

    //微信登陆验证key
    var WE_CHAT_LOGIN_KEY: String = "YOUR_WE_CHAT_LOGIN_KEY"


}
