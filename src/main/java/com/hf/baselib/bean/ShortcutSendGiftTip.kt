/*
 * Immutable holder pairing gift configs and popup settings with an integer target uid.
 */
package com.hf.baselib.bean

data class ShortcutSendGiftTip(
    val floatTipParam: FloatTipParam,
    val giftConfigs: List<GiftConfig>,
    val mod: String,
    val popupConf: PopupConf,
    val targetUid: Int
)
