/*
 * String keys for room features and game modes; only optionalMicNumber is a compile-time const,
 * and the others are plain vals that Java callers reach through INSTANCE getters.
 */
package com.fv.live.room.util

object RoomTypeHelper {
    /** 可选择的麦位数量 */
    const val optionalMicNumber = "optionalMicNumber"

    /** PK模式 */
    val gameModePk = "voiceGiftPKGame"

    /** 拍拍模式 */
    val gameModePaiPai = "voicePaiPaiGame"

    /** 才艺模式 */
    val gameModeTalent = "voiceTalentGame"

    /** 帽子模式 */
    val gameModeHat = "voiceGiftHatGame"

    /** 多人献花 */
    val gameModeLove = "voiceGiftLoveGame"

    /** 普通房 */
    val gameModeNormal = "voiceNormal"

    /** 自适应布局 */
    val dynamicLayout = "dynamicLayout"

    /** 个人语音房转广播 */
    val personalConvertRadio = "personalConvertRadio"

    /** PK连麦模式 */
    val gameConnectPK = "voiceConnectPKGame"

    /** 个播（普通房支持上麦） */
    val personalRadio = "personalRadio"
}
