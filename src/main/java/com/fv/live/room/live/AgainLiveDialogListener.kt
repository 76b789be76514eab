/*
 * Handles the two buttons of a dialog and ignores the id argument. Negative calls stopLive on the
 * LiveRoomFragment. Positive posts a HasHisLiveEvent wrapping the given bean on HFBus.
 */
package com.fv.live.room.live

import com.fv.live.room.bean.CreateLiveResultBean
import com.fv.live.room.event.HasHisLiveEvent
import com.hf.baselib.utils.DialogUtils
import com.hf.sdk.func.communication.bus.HFBus

class AgainLiveDialogListener(private val bean: CreateLiveResultBean, private val fragment: LiveRoomFragment) : DialogUtils.DialogListener {
    override fun negative(id: Int) {
        fragment.stopLive()
    }

    override fun positive(id: Int) {
        HFBus.getInstance().postEvent(HasHisLiveEvent(bean))
    }

}
