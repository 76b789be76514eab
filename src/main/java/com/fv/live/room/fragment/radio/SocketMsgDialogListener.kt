/*
 * Dialog listener for a socket message: confirming requests the first-recharge popup for the
 * fragment's current room only when the message is "105", and cancelling does nothing.
 */
package com.fv.live.room.fragment.radio

import com.hf.baselib.utils.DialogUtils

internal class SocketMsgDialogListener(private val message: String, private val fragment: RadioRoomControlFragment) : DialogUtils.DialogListener {
    override fun positive(id: Int) {
        if (message == "105") {
            fragment.roomInfoViewModel.sendFirstRechargePop(fragment.roomId)
        }
    }

    override fun negative(id: Int) {
    }
}
