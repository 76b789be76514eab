/*
 * Serializable data model for one emotion keyboard tab, with default and active icons, layout
 * strings and a send_type compared with the SEND_TYPE constants.
 */
package com.fv.live.room.publicchat.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ExpressKeyBoardTab(
        var id: String? = "",
        var isSelect: Boolean = false,
        var title: String? = "",
        var icon_default: String? = "",//默认标签图标
        var icon_active: String? = "",//激活标签图标
        var width: String? = "",
        var cols: String? = "",
        var chat: String? = "",
        var send_type: Int = 0//0：正常表情；1：互动表情
) : Serializable {
    companion object {
        private const val serialVersionUID = 6948481403072400653L

        /**
         * These match send_type, whose constructor default is normal.
         */
        const val SEND_TYPE_NORMAL = 0
        const val SEND_TYPE_INTERACTIVE = 1
    }
}
