/*
 * Invitation to take a seat in a room, sent as a BaseMsg, with the sender's details held in
 * fromInfo.
 */
package com.hf.baselib.bean

import java.io.Serializable

class InviteSeatBean(
        var rid: String? = "",
        var uid: String? = "",
        var alias: String? = "",
        var picuser: String? = "",
        var seat: String? = "",
        var inviteId: String? = "",
        var fromInfo: InviteSeatFromInfoBean? = null,
) : BaseMsg(), Serializable {
        companion object {
                /**
                 * A fixed ID keeps serialized data readable after the class changes.
                 */
                private const val serialVersionUID = 1L
        }
}
