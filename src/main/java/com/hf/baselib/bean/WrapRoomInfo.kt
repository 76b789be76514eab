/*
 * Holds the room data a live room screen receives and builds the welcome chat card from it. The
 * greeting falls back from welcome to the anchor's mood text to a fixed default, and a flag is
 * derived from the favourite and follow fields.
 */
package com.hf.baselib.bean

import android.text.TextUtils
import androidx.annotation.Keep
import java.io.Serializable

/**
 * Describe: 主播房间信息
 */
@Keep
data class WrapRoomInfo(
    var roomInfo: RoomInfoBean? = null,//房间信息
    var liveInfo: LiveInfoBean? = null, //流信息
    var roomMsg: List<RoomMsgBean>? = null,
    var paramInfo: RoomParamInfo? = null,//页面参数信息
    var isFav: Int? = 0,//1已收藏
    var isFc: String? = "0",//1已关注
    var welcome: String? = "",//欢迎语
    var tplType: String? = "", //   直播间模板类型
    var isAnchor: String? = "", //是否是主播自己进房间
    var blackScreenInfo: BlackScreenBean? = null,
    var lastRoomAnchorInfo: LastRoomAnchorInfoBean? = null,
    var utype: String? = "",
    var isRoomManager: Boolean = false,        // 是否是房间管理员
    var pubChat: String? = "0",        // 公屏聊天权限
    var openLiveTitle: String? = "0",        // 是否开启直播间标题功能
    var fastChatMsg: List<FastSpeakItem>? = null,        // 快捷发言
    var sectInfo: AnchorSectInfo? = null,        // 公会信息
    var clubInfo: AnchorClubInfo? = null,        // 部落信息
    var targetInfo: AnchorTargetInfo? = null,        // 任务目标信息
    var isPlayMp4: String? = "",        // 是否播放Mp4动画
    var fcTips: String? = "",        // 关注主播的消息提示
    ) : Serializable {
        companion object {
            /**
             * Pins the Java serialization version instead of letting it be derived from the class
             * shape.
             */
            private val serialVersionUID = 8920233021299902402L
        }

        /**
         * 欢迎语
         */
        private fun getWelcomeMsg(): String {
            // An empty or null welcome falls through to roomInfo's mood. A null roomInfo still
            // reaches the lambda, because let is called without a safe call.
            return if (TextUtils.isEmpty(welcome)) roomInfo?.mood.let {
                // An empty mood, or the placeholder "no signature" text, gets the default
                // greeting.
                if (TextUtils.isEmpty(it) || TextUtils.equals(roomInfo?.mood, "还没有签名哦～")) "终于等到你~还好我没放弃" else roomInfo?.mood!!
            } else welcome!!
        }

        fun getWelcomeCardInfo(): WelcomeChatCardBean {
            var flag = "0"
            // isFc "1" always yields "2" whatever isFav is. For example, isFav 1 with isFc "0"
            // gives "1", and isFav null with isFc "0" gives "0".
            if (isFav != null && isFav == 1) {
                flag = if (TextUtils.equals(isFc, "1")) "2" else "1"
            } else {
                flag = if (TextUtils.equals(isFc, "1")) "2" else "0"
            }
            // A null roomInfo leaves id, rid, picuser and alias null on the card.
            return WelcomeChatCardBean(
                roomInfo?.id,
                roomInfo?.rid,
                roomInfo?.picuser,
                roomInfo?.alias,
                getWelcomeMsg(),
                flag
            )
        }
    }
