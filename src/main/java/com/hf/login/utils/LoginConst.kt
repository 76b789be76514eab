package com.hf.login.utils

/**
 * 该文件用来记录登陆的常量
 */
object LoginConst {
    //极光登陆的上传的login_way
    var JIGUANG_COOP: String = "mlogin"
        get() = field

    //做qq登陆登陆的使用的login_way
    var QQ_COOP: String = "qqlogin"
        get() = field

    //做微信登陆的时候用到的login_way
    var WEI_XIN_COOP: String = "wx"
        get() = field

}
