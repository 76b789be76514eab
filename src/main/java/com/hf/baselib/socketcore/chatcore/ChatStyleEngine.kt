/*
 * Singleton that styles public chat messages relative to the room most recently passed to
 * onChangeRoomInfo. A message counts as the anchor's when its fid equals that room uid. Until a
 * non-empty uid has been set, handlePublicChatStyle returns a fresh empty RoomMsgBean instead of
 * the input. The placeholder strings are mutable shared companion fields.
 */
package com.hf.baselib.socketcore.chatcore

import android.text.SpannableStringBuilder
import android.text.TextUtils
import com.hf.baselib.bean.RoomMsgBean
import kotlin.LazyThreadSafetyMode

/**
 * 聊天样式处理
 */
class ChatStyleEngine private constructor() {

    private var mRoomUid: String? = ""

    companion object {

        private const val TAG = "ChatStyleEngine"

        /**
         * 占位符
         */
        var PLACEHOLDER_1 = "* "

        /**
         * 占位符
         */
        var PLACEHOLDER_2 = "*"

        /**
         * 占位符
         */
        var PLACEHOLDER_3 = "*#*#"

        /**
         * Renaming the JVM getter avoids a clash with the explicit getInstance() function, which
         * would otherwise compile to the same signature.
         */
        @get:JvmName("instanceValue")
        val instance: ChatStyleEngine by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ChatStyleEngine()
        }

        fun getInstance(): ChatStyleEngine = instance
    }

    /**
     * 处理公聊消息样式
     */
    fun handlePublicChatStyle(bean: RoomMsgBean?): RoomMsgBean {
        //房间信息无效则不处理
        if (TextUtils.isEmpty(mRoomUid)) {
            // Callers get a new object here, not the bean they passed in.
            return RoomMsgBean()
        }
        //当前直播间id和信息中id是一样则是主播
        val isAnchor = TextUtils.equals(this.mRoomUid, bean?.fid)
        val fPriv = bean?.fpriv
        val propsGrade = bean?.propGrade
        val admGrade = bean?.admgrade
        bean?.spans = handlePublicChatStyle(bean!!, isAnchor, bean.fid, fPriv, propsGrade, admGrade)
        return bean ?: RoomMsgBean()
    }

    /**
     * 处理公屏发言
     */
    private fun handlePublicChatStyle(
            bean: RoomMsgBean,
            anchorSelf: Boolean,
            uid: String?,
            fPriv: String?,
            propsGrade: Map<String, Int>?,
            admGrade: String?
    ): SpannableStringBuilder {
        val ssb = SpannableStringBuilder()

        return ssb
    }

    /**
     * 过滤徽章
     */
    private fun filterBadge(props: List<Int>?): List<Int>? {
        return if (props == null || props.isEmpty()) {
            null
        } else {
            mutableListOf()
        }
    }

    /**
     * 判断场控和厅控
     */
    private fun isOperatorOrConstable(uid: String?, fPriv: String?): Boolean {
        // True only when a room is set, the user is not the room owner, and fPriv is "8" or "11".
        // With room "100", uid "200" and fPriv "8" the result is true. With uid "100" it is false.
        return !(TextUtils.isEmpty(mRoomUid)
                || TextUtils.equals(mRoomUid, uid)) && ((TextUtils.equals("8", fPriv)
                || TextUtils.equals("11", fPriv)))
    }

    /**
     * 切换房间
     */
    fun onChangeRoomInfo(uid: String?) {
        // Passing null or an empty string disables handlePublicChatStyle again.
        mRoomUid = uid
    }
}
