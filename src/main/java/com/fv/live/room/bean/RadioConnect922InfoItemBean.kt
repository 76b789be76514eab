/*
 * Message bundling one room, a user list, a subscribe list and iswin, all nullable.
 */
package com.fv.live.room.bean

import com.hf.baselib.bean.BaseMsg

data class RadioConnect922InfoItemBean(
    var room: RadioConnect922InfoRoomBean? = null,
    var users: List<RadioConnect922InfoUserBean>? = null,
    var subscribe: List<String>? = null,
    var iswin: String? = null
) : BaseMsg()
