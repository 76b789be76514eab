/*
 * Carries a router and an optional paramId as a BaseMsg; num and gid are mutable and default to
 * null.
 */
package com.mh.routersys.evaluator.event

import com.hf.baselib.bean.BaseMsg

class RoomRouterEvent (
        val router: String,
        val paramId: String?,
        var num: String? = null,
        var gid: String? = null) : BaseMsg() {
    /**
     * Only router is quoted; unset nullable fields print as null.
     */
    override fun toString(): String {
        return "RoomRouterEvent(router='$router', paramId=$paramId, num=$num, gid=$gid)"
    }
}
