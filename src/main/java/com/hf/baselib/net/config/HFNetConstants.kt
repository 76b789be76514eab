/*
 * Holds endpoint URLs and request settings. Each isDev-dependent URL picks its dev or production
 * host once, when the object is first initialized. Changing developer mode afterward has no effect
 * until the process restarts.
 */
package com.hf.baselib.net.config

import com.hf.baselib.utils.AppDeveloperUtil

/**
 * 网络服务地址
 */
object HFNetConstants {

    // 根据开发者模式动态设置BASE_URL
    //默认正式环境
    var BASE_URL = if (isDev()) "https://dev-api.example" else "https://api.example"
    var PASSPORT_URL = "https://login.example/sso/"
    var APP_UPDATE_URL = "https://login.example/"
    //h5地址
    var BASE_H5URL = if (isDev()) "https://dev-m.example" else "https://m.example"
    //运营h5地址
    var BASE_OPERA_H5URL =
        if (isDev()) "https://dev-operations.example" else "https://operations.example"
    // Mobile接口地址
    var BASE_INDEX_INFO_URL = BASE_URL + "/coop/mobile/"
    const val URL_MOBILE_INDEX = "/coop/mobile/index.php"

    const val TIME_OUT: Long = 15 * 1000 // 网络请求超时时间15s
    var NETAV = "30000"
    var NETPROD = "10007"

    var FASTVERSION = "fastVersion"
    var FASTVERSIONANDROID = "fastVersionAndroid"
    // 图片上传接口
    var BASE_PIC_URL = if (isDev()) "https://dev-pic.example" else "https://pic.example"
    /**
     * This is built from BASE_PIC_URL at initialization and must stay declared after it. A later
     * change to BASE_PIC_URL will not update it.
     */
    var UPLOAD_FOR_GENERAL = "$BASE_PIC_URL/api/uploadForGeneral.php"


    /**
     * 是否DEV环境
     */
    private fun isDev(): Boolean {
        return AppDeveloperUtil.isAppDev()
    }
}
