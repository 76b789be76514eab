/*
 * Wraps an event name and its JSON parameters as an IJHStatisticEvent. The companion holds the
 * event-name constants and a factory that merges caller parameters into the shared public
 * parameters from StatisticParamsUtil.
 */
package com.hf.baselib.statistic

import android.text.TextUtils
import org.json.JSONObject

class BusinessStatisticEvents(
        override val eventName: String,
        override val params: JSONObject
) : IJHStatisticEvent {
    companion object {
        const val BOTTOM_TAB_CLICK = "tab_click"
        const val ROOM_EXPOSURE = "room_exposure"
        const val IN_ROOM_CLICK = "home_room_click"
        const val GIFTBOX_SEND = "giftbox_send"
        const val ROOM_CLOSE_CLICK = "room_close_click"
        const val ROOM_SHARE_CLICK = "room_share_click"
        const val ROOM_SECT_APPEARED = "room_sect_appeared"
        const val ROOM_CLICK_DAOYOUHUI = "room_daoyouhui-open"
        const val ROOM_GIFTBOX_OPEN = "room_gift_box_open"
        const val SETTING_NEWGIFTBOX_IS_OPEN = "setup_newgiftbox_state"


        /**
         * Only builds the event and does not send it; the caller must pass it on, for example to
         * VolcanoStatisticHelper.onEvent. An empty name yields null.
         */
        fun uploadEvent(params: HashMap<String, String>?, eventName: String): IJHStatisticEvent? {
            if (TextUtils.isEmpty(eventName)) {
                return null
            }
            val publicParams = StatisticParamsUtil.getPublicParams()
            params?.let {
                val iterator = it.entries.iterator()
                // Caller entries are put after the public ones, so a caller key such as
                // "user_coinrank" replaces the login-derived value.
                while (iterator.hasNext()) {
                    val param = iterator.next()
                    publicParams.put(param.key, param.value)
                }
            }
            return BusinessStatisticEvents(eventName, publicParams)
        }
    }
}
