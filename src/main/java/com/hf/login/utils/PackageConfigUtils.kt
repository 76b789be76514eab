/*
 * Maps a login_way value from LoginConst to the matching client_version or login key, and unknown
 * or null input gives an empty string.
 */
package com.hf.login.utils

/**
 * 该文件是用来选择各个不同渠道包使用的
 */
class PackageConfigUtils {
    companion object {
        /**
         * 根据合作id返回登陆需要用的client_version
         */
        fun getClientVer(coop: String?): String {
            var clientVer: String =""
            when (coop) {
                // The when compares against the current values of the LoginConst vars. For
                // example, "wx" returns ClientVersion.WEI_XIN_COOP, which is "25", while "qqlogin"
                // has no branch here and returns "", although getLoginKey does handle it.
                LoginConst.JIGUANG_COOP -> {
                    clientVer = ClientVersion.JIGUANG_COOP
                }
                LoginConst.WEI_XIN_COOP -> {
                    clientVer = ClientVersion.WEI_XIN_COOP
                }
                else -> {
                    clientVer = ""
                }
            }
            return clientVer
        }

        /**
         * 根据合作id返回登陆验证key
         */
        fun getLoginKey(coop: String?): String {
            var loginKey: String =""
            when (coop) {
                LoginConst.JIGUANG_COOP -> {
                    loginKey = LoginKeyConst.JIGUANG_LOGIN_KEY
                }
                LoginConst.WEI_XIN_COOP -> {
                    loginKey = LoginKeyConst.WE_CHAT_LOGIN_KEY
                }
                LoginConst.QQ_COOP -> {
                    loginKey = LoginKeyConst.QQ_LOGIN_KEY
                }
                else -> {
                    loginKey = ""
                }
            }
            return loginKey
        }
    }
}
