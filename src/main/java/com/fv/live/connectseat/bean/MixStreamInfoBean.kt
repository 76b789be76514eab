package com.fv.live.connectseat.bean

import com.hf.baselib.bean.BaseMsg

class MixStreamInfoBean : BaseMsg() {
    /** 视频的自定义 ID。您可将其用作房间号、频道号或 Instruction ID  */
    var uid: String? = null

    /** 推流地址 */
    var flvtitle: String? = null

    /** 混流详细布局  */
    var layout: LayoutDTO? = null

    /** 服务器地址 */
    var uploadip: String? = null

    /** 开发者id */
    var encpass: String? = null

    /**
     * The only non-null default: "liverecord" unless a caller overwrites it.
     */
    var app: String? = "liverecord"

    /**
     * Nested, not inner: it holds no outer MixStreamInfoBean reference and can be built alone.
     */
    class LayoutDTO : BaseMsg() {
        /** 用户列表，用于设置用户画布和显示模式。  */
        var userlist: MutableList<UserlistDTO>? = null

        /** 直播 CDN 地址  */
        var flvtitle: String? = null

        /** 视频编码设置  */
        var publish: PublishDTO? = null
    }

    class PublishDTO : BaseMsg() {
        /** 视频分辨率宽度  */
        var width: Int? = null

        /** 视频分辨率高度  */
        var height: Int? = null

        /** 视频帧率  */
        var framerate: Int? = null

        /** 码率  */
        var bitrate: Int? = null
    }

    /**
     * Position and size are Float, while zorder and alpha are Int; all stay null until set.
     */
    class UserlistDTO : BaseMsg() {
        /** 当前视频流在画布上的坐标 X 轴  */
        var x: Float? = null

        /** 当前视频流在画布上的坐标 Y 轴  */
        var y: Float? = null

        /** 图层的 Z 轴排序  */
        var zorder: Int? = null

        /** 当前视频流在画布上显示区域的宽度  */
        var width: Float? = null

        /** 当前视频流在画布上显示区域的高度  */
        var height: Float? = null

        /** 用户视频流填充方式  */
        var renderMode: Int? = null

        /** 视频 ID  */
        var uid: String? = null

        /** 视频图层透明度  */
        var alpha: Int? = null
    }
}
