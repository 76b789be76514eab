package com.hf.login.utils

/**
 * 该文件用来表示点击登陆的类型
 */
object ClickLoginType {
    //手机点击登陆事件
    const val USER_PHONE = "user_phone"

    //极光点击登陆事件
    const val JI_GUANG = "jiguang"

    //微信点击登陆事件
    const val WE_CHAT = "we_chat"

    //QQ登陆的事件
    const val QQ = "qq"

}
