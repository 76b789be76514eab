/*
 * Router parameter with mutable nullable uid, rid and callback, all defaulting to empty.
 */
package com.mh.routersys.evaluator.params

import com.mh.routersys.RouterParam

data class RoomParam(
    var uid: String? = "",
    var rid: String? = "",
    var callback: String? = ""
) : RouterParam()
