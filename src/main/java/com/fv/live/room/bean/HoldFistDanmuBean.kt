/*
 * Mutable socket message for one danmaku line. Every field is a nullable string that defaults to
 * empty.
 */
package com.fv.live.room.bean

import com.hf.baselib.bean.SocketBaseMsgBean

/**
 * 握拳时送礼的弹幕
 */
class HoldFistDanmuBean(
    var alias: String? = "",
    var pic: String? = "",
    var consume_alias: String? = "",
    var content: String? = "",
    var img: String? = ""
) : SocketBaseMsgBean() {
    companion object {
        /**
         * Pinned version identifier; changing it breaks reading of previously serialized
         * instances.
         */
        private const val serialVersionUID = -1550706672352938545L
    }
}
