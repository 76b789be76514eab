/*
 * Details of the user who sent a seat invitation, including their room title; InviteSeatBean and
 * InviteSeatResultBean both hold it as fromInfo.
 */
package com.hf.baselib.bean

import java.io.Serializable

class InviteSeatFromInfoBean(
        var uid: String? = "",
        var rid: String? = "",
        var alias: String? = "",
        var picuser: String? = "",
        var roomTitle: String? = "",
) : Serializable {
        companion object {
                private const val serialVersionUID = 1L
        }
}
