package com.hf.baselib.bean

import java.io.Serializable

/**
 * H5 请求播放的视频动画参数
 */
data class PlayVideoAnimationParam(
    var type: String? = "",
    var url: String? = "",
    var zIndex: String? = "",
    var loop: String? = "1",
    var vapInfo: List<VapBeanInfo>? = null
) : Serializable
