/*
 * Serializable pair of a title and a key, with companion constants holding three key strings.
 */
package com.fv.live.room.bean

import java.io.Serializable

class RadioCallNavigator(var title: String, var key: String) : Serializable {
    companion object {

        /**
         * 在线
         */
        @JvmStatic
        var KEY_ONLINE = "online"

        /**
         * 邀请
         */
        @JvmStatic
        var KEY_INVITE = "invite"

        /**
         * 申请
         */
        @JvmStatic
        var KEY_APPLYFOR = "apply_for"
    }
}
