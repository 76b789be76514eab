/*
 * Serializable model for one chat emotion, holding display sizes, image and GIF links and send
 * type, with a lock check for noble-exclusive emotions.
 */
package com.fv.live.room.publicchat.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class EmotionShowInfo(
    var pid: String? = "",
    var pTitle: String? = "",
    var width: String? = "",
    var height: String? = "",
    var cols: String? = "",
    var chat: String? = "",
    var eId: String? = "",
    var text: String? = "",
    var title: String? = "",
    var picUrl: String? = "",
    var gifUrl: String? = "",
    var privileged: String? = "",
    var sort: String? = "",
    var showHeight: String? = "",
    var showGif: Boolean? = false,
    var usedTime: Long = 0,
    var sendType: Int = 0,//0：正常表情 1：互动表情
    var gifList: MutableList<String>? = null,
    /**
     * 区分贵族表情专属
     */
    var unlockLevel: Int = 0,
    var lockTips: String? = ""
) : Serializable {

    /**
     * True only when privileged is exactly the noble code; null or any other string gives false.
     */
    fun isNobleExclusive(): Boolean {
        return privileged == PRIVILEGED_NOBLE
    }

    /**
     * @param currentLevel 当前设备所在直播间用户贵族等级
     * @return unlockLevel标记是贵族表情，且用户等级小于等级要求
     */
    fun isNobleLocked(currentLevel: Int): Boolean {
        // Locking needs both the noble mark and a level below unlockLevel: unlockLevel 5 locks
        // level 4 but not 5, and the default 0 never locks a non-negative level.
        return isNobleExclusive() && currentLevel < unlockLevel
    }

    companion object {
        private const val serialVersionUID = 1534503328513948017L

        /**
         * 普通Emoji展示。
         */
        const val SHOW_TYPE_NORMAL = "0"
        /**
         * 动画展示。
         */
        const val SHOW_TYPE_SPECIAL = "1"

        /**
         * 贵族表情特权值
         */
        const val PRIVILEGED_NOBLE = "4"
    }
}
