/*
 * Message carrying a list of identities and the visitor id that caused a room layout change.
 */
package com.fv.live.webview.event

import com.hf.baselib.bean.BaseMsg

class RoomLayoutChangeEvent : BaseMsg() {
    /**
     * Both fields start empty, so a freshly created event names no identities.
     */
    var identity: List<String> = ArrayList()
    var causeChangedVisitorId = ""

    override fun toString(): String {
        return "RoomLayoutChangeEvent(identity='$identity'," +
                "caseVisitorId='$causeChangedVisitorId)"
    }
}
