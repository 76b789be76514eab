/*
 * Bundles the text, links, cover and ids a share needs, with ShareType naming what is shared;
 * Serializable lets it be passed whole.
 */
package com.hf.baselib.bean

import java.io.Serializable

/**
 * @description 分享对象
 */

data class ShareBean(
    var title: String? = "",

    var contents: String? = "",

    var url: String? = "",

    var shareUrl: String? = "",

    var shareCover: String? = "",

    var vid: String? = "",

    var shareUid: String? = "",

    var rid: String? = "",

    var msgId: String? = "",

    var shareType: ShareType = ShareType.SHARE_LIVE_ROOM
) : Serializable {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore these flags;
     * both start false.
     */
    var isShowDelete = false
    var isShowReport = false

    companion object {
        /**
         * A fixed id keeps Java serialization from rejecting stored data after compatible class
         * changes.
         */
        private const val serialVersionUID = 2766462574369412267L
    }

    enum class ShareType {
        //分享直播间
        SHARE_LIVE_ROOM,
        //分享个人主页
        SHARE_PERSONAL_PROFILE,
        //分享短视频
        SHARE_VIDEO,
        //分享消息
        SHARE_MESSAGE,
        //分享图文消息
        SHARE_RICHMESSAGE
    }
}
