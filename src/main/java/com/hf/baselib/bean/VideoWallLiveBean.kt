/*
 * Holds one live-room entry for a video wall as a Serializable data class. Every string field
 * defaults to an empty string rather than null, wealthrank defaults to null, and videoConnect
 * defaults to "0".
 */
package com.hf.baselib.bean

import java.io.Serializable

data class VideoWallLiveBean(
        var live_id: String? = "",
        var uid: String? = "",
        var rid: String? = "",//房间号
        var alias: String? = "",
        var userpic: String? = "",
        var pic: String? = "",
        var title: String? = "",
        var isvideo: String? = "",//是否正在直播
        var livetype: String? = "",//直播类型(1-视频 2-语音)
        var online: String? = "",//是否在线
        var flvTitle: String? = "",//flvTitle
        var popularity: String? = "",
        var weight: String? = "",

        var sectId: String? = "",
        var wealthrank: WealthRankBean? = null,//财富等级
        var stream: String? = "",//视频流
        var videoConnect: String? = "0"//是否连麦
) : Serializable {
    companion object {
        /**
         * A fixed id keeps serialized copies readable after compatible edits to the class.
         */
        private const val serialVersionUID: Long = 5079612490305355698L
    }
}
