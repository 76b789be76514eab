package com.hf.baselib.bean

/**
 * 网络图标：地址、宽高以及是否为动图
 */
data class NetIcon(
    var imageUrl: String?,
    var width: Int,
    var height: Int,
    var isGif: Boolean
) {
    /** 曝光描述 */
    var exposeDesc: String? = null

    /** 描述跳转链接 */
    var descLink: String? = null
}
