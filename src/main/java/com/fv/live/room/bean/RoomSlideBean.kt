/*
 * Carries one room or video entry as nullable strings, each defaulting to empty, and can be
 * Java-serialized.
 */
package com.fv.live.room.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RoomSlideBean(
        var uid: String? = "",
        var rid: String? = "",//房间id
        var stream: String? = "",//流地址
        var pic: String? = "",//视频封面
        var large_pic: String? = "",//视频大封面
        var starttime: String? = "",//录像的时间
        var endtime: String? = "",//录像的时间
        var recordtype : String? = "",//录制类型

        var isvideo: String? = "",//是否是视频
        var spredPic: String? = "",//封面
        var category : String? = "",//分类
        var type : String? = "",//类型
        var videotype: String? = "" // 视频类型
): Serializable {
    companion object {
        /**
         * A fixed id keeps saved serialized instances readable after compatible class edits.
         */
        private const val serialVersionUID = -2571214040220538873L
    }
}
