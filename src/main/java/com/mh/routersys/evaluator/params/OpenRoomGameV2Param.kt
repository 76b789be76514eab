/*
 * RouterParam with gid, target and native, but without the url and id that OpenRoomGameParam has.
 */
package com.mh.routersys.evaluator.params

import com.mh.routersys.RouterParam

data class OpenRoomGameV2Param(val gid: String?, val target: String?, val native: String?) : RouterParam()
