/*
 * Holds a version, an md5 value and a URL for fetching the large image; each is nullable and
 * defaults to an empty string.
 */
package com.fv.live.room.bean

data class FcConfigBean (
    /**
     * ver 版本
     */
    var ver: String? = "",
    /**
     * md5地址
     */
    var md5: String? = "",
    /**
     * 获取大图地址接口
     */
    var url: String? = ""
)
