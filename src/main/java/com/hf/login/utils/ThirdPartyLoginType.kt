package com.hf.login.utils

/**
 * 该文件是用于填写三方点击的事件
 */
object ThirdPartyLoginType {
    //极光点击登陆事件
    const val JI_GUANG = 0

    //微信点击登陆事件
    const val WE_CHAT = 1

}
