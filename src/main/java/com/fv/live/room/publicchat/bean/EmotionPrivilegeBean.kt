/*
 * Holds a mutable, serializable set of message, button-text and routing values; every property has
 * a default, so none must be passed.
 */
package com.fv.live.room.publicchat.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
 data class EmotionPrivilegeBean(var isOk: String? = "",
                                 var isQuick: Boolean = false,
                                 var ruid: String? = "",
                                 var msgContent: String? = "",
                                 var text: String? = "",
                                 var btn_text_ok: String? = "",
                                 var btn_text_cancel: String? = "",
                                 var router: String? = "",
                                 var sendType: Int = 0): Serializable{
    companion object {
        private const val serialVersionUID = 8070639101901562162L
    }
}
