/*
 * Reports how a seat invitation ended, as a BaseMsg holding text, a type, a state and the sender.
 */
package com.hf.baselib.bean

import java.io.Serializable

class InviteSeatResultBean(
        var msg: String? = "",
        var type: Int = 0,
        var state: Int = 0,
        var fromInfo: InviteSeatFromInfoBean? = null,
) : BaseMsg(), Serializable {
        companion object {
                private const val serialVersionUID = 1L
                /**
                 * The state values; ignore equals state's default of 0.
                 */
                const val STATE_IGNORE = 0
                const val STATE_AGREE = 1
                const val STATE_REFUSE = 2
        }
}
