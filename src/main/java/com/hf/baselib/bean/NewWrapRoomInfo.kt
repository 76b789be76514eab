/*
 * Holds one room's data as a mutable data class, with helpers that reach into nested fields. The
 * background image is read from a raw JSON element. The game mode is read and written through the
 * liveinfo content chain, where any null link makes the read return "" and the write do nothing.
 */
package com.hf.baselib.bean

import com.google.gson.JsonElement

data class NewWrapRoomInfo(
    var isFav: Int? = 0,   //是否关注
    var tplType: Int = 1,
    var pubchat: String? = "0",
    var utype: String? = "",
    var isRoomManager: Boolean? = false,
    var roominfo: RoomInfoBeans,
    var roomParamInfo: RoomParamBeans,
    var giftUserConf: List<UserInfoBean>,
    var roommsg: String? = null,
    var screenSocket: List<String>? = null,
    var allowReplaceSendProp: List<String>? = null,
    var liveinfo: LiveInfoBean? = null,
    var blackScreenInfo: BlackBean? = null,
    var lastRoomAnchorInfo: LastRoomAnchorInfoBean? = null,
    var welcome: String? = "直播间欢迎语",
    var isPlayMp4: String? = "",
    var openLiveTitle: String? = "",
    var roomMsg: List<RoomMsgBean>? = null,
    var voiceBackground: JsonElement? = null,  // 背景图
    var voiceInfo: VoiceInfo? = null,
    var isAiVirtualAnchor: String? = null,  //是否有数字人
    var voiceSpanRoomGiftPk: VoiceSpanRoomGiftPk? = null,
    var voiceRtcConnect: VoiceRtcConnectBean? = null,
    var voiceRoomWatchMode: VoiceRoomWatchMode? = null
) {
    fun getVoiceBackgroundImg(): String? {
        voiceBackground?.let {
            if (it.isJsonObject) {
                // Only the JSON object form is read; a missing "appimg" key, or a non-object
                // element, leads to null.
                return it.asJsonObject.get("appimg")?.asString
            }
        }

        return null;
    }

    fun getVoiceGameMode(): String {
        return liveinfo?.content?.content?.voiceGameMode ?: ""
    }

    /**
     * 判断是否是电台房
     */
    fun isRadioRoom(): Boolean {
        // True only for tplType 3, 4 or 60, so the default of 1 gives false.
        return tplType == 3 || tplType == 4 || tplType == 60
    }

    /**
     * 设置游戏玩法
     */
    fun setVoiceGameMode(gameMode: String) {
        // When any link is null the new mode is dropped, and getVoiceGameMode still returns "".
        liveinfo?.content?.content?.let {
            it.voiceGameMode = gameMode
        }
    }
}
