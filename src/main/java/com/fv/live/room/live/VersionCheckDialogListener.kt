/*
 * Dialog listener for LiveRoomActivity. Positive posts a LoadingDismissEvent on HFBus and then
 * finishes the activity. The id is not read.
 */
package com.fv.live.room.live

import com.hf.baselib.event.LoadingDismissEvent
import com.hf.baselib.utils.DialogUtils
import com.hf.sdk.func.communication.bus.HFBus

class VersionCheckDialogListener(private val activity: LiveRoomActivity) : DialogUtils.DialogListener {

    override fun positive(id: Int) {
        HFBus.getInstance().postEvent(LoadingDismissEvent())
        activity.finish()
    }

    override fun negative(id: Int) {}
}
