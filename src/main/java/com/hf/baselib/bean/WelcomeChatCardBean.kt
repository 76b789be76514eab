/*
 * Serializable welcome-card data whose text fields default to empty strings; btnStatus carries one
 * of the string codes defined in the companion object.
 */
package com.hf.baselib.bean

import java.io.Serializable

/**
 * 首次进入房间的欢迎卡片
 */
data class WelcomeChatCardBean(
    var uid: String? = "",
    var rid: String? = "",
    var picuser: String? = "", //头像
    var alias: String? = "", //昵称
    var welcomeMsg: String? = "",
    var btnStatus: String? = "0" //按钮状态，取值见 CARD_BTN_STATUS_*
) : Serializable {
    companion object {
        private val serialVersionUID = 8421307723538813653L
        /**
         * Equals btnStatus's default, so a card built without one starts in this state.
         */
        const val CARD_BTN_STATUS_NO_FOLLOW = "0"
        const val CARD_BTN_STATUS_ADD_GUARD = "1"
        const val CARD_BTN_STATUS_ACTIVE = "2"
    }
}
