/*
 * RouterParam with five nullable strings; none has a default, so every one must be passed.
 */
package com.mh.routersys.evaluator.params

import com.mh.routersys.RouterParam

data class OpenRoomGameParam(val url: String?, val target: String?, val native: String?, val id: String?, val gid: String?) : RouterParam()
