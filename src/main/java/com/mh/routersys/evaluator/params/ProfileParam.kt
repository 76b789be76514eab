/*
 * Router parameter with mutable nullable uid, rid and isInRoom, each defaulting to empty.
 */
package com.mh.routersys.evaluator.params

import com.mh.routersys.RouterParam

data class ProfileParam(
    var uid: String? = "",
    var rid: String? = "",
    var isInRoom: String? = ""
) : RouterParam()
