package com.fv.live.webview.bean

import com.fv.live.webview.core.bridge.param.HBridgeParam
import com.google.gson.annotations.SerializedName
import com.hf.baselib.bean.VapBeanInfo

/**
 * H5播放Video动画参数
 */
data class PlayVideoAnimationH5Param(
        @SerializedName(value = "type") var type: String? = "",//动画类型
        @SerializedName(value = "url") var url: String? = "",//动画url
        @SerializedName(value = "zIndex") var zIndex: String? = "",
        @SerializedName(value = "loop") var loop: String? = "1",//是否循环播放
        @SerializedName(value = "vapInfo") var vapInfo: List<VapBeanInfo>? = null
) : HBridgeParam()
